// Stand-in for the host (Minecraft 1.7.10 / Forge): a thing in the world with a position, motion and box.
package net.minecraft.entity;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public abstract class Entity
{
	public World field_70170_p;
	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;
	public double field_70142_S;
	public double field_70137_T;
	public double field_70136_U;
	public double field_70159_w;
	public double field_70181_x;
	public double field_70179_y;
	public float field_70177_z;
	public float field_70125_A;
	public float field_70129_M;
	public float field_70130_N = 0.6F;
	public float field_70131_O = 1.8F;
	public boolean field_70122_E;
	public boolean field_70128_L;
	public boolean field_70145_X;
	public final AxisAlignedBB field_70121_D = AxisAlignedBB.func_72330_a(0, 0, 0, 0, 0, 0);
	private boolean sneaking;

	public Entity(World world)
	{
		field_70170_p = world;
	}

	public void func_70105_a(float width, float height)
	{
		field_70130_N = width;
		field_70131_O = height;
		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
	}

	/** getDistanceSq: the square of the distance from the entity to the point. */
	public double func_70092_e(double x, double y, double z)
	{
		double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public void func_70107_b(double x, double y, double z)
	{
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
		double w = field_70130_N / 2.0F;
		double bottom = y - field_70129_M;
		field_70121_D.field_72340_a = x - w; field_70121_D.field_72338_b = bottom; field_70121_D.field_72339_c = z - w;
		field_70121_D.field_72336_d = x + w; field_70121_D.field_72337_e = bottom + field_70131_O; field_70121_D.field_72334_f = z + w;
	}

	public boolean func_70093_af() { return sneaking; }

	public void func_70095_a(boolean sneak) { sneaking = sneak; }

	public void func_70106_y() { field_70128_L = true; }

	public boolean func_70089_S() { return !field_70128_L; }

	public boolean func_70097_a(DamageSource source, float amount) { return false; }

	/** One tick: moves by the motion unless a block's collision box is in the way, then touches the blocks it is in. */
	public void func_70071_h_()
	{
		field_70142_S = field_70165_t;
		field_70137_T = field_70163_u;
		field_70136_U = field_70161_v;
		// Minecraft's base tick neither moves the entity nor touches blocks; here any non-zero
		// motion is applied and blocks are touched every tick.
		if (field_70159_w != 0 || field_70181_x != 0 || field_70179_y != 0) func_70091_d(field_70159_w, field_70181_x, field_70179_y);
		func_145775_I();
	}

	/**
	 * Unlike Minecraft, which clips the motion against each box, a blocked move here cancels the
	 * whole step and zeroes all motion.
	 */
	public void func_70091_d(double dx, double dy, double dz)
	{
		AxisAlignedBB moved = field_70121_D.func_72325_c(dx, dy, dz);
		if (!field_70145_X && !collidingBoxes(moved).isEmpty())
		{
			field_70122_E = dy < 0;
			field_70159_w = field_70181_x = field_70179_y = 0;
			return;
		}
		field_70122_E = false;
		func_70107_b(field_70165_t + dx, field_70163_u + dy, field_70161_v + dz);
	}

	private List collidingBoxes(AxisAlignedBB box)
	{
		List list = new java.util.ArrayList();
		for (int x = MathHelper.func_76128_c(box.field_72340_a); x < MathHelper.func_76123_f((float)box.field_72336_d); x++)
			for (int y = MathHelper.func_76128_c(box.field_72338_b) - 1; y < MathHelper.func_76123_f((float)box.field_72337_e); y++)
				for (int z = MathHelper.func_76128_c(box.field_72339_c); z < MathHelper.func_76123_f((float)box.field_72334_f); z++)
					field_70170_p.func_147439_a(x, y, z).func_149743_a(field_70170_p, x, y, z, box, list, this);
		return list;
	}

	/** Tells each block the box is in that this entity touches it. */
	protected void func_145775_I()
	{
		AxisAlignedBB box = field_70121_D;
		for (int x = MathHelper.func_76128_c(box.field_72340_a + 0.001D); x <= MathHelper.func_76128_c(box.field_72336_d - 0.001D); x++)
			for (int y = MathHelper.func_76128_c(box.field_72338_b + 0.001D); y <= MathHelper.func_76128_c(box.field_72337_e - 0.001D); y++)
				for (int z = MathHelper.func_76128_c(box.field_72339_c + 0.001D); z <= MathHelper.func_76128_c(box.field_72334_f - 0.001D); z++)
				{
					Block block = field_70170_p.func_147439_a(x, y, z);
					block.func_149670_a(field_70170_p, x, y, z, this);
				}
	}

	/**
	 * Only Pos is written; Minecraft also saves motion, rotation and other state.
	 */
	public void func_70109_d(NBTTagCompound tag)
	{
		NBTTagList pos = new NBTTagList();
		pos.func_74742_a(new NBTTagDouble(field_70165_t));
		pos.func_74742_a(new NBTTagDouble(field_70163_u));
		pos.func_74742_a(new NBTTagDouble(field_70161_v));
		tag.func_74782_a("Pos", pos);
		func_70014_b(tag);
	}

	protected void func_70014_b(NBTTagCompound tag) {}
}
