// Stand-in for the host (Minecraft 1.7.10 / Forge): a server world.
package net.minecraft.world;

import net.minecraft.block.Block;

public class WorldServer extends World
{
	public WorldServer()
	{
		super(false);
	}

	@Override
	public void func_147464_a(int x, int y, int z, Block block, int delay)
	{
		super.func_147464_a(x, y, z, block, delay);
	}

	/** Particles for players in range; nothing to draw here. */
	public void func_147487_a(String name, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {}
}
