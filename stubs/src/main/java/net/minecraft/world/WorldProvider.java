// Stand-in for the host (Minecraft 1.7.10 / Forge): a dimension.
package net.minecraft.world;

public class WorldProvider
{
	public int field_76574_g;
	public World field_76579_a;

	/** Daytime from the world's time of day (ticks 0 to 11999 of each 24000). */
	public boolean isDaytime()
	{
		return field_76579_a.func_72820_D() % 24000L < 12000L;
	}
}
