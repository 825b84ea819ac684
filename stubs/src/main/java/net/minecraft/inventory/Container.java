// Stand-in for the host (Minecraft 1.7.10 / Forge): a server-side screen's slots and the rules for clicking them.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container
{
	public List field_75151_b = new ArrayList();

	public abstract boolean func_75145_c(EntityPlayer player);

	protected Slot func_75146_a(Slot slot)
	{
		slot.field_75222_d = field_75151_b.size();
		field_75151_b.add(slot);
		return slot;
	}

	public Slot func_75139_a(int index) { return (Slot)field_75151_b.get(index); }

	/** transferStackInSlot: by default moves nothing and gives the slot's stack. */
	public ItemStack func_82846_b(EntityPlayer player, int index) { return func_75139_a(index).func_75211_c(); }

	/** A click: mode 0 picks up, puts down, merges or swaps with the cursor (button 0 all, 1 one or half); mode 1 is shift-click, tried again while the same item stays in the slot. */
	public ItemStack func_75144_a(int index, int button, int mode, EntityPlayer player)
	{
		InventoryPlayer inv = player.field_71071_by;
		if (mode == 1)
		{
			if (index < 0) return null;
			ItemStack result = null;
			Slot slot = func_75139_a(index);
			if (slot != null && slot.func_82869_a(player))
			{
				ItemStack moved = func_82846_b(player, index);
				if (moved != null)
				{
					result = moved.func_77946_l();
					if (slot.func_75211_c() != null && slot.func_75211_c().func_77973_b() == moved.func_77973_b()) func_75144_a(index, button, 1, player);
				}
			}
			return result;
		}
		if (mode != 0) return null;
		if (index == -999)
		{
			inv.func_70437_b(null);
			return null;
		}
		if (index < 0) return null;
		Slot slot = func_75139_a(index);
		if (slot == null) return null;
		ItemStack inSlot = slot.func_75211_c();
		ItemStack cursor = inv.func_70445_o();
		ItemStack result = inSlot == null ? null : inSlot.func_77946_l();
		if (inSlot == null)
		{
			if (cursor != null && slot.func_75214_a(cursor))
			{
				int amount = Math.min(button == 0 ? cursor.field_77994_a : 1, slot.func_75219_a());
				slot.func_75215_d(cursor.func_77979_a(amount));
				if (cursor.field_77994_a == 0) inv.func_70437_b(null);
			}
		}
		else if (slot.func_82869_a(player))
		{
			if (cursor == null)
			{
				int amount = button == 0 ? inSlot.field_77994_a : (inSlot.field_77994_a + 1) / 2;
				ItemStack taken = slot.func_75209_a(amount);
				inv.func_70437_b(taken);
				if (inSlot.field_77994_a == 0) slot.func_75215_d(null);
				slot.func_82870_a(player, taken);
			}
			else if (slot.func_75214_a(cursor))
			{
				if (inSlot.func_77969_a(cursor) && ItemStack.func_77970_a(inSlot, cursor))
				{
					int room = Math.min(slot.func_75219_a(), cursor.func_77976_d()) - inSlot.field_77994_a;
					int amount = Math.min(button == 0 ? cursor.field_77994_a : 1, room);
					if (amount > 0)
					{
						cursor.func_77979_a(amount);
						inSlot.field_77994_a += amount;
						if (cursor.field_77994_a == 0) inv.func_70437_b(null);
						slot.func_75218_e();
					}
				}
				else if (cursor.field_77994_a <= slot.func_75219_a())
				{
					slot.func_75215_d(cursor);
					inv.func_70437_b(inSlot);
				}
			}
		}
		return result;
	}

	/** Moves the stack into the slots from start to end (backwards if asked), merging first; true if any moved. */
	protected boolean func_75135_a(ItemStack stack, int start, int end, boolean backwards)
	{
		boolean moved = false;
		if (stack.func_77985_e())
		{
			for (int n = 0; n < end - start && stack.field_77994_a > 0; n++)
			{
				Slot slot = func_75139_a(backwards ? end - 1 - n : start + n);
				ItemStack s = slot.func_75211_c();
				if (s != null && s.func_77969_a(stack) && ItemStack.func_77970_a(stack, s))
				{
					int move = Math.min(stack.field_77994_a, stack.func_77976_d() - s.field_77994_a);
					if (move > 0)
					{
						s.field_77994_a += move;
						stack.field_77994_a -= move;
						slot.func_75218_e();
						moved = true;
					}
				}
			}
		}
		for (int n = 0; n < end - start && stack.field_77994_a > 0; n++)
		{
			Slot slot = func_75139_a(backwards ? end - 1 - n : start + n);
			if (slot.func_75211_c() == null)
			{
				slot.func_75215_d(stack.func_77946_l());
				stack.field_77994_a = 0;
				moved = true;
			}
		}
		return moved;
	}

	/** Closing gives the cursor stack back to the player. */
	public void func_75134_a(EntityPlayer player)
	{
		InventoryPlayer inv = player.field_71071_by;
		if (inv.func_70445_o() != null)
		{
			inv.func_70441_a(inv.func_70445_o());
			inv.func_70437_b(null);
		}
	}

	/** Comparator level 0 to 15 from how full the inventory is. */
	public static int func_94526_b(IInventory inventory)
	{
		if (inventory == null) return 0;
		float fill = 0.0F;
		boolean any = false;
		for (int i = 0; i < inventory.func_70302_i_(); i++)
		{
			ItemStack stack = inventory.func_70301_a(i);
			if (stack != null)
			{
				fill += stack.field_77994_a / (float)Math.min(inventory.func_70297_j_(), stack.func_77976_d());
				any = true;
			}
		}
		fill /= inventory.func_70302_i_();
		return (int)Math.floor(fill * 14.0F) + (any ? 1 : 0);
	}
}
