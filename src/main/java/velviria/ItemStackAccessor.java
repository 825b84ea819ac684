package velviria;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

/**
 * Reaches the live stack in one slot of a player's inventory, so what an inventory stored in that
 * stack writes lands in the item itself.
 */
public class ItemStackAccessor
{
	private final InventoryPlayer inventory;
	private final int slot;

	public ItemStackAccessor(InventoryPlayer inventory, int slot)
	{
		this.inventory = inventory;
		this.slot = slot;
	}

	/**
	 * The stack now in the slot. Throws IllegalArgumentException when the slot is empty, as the
	 * item it stood for is gone.
	 */
	public ItemStack getItemStack() throws IllegalArgumentException
	{
		ItemStack stack = inventory.func_70301_a(slot);
		if (stack == null) throw new IllegalArgumentException("No item in slot " + slot);
		return stack;
	}
}
