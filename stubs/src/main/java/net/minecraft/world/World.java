// Stand-in for the host (Minecraft 1.7.10 / Forge): a world of blocks, tile entities and entities that advances tick by tick.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.command.IEntitySelector;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.common.util.ForgeDirection;

public class World implements IBlockAccess
{
	public final boolean field_72995_K;
	public List field_73010_i = new ArrayList();
	public List field_72996_f = new ArrayList();
	public WorldProvider field_73011_w = new WorldProvider();
	/**
	 * Seeded with a fixed 1, so every run draws the same numbers, unlike Minecraft's world, whose
	 * Random is unseeded.
	 */
	public Random field_73012_v = new Random(1L);

	private final Map<Long, Block> blocks = new HashMap<Long, Block>();
	private final Map<Long, Integer> metas = new HashMap<Long, Integer>();
	private final Map<Long, TileEntity> tileEntities = new HashMap<Long, TileEntity>();
	private final List<int[]> scheduled = new ArrayList<int[]>();
	private final Map<int[], Block> scheduledBlocks = new HashMap<int[], Block>();
	private long totalTime;
	private long worldTime;

	public World(boolean isRemote)
	{
		field_72995_K = isRemote;
		field_73011_w.field_76579_a = this;
	}

	private static long key(int x, int y, int z)
	{
		return ((long)(x & 0x3FFFFFF) << 38) | ((long)(z & 0x3FFFFFF) << 12) | (y & 0xFFF);
	}

	public Block func_147439_a(int x, int y, int z)
	{
		Block block = blocks.get(key(x, y, z));
		return block == null ? Blocks.field_150350_a : block;
	}

	public int func_72805_g(int x, int y, int z)
	{
		Integer meta = metas.get(key(x, y, z));
		return meta == null ? 0 : meta;
	}

	public boolean func_147437_c(int x, int y, int z)
	{
		return func_147439_a(x, y, z).isAir(this, x, y, z);
	}

	public TileEntity func_147438_o(int x, int y, int z)
	{
		TileEntity te = tileEntities.get(key(x, y, z));
		if (te == null)
		{
			Block block = func_147439_a(x, y, z);
			int meta = func_72805_g(x, y, z);
			if (block.hasTileEntity(meta))
			{
				te = block.createTileEntity(this, meta);
				if (te != null) func_147455_a(x, y, z, te);
			}
		}
		return te;
	}

	public void func_147455_a(int x, int y, int z, TileEntity te)
	{
		te.field_145850_b = this;
		te.field_145851_c = x;
		te.field_145848_d = y;
		te.field_145849_e = z;
		te.func_145829_t();
		TileEntity old = tileEntities.put(key(x, y, z), te);
		if (old != null && old != te) old.func_145843_s();
	}

	public void func_147475_p(int x, int y, int z)
	{
		TileEntity te = tileEntities.remove(key(x, y, z));
		if (te != null) te.func_145843_s();
	}

	/**
	 * Always 0 here, since no light is stored, where Minecraft combines sky and block light for
	 * the cell.
	 */
	public int func_72802_i(int x, int y, int z, int light) { return 0; }

