/*
 * Backs a screen that shows only the player's inventory, with one hotbar position optionally
 * replaced by a SlotLocked, while its own settings live as options on an InventoryOrder. Button
 * presses set those options and are mirrored to the server from the client, and the inventory is
 * saved when the container closes.
 */
package velviria.light.inventory;

import velviria.SlotLocked;
import velviria.light.C9Light;
import velviria.light.network.IGuiUpdateButtons;
import velviria.light.network.MessageGuiUpdateButton;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerOrder extends Container implements IGuiUpdateButtons{
	public IGuiUpdateButtons buttonWatcher;
	private InventoryOrder core;
	private int indexLocked=-1;
	
	public ContainerOrder(InventoryPlayer inventoryPlayer, InventoryOrder inventoryItem, int lockIndex) {
		this.core = inventoryItem;
		bindPlayerInventory(inventoryPlayer, lockIndex);
	}
	
	@Override
	public boolean func_75145_c(EntityPlayer player) {
		// No condition on the player is checked, so the container stays usable.
		return true;
	}

	protected void bindPlayerInventory(InventoryPlayer inventoryPlayer, int lockIndex) {
		for (int i=0; i<3; i++){
			for (int j=0; j<9; j++){
				// Rows sit 6 pixels higher than in the filter containers, at y 78, 96 and 114,
				// with the hotbar at 136.
				this.func_75146_a(new Slot(inventoryPlayer, j + i*9 + 9, 8 + j*18, 78 + i*18));
			}
		}
		for (int i=0; i<9; i++){
			if (i==lockIndex){
				indexLocked = this.func_75146_a(new SlotLocked(inventoryPlayer, i, 8 + i*18, 136)).field_75222_d;
			} else {
				this.func_75146_a(new Slot(inventoryPlayer, i, 8 + i*18, 136));
			}
		}
	}
	
	/**
	 * The screen has no slots of its own to move a stack to, so shift-click does nothing.
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index){
		return null;
	}
	
	public ItemStack getLockedStack(){
		return ((Slot) this.field_75151_b.get(indexLocked)).func_75211_c();
	}
	
	@Override
	public void func_75134_a(EntityPlayer player){
		core.doSaveContents();
		super.func_75134_a(player);
	}

	public int getButtonState(int button) {
		// Unlike the filter containers, the button number is the option index itself, with no
		// offset.
		return core.getOption(button);
	}

	@Override
	public void updateButtonState(int button, int state) {
		core.setOption(button, state);
		if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT){
			C9Light.instance.channel.sendToServer(new MessageGuiUpdateButton(button, state));
		}
		if (this.buttonWatcher != null){
			this.buttonWatcher.updateButtonState(button, state);
		}
	}
}
