// Stand-in for the host (Minecraft 1.7.10 / Forge): posted on the Forge bus while a frame is drawn, about the view from the camera; drawing only, so nothing here posts it.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.block.Block;

public class EntityViewRenderEvent extends Event
{
	/** The block the camera is in. */
	public final Block block;

	public EntityViewRenderEvent(Block block)
	{
		this.block = block;
	}

	/** Cancel it to have the fog drawn with the density set here. */
	public static class FogDensity extends EntityViewRenderEvent
	{
		public float density;

		public FogDensity(Block block, float density)
		{
			super(block);
			this.density = density;
		}
	}

	/** The fog colour, which handlers may change. */
	public static class FogColors extends EntityViewRenderEvent
	{
		public float red;
		public float green;
		public float blue;

		public FogColors(Block block, float red, float green, float blue)
		{
			super(block);
			this.red = red;
			this.green = green;
			this.blue = blue;
		}
	}
}
