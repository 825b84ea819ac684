// Stand-in for the host (Minecraft 1.7.10 / Forge): the entity render manager; drawing only.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureManager;

public class RenderManager
{
	/** instance */
	public static RenderManager field_78727_a = new RenderManager();

	/** renderEngine */
	public TextureManager field_78724_e = Minecraft.func_71410_x().field_71446_o;
	/** playerViewY */
	public float field_78735_i;
}
