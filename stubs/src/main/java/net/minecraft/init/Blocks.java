// Stand-in for the host (Minecraft 1.7.10 / Forge): the vanilla blocks the mod and its jobs use.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.BlockPistonBase;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemCloth;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityHopper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Blocks
{
	public static final Block field_150350_a = register("air", new Block(Material.field_151579_a)
	{
		/** Nothing collides with air. */
		@Override
		public net.minecraft.util.AxisAlignedBB func_149668_a(World world, int x, int y, int z) { return null; }
	}, false);
	public static final Block field_150348_b = register("stone", new Solid().func_149711_c(1.5F), true);
	public static final Block field_150346_d = register("dirt", new Solid().func_149711_c(0.5F), true);
	public static final Block field_150347_e = register("cobblestone", new Solid().func_149711_c(2.0F), true);
	public static final Block field_150357_h = register("bedrock", new Solid().func_149711_c(-1.0F), true);
	public static final Block field_150358_i = register("flowing_water", new BlockLiquid(Material.field_151586_h), false);
	public static final Block field_150355_j = register("water", new BlockLiquid(Material.field_151586_h), false);
	public static final Block field_150356_k = register("flowing_lava", new BlockLiquid(Material.field_151587_i), false);
	public static final Block field_150353_l = register("lava", new BlockLiquid(Material.field_151587_i), false);
	public static final Block field_150359_w = register("glass", new Transparent(), true);
	public static final Block field_150331_J = register("piston", new BlockPistonBase(), true);
	/**
	 * Built exactly like the plain piston above, with nothing marking it sticky, while Minecraft
	 * passes BlockPistonBase a sticky flag.
	 */
	public static final Block field_150320_F = register("sticky_piston", new BlockPistonBase(), true);
	public static final Block field_150486_ae = register("chest", new BlockChest(), true);
	public static final Block field_150429_aA = register("redstone_torch", new Transparent(), true);
	public static final Block field_150410_aZ = register("glass_pane", new Transparent(), true);
	public static final Block field_150411_aY = register("iron_bars", new Transparent(), true);
	public static final Block field_150399_cn = register("stained_glass", new Transparent(), true);
	public static final Block field_150397_co = register("stained_glass_pane", new Transparent(), true);
	public static final Block field_150438_bZ = register("hopper", new Hopper(), true);
	/** Gives full redstone power to every side. */
	public static final Block field_150451_bX = register("redstone_block", new Block(Material.field_151573_f)
	{
		@Override
		public boolean func_149744_f() { return true; }

		@Override
		public int func_149709_b(IBlockAccess world, int x, int y, int z, int side) { return 15; }
	}, true);

	private static Block register(String name, Block block, boolean withItem)
	{
		// The unlocalized name is set to the registry name, unlike Minecraft, where several differ
		// (cobblestone's is stonebrick, piston's pistonBase).
		block.func_149663_c(name);
		Block.blockRegistry.put("minecraft:" + name, block);
		if (withItem)
		{
			Item item = name.startsWith("stained_") ? new ItemCloth(block) : new ItemBlock(block);
			Item.blockItems.put(block, item);
			Item.itemRegistry.put("minecraft:" + name, item);
		}
		return block;
	}

	/** A plain solid block. */
	private static class Solid extends Block
	{
		Solid()
		{
			super(Material.field_151576_e);
		}
	}

	/** A see-through block. */
	private static class Transparent extends Block
	{
		Transparent()
		{
			super(Material.field_151592_s);
		}

		@Override
		public boolean func_149686_d() { return false; }
	}

	private static class Hopper extends Block implements ITileEntityProvider
	{
		Hopper()
		{
			super(Material.field_151573_f);
		}

		public TileEntity func_149915_a(World world, int meta) { return new TileEntityHopper(); }
	}
}