	/**
	 * Only flag 1 (notify neighbours) is read; flag 2, which in Minecraft sends the change to
	 * clients, is ignored here.
	 */
	public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags)
	{
		if (y < 0 || y >= 256) return false;
		long k = key(x, y, z);
		Block old = func_147439_a(x, y, z);
		int oldMeta = func_72805_g(x, y, z);
		if (old == block && oldMeta == meta) return false;
		if (old != block && !field_72995_K) old.func_149749_a(this, x, y, z, old, oldMeta);
		else if (old != block || !block.hasTileEntity(meta)) func_147475_p(x, y, z);
		if (block == Blocks.field_150350_a) blocks.remove(k); else blocks.put(k, block);
		if (meta == 0) metas.remove(k); else metas.put(k, meta);
		TileEntity te = tileEntities.get(k);
		if (te != null) te.func_145836_u();
		if (old != block && !field_72995_K) block.func_149726_b(this, x, y, z);
		if (block.hasTileEntity(meta)) func_147438_o(x, y, z);
		if ((flags & 1) != 0) func_147444_c(x, y, z, block);
		return true;
	}

	public boolean func_147449_b(int x, int y, int z, Block block)
	{
		return func_147465_d(x, y, z, block, 0, 3);
	}

	public boolean func_147468_f(int x, int y, int z)
	{
		return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
	}

	public boolean func_72921_c(int x, int y, int z, int meta, int flags)
	{
		long k = key(x, y, z);
		if (!blocks.containsKey(k) || func_72805_g(x, y, z) == meta) return false;
		if (meta == 0) metas.remove(k); else metas.put(k, meta);
		TileEntity te = tileEntities.get(k);
		if (te != null) te.func_145836_u();
		// Flag 2 is ignored here too, as in func_147465_d.
		if ((flags & 1) != 0) func_147444_c(x, y, z, func_147439_a(x, y, z));
		return true;
	}

	/**
	 * Does nothing here, while Minecraft marks the block to be re-sent to clients and redrawn.
	 */
	public void func_147471_g(int x, int y, int z) {}

	/** updateAllLightTypes: the stand-in has no light engine, so nothing is relit. */
	public boolean func_147451_t(int x, int y, int z) { return false; }

	public void func_147444_c(int x, int y, int z, Block block)
	{
		func_147459_d(x, y, z, block);
	}

	/** Tells the six neighbours that the block at x, y, z changed. */
	public void func_147459_d(int x, int y, int z, Block block)
	{
		for (ForgeDirection d : ForgeDirection.VALID_DIRECTIONS)
		{
			func_147460_e(x + d.offsetX, y + d.offsetY, z + d.offsetZ, block);
		}
	}

	public void func_147460_e(int x, int y, int z, Block neighbor)
	{
		if (!field_72995_K) func_147439_a(x, y, z).func_149695_a(this, x, y, z, neighbor);
	}

	public void func_147464_a(int x, int y, int z, Block block, int delay)
	{
		int[] entry = new int[] { x, y, z, (int)(totalTime + delay) };
		scheduled.add(entry);
		scheduledBlocks.put(entry, block);
	}

	/** Strong power that a neighbour sends into this cell on the given side. */
	public int func_72879_k(int x, int y, int z, int side)
	{
		return func_147439_a(x, y, z).func_149748_c(this, x, y, z, side);
	}

	public int func_94577_B(int x, int y, int z)
	{
		int power = 0;
		for (int side = 0; side < 6; side++)
		{
			ForgeDirection d = ForgeDirection.getOrientation(side);
			power = Math.max(power, func_72879_k(x - d.offsetX, y - d.offsetY, z - d.offsetZ, side));
		}
		return power;
	}

	/** Power that reaches this cell from the block on the given side, through a solid block's strong power. */
	public int func_72878_l(int x, int y, int z, int side)
	{
		Block block = func_147439_a(x, y, z);
		return block.isNormalCube(this, x, y, z) ? func_94577_B(x, y, z) : block.func_149709_b(this, x, y, z, side);
	}

	public boolean func_72864_z(int x, int y, int z)
	{
		return func_94572_D(x, y, z) > 0;
	}

	public int func_94572_D(int x, int y, int z)
	{
		int power = 0;
		for (int side = 0; side < 6; side++)
		{
			ForgeDirection d = ForgeDirection.getOrientation(side);
			power = Math.max(power, func_72878_l(x - d.offsetX, y - d.offsetY, z - d.offsetZ, side));
		}
		return power;
	}

	/**
	 * Any non-air block above counts as cover here, glass included; Minecraft uses the height map,
	 * which skips blocks that let all light through.
	 */
	public boolean func_72937_j(int x, int y, int z)
	{
		for (int i = y + 1; i < 256; i++)
		{
			if (!func_147437_c(x, i, z)) return false;
		}
		return true;
	}

	public boolean func_72935_r() { return field_73011_w.isDaytime(); }

	public long func_72820_D() { return worldTime; }

	public void func_72877_b(long time) { worldTime = time; }

	/**
	 * Always adds the entity and returns true; Forge first posts EntityJoinWorldEvent, and a
	 * cancelled event keeps the entity out.
	 */
	public boolean func_72838_d(Entity entity)
	{
		entity.field_70170_p = this;
		if (entity instanceof EntityPlayer) field_73010_i.add(entity);
		field_72996_f.add(entity);
		return true;
	}

	public List func_72872_a(Class type, AxisAlignedBB box)
	{
		return func_82733_a(type, box, null);
	}

	public List func_82733_a(Class type, AxisAlignedBB box, IEntitySelector selector)
	{
		List result = new ArrayList();
		for (Object o : field_72996_f)
		{
			Entity e = (Entity)o;
			if (!e.field_70128_L && type.isInstance(e) && e.field_70121_D.func_72326_a(box) && (selector == null || selector.func_82704_a(e))) result.add(e);
		}
		return result;
	}

	public List<TileEntity> loadedTileEntities()
	{
		return new ArrayList<TileEntity>(tileEntities.values());
	}

	/** Advances the world one tick: scheduled block ticks, tile entities, then entities. */
	public void tick()
	{
		totalTime++;
		worldTime++;
		List<int[]> due = new ArrayList<int[]>();
		for (Iterator<int[]> it = scheduled.iterator(); it.hasNext();)
		{
			int[] e = it.next();
			if (e[3] <= totalTime)
			{
				due.add(e);
				it.remove();
			}
		}
		for (int[] e : due)
		{
			Block block = scheduledBlocks.remove(e);
			if (func_147439_a(e[0], e[1], e[2]) == block) block.func_149674_a(this, e[0], e[1], e[2], field_73012_v);
		}
		// Tile entities tick before entities here; Minecraft's updateEntities ticks entities
		// first.
		for (TileEntity te : loadedTileEntities())
		{
			if (!te.func_145837_r() && te.canUpdate()) te.func_145845_h();
		}
		for (Object o : new ArrayList(field_72996_f))
		{
			Entity e = (Entity)o;
			if (!e.field_70128_L) e.func_70071_h_();
		}
		for (Iterator it = field_72996_f.iterator(); it.hasNext();)
		{
			Entity e = (Entity)it.next();
			if (e.field_70128_L)
			{
				it.remove();
				field_73010_i.remove(e);
			}
		}
	}
}
