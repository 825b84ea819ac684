package velviria;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * A player inventory slot that still shows the item being edited but lets nothing take or replace
 * it while its screen is open.
 */
public class SlotLocked extends Slot
{
	public SlotLocked(InventoryPlayer inventory, int index, int x, int y)
	{
		super(inventory, index, x, y);
	}

	@Override
	public boolean func_82869_a(EntityPlayer player)
	{
		return false;
	}

	@Override
	public boolean func_75214_a(ItemStack stack)
	{
		return false;
	}
}
