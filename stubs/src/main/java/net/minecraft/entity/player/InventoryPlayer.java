// Stand-in for the host (Minecraft 1.7.10 / Forge): a player's 36 main slots, 4 armour slots and the stack on the cursor.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory
{
	public ItemStack[] field_70462_a = new ItemStack[36];
	public ItemStack[] field_70460_b = new ItemStack[4];
	public int field_70461_c;
	public EntityPlayer field_70458_d;
	private ItemStack cursor;

	public InventoryPlayer(EntityPlayer player)
	{
		field_70458_d = player;
	}

	public ItemStack func_70448_g()
	{
		return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a[field_70461_c] : null;
	}

	public ItemStack func_70445_o() { return cursor; }

	public void func_70437_b(ItemStack stack) { cursor = stack; }

	/** Puts the stack into matching stacks, then empty slots; true if all of it went in. */
	public boolean func_70441_a(ItemStack stack)
	{
		if (stack == null || stack.field_77994_a == 0) return false;
		for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++)
		{
			ItemStack s = field_70462_a[i];
			if (s != null && s.func_77969_a(stack) && ItemStack.func_77970_a(s, stack) && s.func_77985_e())
			{
				int move = Math.min(stack.field_77994_a, s.func_77976_d() - s.field_77994_a);
				s.field_77994_a += move;
				stack.field_77994_a -= move;
			}
		}
		for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++)
		{
			if (field_70462_a[i] == null)
			{
				field_70462_a[i] = stack.func_77946_l();
				stack.field_77994_a = 0;
			}
		}
		return stack.field_77994_a == 0;
	}

	public int func_70302_i_() { return field_70462_a.length + field_70460_b.length; }

	public ItemStack func_70301_a(int slot)
	{
		return slot < field_70462_a.length ? field_70462_a[slot] : field_70460_b[slot - field_70462_a.length];
	}

	public ItemStack func_70298_a(int slot, int amount)
	{
		ItemStack stack = func_70301_a(slot);
		if (stack == null) return null;
		ItemStack taken = stack.func_77979_a(amount);
		if (stack.field_77994_a <= 0) func_70299_a(slot, null);
		return taken;
	}

	public ItemStack func_70304_b(int slot)
	{
		ItemStack stack = func_70301_a(slot);
		func_70299_a(slot, null);
		return stack;
	}

	public void func_70299_a(int slot, ItemStack stack)
	{
		if (slot < field_70462_a.length) field_70462_a[slot] = stack;
		else field_70460_b[slot - field_70462_a.length] = stack;
	}

	public String func_145825_b() { return "container.inventory"; }
	public boolean func_145818_k_() { return false; }
	public int func_70297_j_() { return 64; }
	/**
	 * Does nothing here; Minecraft's marks the inventory as changed.
	 */
	public void func_70296_d() {}
	/**
	 * Always true here; Minecraft refuses a dead player or one more than 8 blocks away.
	 */
	public boolean func_70300_a(EntityPlayer player) { return true; }
	public void func_70295_k_() {}
	public void func_70305_f() {}
	public boolean func_94041_b(int slot, ItemStack stack) { return true; }
}
