/*
 * Backs an item filter screen: a grid of filter slots on the filter inventory above the player's
 * inventory, whose entries are zero-size copies of items rather than real stacks. Clicks on filter
 * positions and shift-clicks are handled here so that items are not moved: a click copies or
 * clears, and the overridden func_75135_a only places a ghost copy. The filter inventory is saved
 * by core.doSaveContents() when the container closes, and button presses update core options and
 * are mirrored to the server.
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

public class ContainerFilterItem extends Container implements IGuiUpdateButtons{
	public IGuiUpdateButtons buttonWatcher;
	private InventoryFilterItem core;
	private int indexLocked=-1;
	
	public ContainerFilterItem(InventoryPlayer inventoryPlayer, InventoryFilterItem inventoryItem, int lockIndex) {
		core = inventoryItem;
		int cols=4;
		int baseX = 89 - (cols*9) - 18;
		int baseY = 17;
		// Filter slots come first, at container indices 0 to size-1; the 36 player slots follow.
		for (int i=0; i < core.func_70302_i_(); i++){
			this.func_75146_a(new Slot(core, i, baseX+(i%cols)*18, baseY+(i/cols)*18));
		}
		this.bindPlayerInventory(inventoryPlayer, lockIndex);
	}

	@Override
	public boolean func_75145_c(EntityPlayer player) {
		return core.func_70300_a(player);
	}
	
	protected void bindPlayerInventory(InventoryPlayer inventoryPlayer, int lockIndex) {
		for (int i=0; i<3; i++){
			for (int j=0; j<9; j++){
				this.func_75146_a(new Slot(inventoryPlayer, j + i*9 + 9, 8 + j*18, 84 + i*18));
			}
		}
		for (int i=0; i<9; i++){
			if (i==lockIndex){
				indexLocked = this.func_75146_a(new SlotLocked(inventoryPlayer, i, 8 + i*18, 142)).field_75222_d;
			} else {
				this.func_75146_a(new Slot(inventoryPlayer, i, 8 + i*18, 142));
			}
		}
	}
	
	public ItemStack getLockedStack(){
		return ((Slot) this.field_75151_b.get(indexLocked)).func_75211_c();
	}
	
	@Override
	public void func_75134_a(EntityPlayer player){
		core.doSaveContents();
		super.func_75134_a(player);
	}
	
	@Override
	public ItemStack func_75144_a(int index, int keyCode, int clickAction, EntityPlayer player){
		// Filter positions never reach the superclass, so a click copies or clears without taking
		// the held item.
		if (index >=0 && index < core.func_70302_i_()){
			if (clickAction==0){
				if (index < 0) return null;
				InventoryPlayer playerInventory = player.field_71071_by;
				Slot slot = (Slot) this.field_75151_b.get(index);
				if (slot != null){
					ItemStack stack = playerInventory.func_70445_o();
					if (stack != null){
						// filter slots hold a zero-size ghost copy of the held item
						stack = stack.func_77946_l();
						stack.field_77994_a = 0;
						slot.func_75215_d(stack);
					} else {
						slot.func_75215_d(null);
					}
				}
			}
			return null;
		}
		return super.func_75144_a(index, keyCode, clickAction, player);
	}
	
	@Override	
	public ItemStack func_82846_b(EntityPlayer player, int index){
		
		ItemStack stack = null;
		Slot slotObject = (Slot) this.field_75151_b.get(index);
		if (slotObject != null && slotObject.func_75216_d()) {
			ItemStack stackInSlot = slotObject.func_75211_c();
			stack = stackInSlot.func_77946_l();
			// A filter slot is sent to the player range, scanned from its end; a player slot is
			// sent to the filter range, scanned from its start.
			if (index < core.func_70302_i_()){
				if (!this.func_75135_a(stackInSlot, core.func_70302_i_(), 36 + core.func_70302_i_(), true)){
					return null;
				}
			} else if (!this.func_75135_a(stackInSlot, 0, core.func_70302_i_(), false)){
				return null;
			}
			// Ghost entries have size 0, so shift-clicking a filter slot clears it.
			if (stackInSlot.field_77994_a == 0) {
				slotObject.func_75215_d(null);
			} else {
				slotObject.func_75218_e();
			}
			// The merge never changes stackInSlot's size, so an unchanged size returns null;
			// shift-clicking a stack of 12 from a player slot leaves 12 there and returns null.
			if (stackInSlot.field_77994_a == stack.field_77994_a) {
				return null;
			}
			slotObject.func_82870_a(player, stackInSlot);
		}
		return stack;
	}
	
	@Override
	protected boolean func_75135_a(ItemStack transferring, int start_idx, int end_idx, boolean direction){
		boolean done = false;
		int i = start_idx;
		
		if (direction) {
			i = end_idx-1;
		}
		
		// The match pass runs only when func_77985_e is true and the stack size is positive; a
		// match sets done and stops without changing anything, so an item already listed is not
		// added again.
		if (transferring.func_77985_e()){
			while (transferring.field_77994_a > 0 && (!direction && i < end_idx || direction && i >= start_idx)){
				Slot slot = (Slot) this.field_75151_b.get(i);
				ItemStack temp = slot.func_75211_c();
				if (temp != null 
						&& temp.func_77973_b() == transferring.func_77973_b() 
						&& (!transferring.func_77981_g() || transferring.func_77960_j() == temp.func_77960_j())
						&& ItemStack.func_77970_a(transferring, temp)){
					done = true;
					break;
				}
				if (direction) {
					i--;
				} else {
					i++;
				}
			}
		}
		
		if (!done) {
			if (direction) {
				i = end_idx-1;
			} else {
				i = start_idx;
			}
			
			// Otherwise the first empty slot in scan order receives a zero-size copy; transferring
			// itself is never changed, and false means no match and no empty slot.
			while (!direction && i < end_idx || direction && i >= start_idx){
				Slot slot = (Slot) this.field_75151_b.get(i);
				ItemStack temp = slot.func_75211_c();
				if (temp == null){
					temp = transferring.func_77946_l();
					temp.field_77994_a = 0;
					slot.func_75215_d(temp);
					slot.func_75218_e();
					done = true;
					break;
				}
				if (direction) {
					i--;
				} else {
					i++;
				}
			}
		}
		
		return done;
	}

	public int getButtonState(int button) {
		// Buttons are numbered from 1, so button 1 reads option 0.
		return core.getOption(button-1);
	}
	
	public void updateButtonState(int button, int state){
		core.setOption(button-1, state);
		// Applied locally first, sent to the server when on the client, then forwarded to any
		// buttonWatcher.
		if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT){
			C9Light.instance.channel.sendToServer(new MessageGuiUpdateButton(button, state));
		}
		if (this.buttonWatcher != null){
			this.buttonWatcher.updateButtonState(button, state);
		}
	}
}
