// Stand-in for the host (Minecraft 1.7.10 / Forge): an item lying in the world.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityItem extends Entity
{
	public float field_70290_d;
	private ItemStack stack;
	private float health = 5;

	public EntityItem(World world)
	{
		super(world);
		func_70105_a(0.25F, 0.25F);
	}

	public EntityItem(World world, double x, double y, double z, ItemStack stack)
	{
		this(world);
		func_70107_b(x, y, z);
		this.stack = stack;
	}

	public ItemStack func_92059_d() { return stack; }

	/** Damage wears down its health of 5; at 0 it vanishes. */
	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		if (field_70128_L) return false;
		health -= amount;
		if (health <= 0) func_70106_y();
		return true;
	}

	public void func_92058_a(ItemStack stack) { this.stack = stack; }

	@Override
	public void func_70071_h_()
	{
		// No drag, age or despawn timer here, unlike Minecraft's item entity.
		if (!field_70122_E) field_70181_x -= 0.04D;
		super.func_70071_h_();
		if (stack == null || stack.field_77994_a <= 0) func_70106_y();
	}
}
