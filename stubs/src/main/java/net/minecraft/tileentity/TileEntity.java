// Stand-in for the host (Minecraft 1.7.10 / Forge): the data and behaviour kept with a block.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class TileEntity
{
	public static final Map<String, Class<? extends TileEntity>> nameToClassMap = new HashMap<String, Class<? extends TileEntity>>();
	public static final Map<Class<? extends TileEntity>, String> classToNameMap = new HashMap<Class<? extends TileEntity>, String>();

	public World field_145850_b;
	public int field_145851_c;
	public int field_145848_d;
	public int field_145849_e;
	protected boolean field_145846_f;
	public int field_145847_g = -1;
	public Block field_145854_h;

	public static void addMapping(Class<? extends TileEntity> type, String name)
	{
		if (nameToClassMap.containsKey(name)) throw new IllegalArgumentException("Duplicate id: " + name);
		nameToClassMap.put(name, type);
		classToNameMap.put(type, name);
	}

	/** Creates the tile entity that the tag names and loads it, or null for an unknown id. */
	public static TileEntity func_145827_c(NBTTagCompound tag)
	{
		Class<? extends TileEntity> type = nameToClassMap.get(tag.func_74779_i("id"));
		if (type == null) return null;
		// A class that cannot be instantiated throws here; the game's own method prints the error
		// and returns null.
		try
		{
			TileEntity te = type.newInstance();
			te.func_145839_a(tag);
			return te;
		}
		catch (ReflectiveOperationException e)
		{
			throw new RuntimeException(e);
		}
	}

	public World func_145831_w() { return field_145850_b; }

	public void func_145839_a(NBTTagCompound tag)
	{
		field_145851_c = tag.func_74762_e("x");
		field_145848_d = tag.func_74762_e("y");
		field_145849_e = tag.func_74762_e("z");
	}

	public void func_145841_b(NBTTagCompound tag)
	{
		String id = classToNameMap.get(getClass());
		if (id == null) throw new RuntimeException(getClass() + " is missing a mapping!");
		tag.func_74778_a("id", id);
		tag.func_74768_a("x", field_145851_c);
		tag.func_74768_a("y", field_145848_d);
		tag.func_74768_a("z", field_145849_e);
	}

	public void func_145845_h() {}

	public boolean canUpdate() { return true; }

	public int func_145832_p()
	{
		if (field_145847_g == -1) field_145847_g = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
		return field_145847_g;
	}

	public Block func_145838_q()
	{
		if (field_145854_h == null) field_145854_h = field_145850_b.func_147439_a(field_145851_c, field_145848_d, field_145849_e);
		return field_145854_h;
	}

	/**
	 * This only refreshes the cached metadata; the game's method also marks the chunk as changed
	 * and updates neighbouring comparators.
	 */
	public void func_70296_d()
	{
		if (field_145850_b != null) field_145847_g = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
	}

	public void func_145836_u()
	{
		field_145854_h = null;
		field_145847_g = -1;
	}

	public boolean func_145837_r() { return field_145846_f; }
	public void func_145843_s() { field_145846_f = true; }
	public void func_145829_t() { field_145846_f = false; }

	public Packet func_145844_m() { return null; }

	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {}

	public double func_145833_n() { return 4096.0D; }

	public boolean shouldRenderInPass(int pass) { return pass == 0; }

	/**
	 * This is always the unit cube at the position; Forge's default takes the block's collision
	 * box, or an unbounded box for some blocks.
	 */
	public AxisAlignedBB getRenderBoundingBox()
	{
		return AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d, field_145849_e, field_145851_c + 1, field_145848_d + 1, field_145849_e + 1);
	}
}
