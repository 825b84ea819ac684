// Stand-in for the host (Minecraft 1.7.10 / Forge): the chest block.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;

public class BlockChest extends Block implements ITileEntityProvider
{
	public BlockChest()
	{
		super(Material.field_151575_d);
	}

	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileEntityChest();
	}

	/** The chest's inventory; the stand-in has no double chests. */
	public IInventory func_149951_m(World world, int x, int y, int z)
	{
		TileEntity te = world.func_147438_o(x, y, z);
		return te instanceof IInventory ? (IInventory)te : null;
	}
}
