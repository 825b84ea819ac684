// Stand-in for the host (Minecraft 1.7.10 / Forge): a kind of block, with the default behaviour the mod relies on or overrides.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Holds the bounds, icon, hardness, light and drop behaviour of a kind of block, with Minecraft's
 * default answers for a solid full cube; the comments below mark where those defaults are plainer
 * than Minecraft's own.
 */
public class Block
{
	/** Registry name to block, as the game registry fills it. */
	public static final Map<String, Block> blockRegistry = new LinkedHashMap<String, Block>();

	protected Material field_149764_J;
	protected IIcon field_149761_L;
	protected double field_149759_B;
	protected double field_149760_C;
	protected double field_149754_D;
	protected double field_149755_E = 1.0D;
	protected double field_149756_F = 1.0D;
	protected double field_149757_G = 1.0D;
	protected float field_149782_v;
	protected int field_149784_t;
	protected String field_149768_d;
	private String unlocalizedName = "";
	private CreativeTabs creativeTab;

	protected Block(Material material)
	{
		field_149764_J = material;
	}

	public static Block func_149634_a(Item item)
	{
		return item instanceof ItemBlock ? ((ItemBlock)item).field_150939_a : Blocks.field_150350_a;
	}

	public Material func_149688_o() { return field_149764_J; }

	/**
	 * Sets hardness only; Minecraft also raises the block's blast resistance to at least five
	 * times the hardness, and this stub keeps no resistance.
	 */
	public Block func_149711_c(float hardness)
	{
		field_149782_v = hardness;
		return this;
	}

	public float func_149712_f(World world, int x, int y, int z) { return field_149782_v; }

	public Block func_149663_c(String name)
	{
		unlocalizedName = name;
		return this;
	}

	public String func_149739_a() { return "tile." + unlocalizedName; }

	public Block func_149647_a(CreativeTabs tab)
	{
		creativeTab = tab;
		return this;
	}

	public void func_149651_a(IIconRegister register)
	{
		field_149761_L = register.func_94245_a(field_149768_d == null ? "MISSING_ICON_BLOCK_" + unlocalizedName : field_149768_d);
	}

	public IIcon func_149691_a(int side, int meta) { return field_149761_L; }

