// Stand-in for the host (Minecraft 1.7.10 / Forge): the client game object; one shared instance whose fields tests and the launcher set.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayer;

public class Minecraft
{
	private static final Minecraft instance = new Minecraft();

	/** theWorld: null until a world is loaded. */
	public WorldClient field_71441_e;
	/** thePlayer: null until a world is loaded. */
	public EntityPlayer field_71439_g;
	/** renderEngine */
	public TextureManager field_71446_o = new TextureManager();
	/** fontRendererObj */
	public FontRenderer field_71466_p = new FontRenderer();

	/** getMinecraft */
	public static Minecraft func_71410_x()
	{
		return instance;
	}

	/** getTextureManager */
	public TextureManager func_110434_K()
	{
		return field_71446_o;
	}
}
