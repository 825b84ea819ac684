package velviria.light.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Upgrade screen of a flow node: the five upgrade slots in a row, then 27 main-inventory slots
 * and 9 hotbar slots. GuiFlowUpgrade reads container slots 0 to 4 as the upgrade slots.
 */
public class ContainerFlowUpgrade extends Container {
	private InventoryFlowUpgrade upgrades;
	
	public ContainerFlowUpgrade(InventoryPlayer inventoryPlayer, InventoryFlowUpgrade upgrades) {
		this.upgrades = upgrades;
		for (int i=0; i < upgrades.func_70302_i_(); i++){
			this.func_75146_a(new Slot(upgrades, i, 44 + i*18, 17));
		}
		// The screen is 130 high, so the player inventory starts at 48, below its label at 36.
		for (int i=0; i<3; i++){
			for (int j=0; j<9; j++){
				this.func_75146_a(new Slot(inventoryPlayer, j + i*9 + 9, 8 + j*18, 48 + i*18));
			}
		}
		for (int i=0; i<9; i++){
			this.func_75146_a(new Slot(inventoryPlayer, i, 8 + i*18, 106));
		}
	}
	
	@Override
	public boolean func_75145_c(EntityPlayer player) {
		return upgrades.func_70300_a(player);
	}

	/**
	 * Shift-click moves a stack from the upgrade slots to the player's (filled from the last), or
	 * from the player's to the upgrade slots (filled from the first).
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index) {
		Slot slot = (Slot) this.field_75151_b.get(index);
		if (slot == null || !slot.func_75216_d()) return null;
		ItemStack stackInSlot = slot.func_75211_c();
		ItemStack stack = stackInSlot.func_77946_l();
		int size = upgrades.func_70302_i_();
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
