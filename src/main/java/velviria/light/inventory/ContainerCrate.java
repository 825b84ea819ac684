package velviria.light.inventory;

import velviria.light.tileentity.TileEntityCrate;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Crate screen. Crate slots 0 to 20 in three rows of seven, followed by 27 main-inventory slots
 * and 9 hotbar slots. Shift-click moves a stack from one part to the other.
 */
public class ContainerCrate extends Container {
	private TileEntityCrate crate;

	public ContainerCrate(InventoryPlayer inventoryPlayer, TileEntityCrate crate) {
		this.crate = crate;
		for (int i = 0; i < crate.func_70302_i_(); i++) {
			this.func_75146_a(new Slot(crate, i, 26 + (i % 7) * 18, 18 + (i / 7) * 18));
		}
		// Inventory index 9 to 35 is the main inventory at y 84 to 120, then 0 to 8 the hotbar at
		// y 142.
		for (int i = 9; i < 45; i++) {
			int index = i % 36;
			this.func_75146_a(new Slot(inventoryPlayer, index, 8 + (index % 9) * 18, index < 9 ? 142 : 66 + (index / 9) * 18));
		}
	}

	@Override
	public boolean func_75145_c(EntityPlayer player) {
		return crate.func_70300_a(player);
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index) {
		Slot slot = (Slot) this.field_75151_b.get(index);
		if (slot == null || !slot.func_75216_d()) return null;
		ItemStack stackInSlot = slot.func_75211_c();
		ItemStack stack = stackInSlot.func_77946_l();
		int size = crate.func_70302_i_();
		// From the crate, player slots are filled from the last (the hotbar's end); from the
		// player, crate slots are filled from the first.
		if (index < size ? !this.func_75135_a(stackInSlot, size, this.field_75151_b.size(), true) : !this.func_75135_a(stackInSlot, 0, size, false)) {
			return null;
		}
		if (stackInSlot.field_77994_a == 0) {
			slot.func_75215_d(null);
		} else {
			slot.func_75218_e();
		}
		return stack;
	}
}