	public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side)
	{
		return func_149691_a(side, world.func_72805_g(x, y, z));
	}

	public int func_149645_b() { return 0; }
	public int func_149701_w() { return 0; }
	public boolean canRenderInPass(int pass) { return pass == func_149701_w(); }
	public boolean func_149662_c() { return true; }
	public boolean func_149686_d() { return true; }
	/**
	 * Always true in this stub, unlike Minecraft, which hides a face whose neighbour at these
	 * coordinates is an opaque cube unless the block's bounds stop short of that face.
	 */
	public boolean func_149646_a(IBlockAccess world, int x, int y, int z, int side) { return true; }
	public int func_149677_c(IBlockAccess world, int x, int y, int z) { return world.func_72802_i(x, y, z, getLightValue(world, x, y, z)); }

	public boolean func_149721_r()
	{
		return field_149764_J.func_76218_k() && func_149686_d() && !func_149744_f();
	}

	public boolean isNormalCube(IBlockAccess world, int x, int y, int z)
	{
		return field_149764_J.func_76218_k() && func_149686_d() && !func_149744_f();
	}

	public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side)
	{
		return isNormalCube(world, x, y, z);
	}

	public boolean isAir(IBlockAccess world, int x, int y, int z) { return field_149764_J == Material.field_151579_a; }

	public boolean isReplaceable(IBlockAccess world, int x, int y, int z) { return field_149764_J.func_76222_j(); }

	public int getLightValue(IBlockAccess world, int x, int y, int z) { return field_149784_t; }

	public final void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ)
	{
		field_149759_B = minX;
		field_149760_C = minY;
		field_149754_D = minZ;
		field_149755_E = maxX;
		field_149756_F = maxY;
		field_149757_G = maxZ;
	}

	public void func_149719_a(IBlockAccess world, int x, int y, int z) {}
	public void func_149683_g() {}

	public final double func_149704_x() { return field_149759_B; }
	public final double func_149753_y() { return field_149755_E; }
	public final double func_149665_z() { return field_149760_C; }
	public final double func_149669_A() { return field_149756_F; }
	public final double func_149706_B() { return field_149754_D; }
	public final double func_149693_C() { return field_149757_G; }

	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		return AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D, x + field_149755_E, y + field_149756_F, z + field_149757_G);
	}

	public AxisAlignedBB func_149633_g(World world, int x, int y, int z)
	{
		return AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D, x + field_149755_E, y + field_149756_F, z + field_149757_G);
	}

	public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity)
	{
		AxisAlignedBB box = func_149668_a(world, x, y, z);
		if (box != null && mask.func_72326_a(box)) list.add(box);
	}

	/** Traces the segment against this block's bounds; null when it misses. */
	public MovingObjectPosition func_149731_a(World world, int x, int y, int z, Vec3 start, Vec3 end)
	{
		func_149719_a(world, x, y, z);
		start = start.func_72441_c(-x, -y, -z);
		end = end.func_72441_c(-x, -y, -z);
		Vec3[] hits = new Vec3[] {
			start.func_72435_c(end, field_149760_C), start.func_72435_c(end, field_149756_F),
			start.func_72434_d(end, field_149754_D), start.func_72434_d(end, field_149757_G),
			start.func_72429_b(end, field_149759_B), start.func_72429_b(end, field_149755_E) };
		Vec3 best = null;
		int side = -1;
		for (int i = 0; i < 6; i++)
		{
			Vec3 hit = hits[i];
			if (hit == null) continue;
			boolean inX = hit.field_72450_a >= field_149759_B - 1.0E-7D && hit.field_72450_a <= field_149755_E + 1.0E-7D;
			boolean inY = hit.field_72448_b >= field_149760_C - 1.0E-7D && hit.field_72448_b <= field_149756_F + 1.0E-7D;
			boolean inZ = hit.field_72449_c >= field_149754_D - 1.0E-7D && hit.field_72449_c <= field_149757_G + 1.0E-7D;
			boolean inside = i < 2 ? inX && inZ : i < 4 ? inX && inY : inY && inZ;
			if (inside && (best == null || start.func_72436_e(hit) < start.func_72436_e(best)))
			{
				best = hit;
				side = i;
			}
		}
		if (best == null) return null;
		return new MovingObjectPosition(x, y, z, side, best.func_72441_c(x, y, z));
	}

	public boolean func_149744_f() { return false; }
	public int func_149709_b(IBlockAccess world, int x, int y, int z, int side) { return 0; }
	public int func_149748_c(IBlockAccess world, int x, int y, int z, int side) { return 0; }
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) { return func_149744_f() && side != -1; }
	public boolean func_149740_M() { return false; }
	public int func_149736_g(World world, int x, int y, int z, int side) { return 0; }

	public boolean hasTileEntity(int metadata) { return this instanceof ITileEntityProvider; }

	public TileEntity createTileEntity(World world, int metadata)
	{
		return this instanceof ITileEntityProvider ? ((ITileEntityProvider)this).func_149915_a(world, metadata) : null;
	}

	public int func_149660_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta) { return meta; }
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {}
	public void func_149714_e(World world, int x, int y, int z, int meta) {}
	public void func_149726_b(World world, int x, int y, int z) {}
	public void func_149695_a(World world, int x, int y, int z, Block neighbor) {}
	public void func_149674_a(World world, int x, int y, int z, Random random) {}
	public void func_149670_a(World world, int x, int y, int z, Entity entity) {}
	public void func_149699_a(World world, int x, int y, int z, EntityPlayer player) {}
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) { return false; }
	/** breakBlock: as in the host, a block with a tile entity drops it here, so an override must call this. */
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
	{
		if (hasTileEntity(meta)) world.func_147475_p(x, y, z);
	}
	public void func_149681_a(World world, int x, int y, int z, int meta, EntityPlayer player) {}
	public void func_149664_b(World world, int x, int y, int z, int meta) {}

	public boolean removedByPlayer(World world, EntityPlayer player, int x, int y, int z, boolean willHarvest)
	{
		return world.func_147468_f(x, y, z);
	}

	public Item func_149650_a(int meta, Random random, int fortune) { return Item.func_150898_a(this); }
	public int func_149745_a(Random random) { return 1; }
	public int func_149692_a(int meta) { return 0; }

	public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune)
	{
		ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
		int count = func_149745_a(world.field_73012_v);
		for (int i = 0; i < count; i++)
		{
			Item item = func_149650_a(metadata, world.field_73012_v, fortune);
			if (item != null) drops.add(new ItemStack(item, 1, func_149692_a(metadata)));
		}
		return drops;
	}

	/**
	 * Drops with fortune 0 and nothing more; Minecraft also counts the mined-block statistic, adds
	 * exhaustion, drops the block itself under silk touch and takes fortune from the player's
	 * enchantment.
	 */
	public void func_149636_a(World world, EntityPlayer player, int x, int y, int z, int meta)
	{
		func_149697_b(world, x, y, z, meta, 0);
	}

	public final void func_149697_b(World world, int x, int y, int z, int meta, int fortune)
	{
		for (ItemStack stack : getDrops(world, x, y, z, meta, fortune)) func_149642_a(world, x, y, z, stack);
	}

	/** Spawns the stack as an item entity in the middle of the cell. */
	protected void func_149642_a(World world, int x, int y, int z, ItemStack stack)
	{
		// Minecraft instead scatters the item randomly within the cell, delays its pickup, and
		// drops nothing when the doTileDrops game rule is off.
		if (!world.field_72995_K && stack != null) world.func_72838_d(new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, stack));
	}

	protected ItemStack func_149644_j(int meta)
	{
		Item item = Item.func_150898_a(this);
		return item == null ? null : new ItemStack(item, 1, item.func_77614_k() ? meta : 0);
	}

	public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z)
	{
		Item item = Item.func_150898_a(this);
		return item == null ? null : new ItemStack(item, 1, func_149692_a(world.func_72805_g(x, y, z)));
	}

	public void func_149666_a(Item item, CreativeTabs tab, List list)
	{
		list.add(new ItemStack(item, 1, 0));
	}

	@Override
	public String toString() { return getClass().getSimpleName() + "[" + unlocalizedName + "]"; }
}
