// Stand-in for the host (Minecraft 1.7.10 / Forge): posted on the Forge bus around the stitching of a texture map.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.client.renderer.texture.TextureMap;

public class TextureStitchEvent extends Event
{
	public final TextureMap map;

	public TextureStitchEvent(TextureMap map)
	{
		this.map = map;
	}

	/** Before stitching: handlers register their icons. */
	public static class Pre extends TextureStitchEvent
	{
		public Pre(TextureMap map)
		{
			super(map);
		}
	}
}
