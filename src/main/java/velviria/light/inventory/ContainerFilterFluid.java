/*
 * Backs a fluid filter screen: a grid of fluid filter positions above the player's inventory,
 * where clicking with a filled fluid container records its fluid instead of moving the item. Each
 * filter position gets a SlotFluid in fluidSlots plus a SlotEmpty in the regular slot list, so the
 * first getSizeInventory() container indices are filter positions and the player slots follow.
 * Filter changes go through SlotFluid and are saved by core.doSaveContents() when the container
 * closes, while button states live as core options.
 */
package velviria.light.inventory;

import velviria.SlotLocked;
import velviria.light.C9Light;
import velviria.light.network.IGuiUpdateButtons;
import velviria.light.network.MessageGuiUpdateButton;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;

public class ContainerFilterFluid extends Container implements IGuiUpdateButtons{
	public IGuiUpdateButtons buttonWatcher;
	private InventoryFilterFluid core;
	private int indexLocked=-1;
	/**
	 * Kept in the same order as the SlotEmpty placeholders, so a container index below the filter
	 * size is also the index into this list.
	 */
	public List<SlotFluid> fluidSlots = new ArrayList<SlotFluid>();
	
	protected SlotFluid addFluidSlotToContainer(SlotFluid slot){
		fluidSlots.add(slot);
		return slot;
	}
	
	public ContainerFilterFluid(InventoryPlayer inventoryPlayer, InventoryFilterFluid inventoryItem, int lockIndex) {
		core = inventoryItem;
		int cols=4;
		// With four columns baseX is 89 - 36 - 18 = 35; filter position 5 lands in column 1, row
		// 1, at (53, 35).
		int baseX = 89 - (cols*9) - 18;
		int baseY = 17;
		for (int i=0; i < core.getSizeInventory(); i++){
			this.addFluidSlotToContainer(new SlotFluid(core, i, baseX+(i%cols)*18, baseY+(i/cols)*18));
			// The placeholder takes the container index matching the fluid slot, which keeps every
			// player slot after all filter positions.
			this.func_75146_a(new SlotEmpty(baseX+(i%cols)*18, baseY+(i/cols)*18));
		}
		this.bindPlayerInventory(inventoryPlayer, lockIndex);
	}

	@Override
	public boolean func_75145_c(EntityPlayer player) {
		return core.isUseableByPlayer(player);
	}
	
	protected void bindPlayerInventory(InventoryPlayer inventoryPlayer, int lockIndex) {
		for (int i=0; i<3; i++){
			for (int j=0; j<9; j++){
				// Main inventory indices 9 to 35, in three rows of nine at y 84, 102 and 120.
				this.func_75146_a(new Slot(inventoryPlayer, j + i*9 + 9, 8 + j*18, 84 + i*18));
			}
		}
		for (int i=0; i<9; i++){
			if (i==lockIndex){
				// Only the hotbar position equal to lockIndex gets a SlotLocked; indexLocked keeps
				// -1 when lockIndex is outside 0 to 8.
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
		// Filter positions bypass the superclass handling and return null, so no item moves in or
		// out of them.
		if (index >=0 && index < core.getSizeInventory()){
			if (clickAction==0){
				if (index < 0) return null;
				InventoryPlayer playerInventory = player.field_71071_by;
				SlotFluid slot = fluidSlots.get(index);
				if (slot != null){
					// An empty held stack clears the filter position; a held item that
					// FluidContainerRegistry maps to no fluid leaves it unchanged.
					ItemStack stack = playerInventory.func_70445_o();
					if (stack==null){
						slot.putStack(null);
					} else {
						FluidStack fluid = FluidContainerRegistry.getFluidForFilledItem(stack);
						if (fluid != null){
							slot.putStack(fluid);
						}
					}
				}
			}
			return null;
		}
		return super.func_75144_a(index, keyCode, clickAction, player);
	}
	
	@Override	
	public ItemStack func_82846_b(EntityPlayer player, int index){
		
		Slot slotObject = (Slot) this.field_75151_b.get(index);
		// Only player slots are handled; the item stays where it is and only its fluid is added to
		// the filter.
		if (slotObject != null && slotObject.func_75216_d() && index >= this.fluidSlots.size()) {
			ItemStack stackInSlot = slotObject.func_75211_c();
			FluidStack fluid = FluidContainerRegistry.getFluidForFilledItem(stackInSlot);
			if (fluid != null){
				this.mergeFluidStack(fluid);
			}
		}
		return null;
	}
	
	/**
	 * Returns true without change when a slot already holds an equal fluid, so each fluid is
	 * listed at most once; otherwise it fills the first empty slot, and returns false when every
	 * slot is taken.
	 */
	protected boolean mergeFluidStack(FluidStack stack){
		boolean done = false;
		for (int i = 0; i < this.fluidSlots.size(); i++) {
			FluidStack existing = this.fluidSlots.get(i).getStack();
			if (existing != null && existing.isFluidEqual(stack)){
				done = true;
				break;
			}
		}
		if (!done) {
			for (int i = 0; i < this.fluidSlots.size(); i++) {
				if (this.fluidSlots.get(i).getStack() == null){
					this.fluidSlots.get(i).putStack(stack);
					done = true;
					break;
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
		// The option is set locally first; on the client it is also sent to the server, then any
		// buttonWatcher is told.
		if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT){
			C9Light.instance.channel.sendToServer(new MessageGuiUpdateButton(button, state));
		}
		if (this.buttonWatcher != null){
			this.buttonWatcher.updateButtonState(button, state);
		}
	}
}
