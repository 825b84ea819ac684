// Stand-in for the host (Minecraft 1.7.10 / Forge): a tile entity with a plain inventory (the chest's and hopper's shared part).
package net.minecraft.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public abstract class TileEntityInventory extends TileEntity implements IInventory
{
	private ItemStack[] slots = new ItemStack[func_70302_i_()];

	public ItemStack func_70301_a(int slot) { return slots[slot]; }

	public ItemStack func_70298_a(int slot, int amount)
	{
		if (slots[slot] == null) return null;
		ItemStack taken = slots[slot].func_77979_a(amount);
		if (slots[slot].field_77994_a <= 0) slots[slot] = null;
		func_70296_d();
		return taken;
	}

	public ItemStack func_70304_b(int slot)
	{
		ItemStack stack = slots[slot];
		slots[slot] = null;
		return stack;
	}

	/**
	 * The stack is stored as given; the game's chest and hopper cut a stack above the 64 limit
	 * down to it.
	 */
	public void func_70299_a(int slot, ItemStack stack)
	{
		slots[slot] = stack;
		func_70296_d();
	}

	public String func_145825_b() { return "container." + getClass().getSimpleName(); }
	public boolean func_145818_k_() { return false; }
	public int func_70297_j_() { return 64; }
	/**
	 * Any player may use the inventory; the game's chest and hopper require the player to be
	 * within 8 blocks.
	 */
	public boolean func_70300_a(EntityPlayer player) { return true; }
	public void func_70295_k_() {}
	public void func_70305_f() {}
	public boolean func_94041_b(int slot, ItemStack stack) { return true; }

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		slots = new ItemStack[func_70302_i_()];
		NBTTagList list = tag.func_150295_c("Items", 10);
		for (int i = 0; i < list.func_74745_c(); i++)
		{
			NBTTagCompound item = list.func_150305_b(i);
			int slot = item.func_74771_c("Slot") & 255;
			if (slot < slots.length) slots[slot] = ItemStack.func_77949_a(item);
		}
	}

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		NBTTagList list = new NBTTagList();
		for (int i = 0; i < slots.length; i++)
		{
			if (slots[i] == null) continue;
			NBTTagCompound item = new NBTTagCompound();
			item.func_74774_a("Slot", (byte)i);
			slots[i].func_77955_b(item);
			list.func_74742_a(item);
		}
		tag.func_74782_a("Items", list);
	}
}
