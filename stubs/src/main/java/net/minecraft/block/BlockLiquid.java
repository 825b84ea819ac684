// Stand-in for the host (Minecraft 1.7.10 / Forge): water and lava blocks.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockLiquid extends Block
{
	public BlockLiquid(Material material)
	{
		super(material);
	}

	@Override
	public boolean func_149686_d() { return false; }
}
