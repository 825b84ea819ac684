/*
 * Holds a fluid filter of twelve fluid slots, an optional custom name and two integer options,
 * stored in the tag of an item stack reached through an ItemStackAccessor. readFromItemStack
 * builds an instance from that tag, and the setters change it in memory. markDirty writes it back
 * through doSaveContents. match tests a fluid against the slots, and addInformation lists them for
 * a tooltip.
 */
package velviria.light.inventory;

import velviria.ItemStackAccessor;

import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.fluids.FluidStack;

public class InventoryFilterFluid {
	private String name = null;
	private FluidStack[] slots;
	private ItemStackAccessor core;
	/**
	 * options[0] is the filter mode shown in the tooltip header and defaults to 1; options[1]
	 * turns on tag comparison in match.
	 */
	private int[] options;

	public InventoryFilterFluid(ItemStackAccessor core) {
		this.core = core;
		slots = new FluidStack[12];
		options = new int[2];
		options[0] = 1;
	}

	public void setName(String neu) {
		name = neu;
	}

	public String getName() {
		return name;
	}

	public void setOption(int i, int to) {
		// Indices past the end of the array are ignored on write and read back as 0.
		if(i < options.length) options[i] = to;
	}

	public int getOption(int i) {
		if(i < options.length) return options[i];
		return 0;
	}

	public int getSizeInventory() {
		return slots.length;
	}

	public FluidStack getStackInSlot(int i) {
		return slots[i];
	}

	public void setInventorySlotContents(int i, FluidStack itemstack) {
		slots[i] = itemstack;
	}

	public String getInventoryName() {
		return hasCustomInventoryName() ? name : "container.filterinventory";
	}

	public boolean hasCustomInventoryName() {
		return name != null && name.length() > 0;
	}

	public int getInventoryStackLimit() {
		return 0; //hack to prevent inserting stuff into this inventory.
	}

	public void markDirty() {
		// Saving needs a non-null core; instances built with a null core can only be read.
		doSaveContents();
	}

	public boolean isUseableByPlayer(EntityPlayer entityplayer) {
		return true;
	}

	public void openInventory() {
	}

	public void closeInventory() {
	}

	public boolean isItemValidForSlot(int i, FluidStack itemstack) {
		return true;
	}

	public static InventoryFilterFluid readFromItemStack(ItemStackAccessor access) throws IllegalArgumentException {
		return readFromItemStackInternal(access.getItemStack(), access);
	}

	public static InventoryFilterFluid readFromItemStackInternal(ItemStack itemstack, ItemStackAccessor core) {
		NBTTagCompound tagcompound = itemstack.func_77978_p();
		InventoryFilterFluid ret = new InventoryFilterFluid(core);
		if(tagcompound != null) {
			NBTTagList nbttaglist = tagcompound.func_150295_c("Items", 10);
			for(int i = 0; i < nbttaglist.func_74745_c(); i++) {
				NBTTagCompound nbttagcompound = nbttaglist.func_150305_b(i);
				// The slot byte is read as 0-255, and entries with an index of 12 or more are
				// dropped.
				int j = nbttagcompound.func_74771_c("Slot") & 0xff;
				if(j >= 0 && j < ret.slots.length) ret.slots[j] = FluidStack.loadFluidStackFromNBT(nbttagcompound);
			}
			if(tagcompound.func_74764_b("CustomName")) ret.name = tagcompound.func_74779_i("CustomName");
			// When a tag exists, every option is overwritten from its OptN key, so the constructor
			// defaults only hold for a stack without a tag.
			for(int i = 0; i < ret.options.length; i++) {
				ret.options[i] = tagcompound.func_74762_e("Opt" + i);
			}
		}
		return ret;
	}

	public void doSaveContents() {
		NBTTagCompound stackTagCompound;
		// Writes into the stack's existing tag, so keys other than Items, CustomName and OptN
		// stay, then sets that tag back on the stack.
		if(core.getItemStack().func_77942_o()) {
			stackTagCompound = core.getItemStack().func_77978_p();
		}
		else {
			stackTagCompound = new NBTTagCompound();
		}
		writeToNBT(stackTagCompound);
		core.getItemStack().func_77982_d(stackTagCompound);
	}

	private void writeToNBT(NBTTagCompound nbt) {
		NBTTagList nbttaglist = new NBTTagList();
		// Only filled slots are written, each tagged with its index so that gaps survive a reload.
		for(int i = 0; i < slots.length; i++) {
			if(slots[i] != null) {
				NBTTagCompound nbttagcompound = new NBTTagCompound();
				nbttagcompound.func_74774_a("Slot", (byte)i);
				slots[i].writeToNBT(nbttagcompound);
				nbttaglist.func_74742_a(nbttagcompound);
			}
		}
		nbt.func_74782_a("Items", nbttaglist);
		if(hasCustomInventoryName()) nbt.func_74778_a("CustomName", name);

		for(int i = 0; i < options.length; i++) {
			nbt.func_74768_a("Opt" + i, options[i]);
		}
	}

	public void addInformation(List subInfo) {
		// A header line for the filter mode, then one indented line per set fluid, or a single
		// empty-marker line if none is set.
		subInfo.add(I18n.func_135052_a("gui.c9light.tooltip.filterType." + getOption(0)) + ":");
		boolean extra = false;
		for(int i = 0; i < slots.length; i++) {
			if(slots[i] != null) {
				subInfo.add("  " + slots[i].getFluid().getLocalizedName(slots[i]));
				extra = true;
			}
		}
		if(!extra) subInfo.add("  " + I18n.func_135052_a("gui.c9light.tooltip.empty"));
	}
	
	public boolean match(FluidStack fStack) {
		int iNbt = getOption(1);
		for(int i = 0; i < slots.length; i++) {
			// Empty slots never match, so an all-empty filter matches nothing.
			if(compareFluids(fStack, slots[i], iNbt, 0)) {
				return true;
			}
		}
		return false;
	}
	
	private static boolean compareFluids(FluidStack a, FluidStack b, int tNbt, int tName) {
		if(a == null || b == null) return false;
		if(tName == 1 && a.getFluid().getUnlocalizedName() == b.getFluid().getUnlocalizedName()) {
			return true;
		}
		// The fluids must be the same; when tNbt is non-zero, their tags must also both be absent
		// or be equal.
		return (a.getFluid() == b.getFluid() && (tNbt == 0 || (a.tag != null) == (b.tag != null) && (a.tag == null || a.tag.equals(b.tag))));
	}

}
