/*
 * An item filter kept in an item stack's tag: twelve sample slots, an optional custom name and
 * four integer options, exposed as an IInventory so it can back a container. Reading, saving and
 * tooltip output work as in the fluid filter, and markDirty writes the contents back through the
 * accessor. match compares a stack against each sample by item, damage mode, tag and ore
 * dictionary mode. InfoFlowItem.allowItem builds an instance with no accessor just to call match.
 */
package velviria.light.inventory;

import velviria.ItemStackAccessor;

import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.oredict.OreDictionary;

import scala.actors.threadpool.Arrays;

public class InventoryFilterItem implements IInventory {
	private String name = null;
	private ItemStack[] slots;
	private ItemStackAccessor core;
	/**
	 * Option 0 is the filter mode (default 1), 1 the ore dictionary mode, 2 the damage mode
	 * (default 1) and 3 the tag comparison flag; a stored tag overwrites all four on read.
	 */
	private int[] options;

	public InventoryFilterItem(ItemStackAccessor core) {
		this.core = core;
		slots = new ItemStack[12];
		options = new int[4];
		options[0] = 1;
		options[2] = 1;
	}

	public void setName(String neu) {
		name = neu;
	}

	public String getName() {
		return name;
	}

	public void setOption(int i, int to) {
		if(i < options.length) options[i] = to;
	}

	public int getOption(int i) {
		if(i < options.length) return options[i];
		return 0;
	}

	public int func_70302_i_() {
		return slots.length;
	}

	public ItemStack func_70301_a(int i) {
		return slots[i];
	}

	/**
	 * Takes j items from slot i: a slot holding j or fewer is emptied and returned whole;
	 * otherwise j are split off, and the slot is cleared if that leaves 0.
	 */
	public ItemStack func_70298_a(int i, int j) {
		if(slots[i] != null) {
			if(slots[i].field_77994_a <= j) {
				ItemStack itemstack = slots[i];
				slots[i] = null;
				return itemstack;
			}
			ItemStack part = slots[i].func_77979_a(j);
			if(slots[i].field_77994_a == 0) slots[i] = null;
			return part;
		}
		return null;
	}

	public ItemStack func_70304_b(int i) {
		// Empties the slot and returns what it held, or null if it was already empty.
		if(slots[i] != null) {
			ItemStack itemstack = slots[i];
			slots[i] = null;
			return itemstack;
		}
		return null;
	}

	public void func_70299_a(int i, ItemStack itemstack) {
		slots[i] = itemstack;
	}

	public String func_145825_b() {
		return func_145818_k_() ? name : "container.filterinventory";
	}

	public boolean func_145818_k_() {
		return name != null && name.length() > 0;
	}

	public int func_70297_j_() {
		return 0; //hack to prevent inserting stuff into this inventory.
	}

	public void func_70296_d() {
		doSaveContents();
	}

	public boolean func_70300_a(EntityPlayer entityplayer) {
		return true;
	}

	public void func_70295_k_() {
	}

	public void func_70305_f() {
	}

	public boolean func_94041_b(int i, ItemStack itemstack) {
		return true;
	}

	public static InventoryFilterItem readFromItemStack(ItemStackAccessor access) throws IllegalArgumentException {
		return readFromItemStackInternal(access.getItemStack(), access);
	}

	public static InventoryFilterItem readFromItemStackInternal(ItemStack itemstack, ItemStackAccessor core) {
		NBTTagCompound tagcompound = itemstack.func_77978_p();
		InventoryFilterItem ret = new InventoryFilterItem(core);
		if(tagcompound != null) {
			NBTTagList nbttaglist = tagcompound.func_150295_c("Items", 10);
			for(int i = 0; i < nbttaglist.func_74745_c(); i++) {
				NBTTagCompound nbttagcompound = nbttaglist.func_150305_b(i);
				int j = nbttagcompound.func_74771_c("Slot") & 0xff;
				// As in the fluid filter, the slot byte is read as 0-255 and indices of 12 or more
				// are dropped.
				if(j >= 0 && j < ret.slots.length) ret.slots[j] = ItemStack.func_77949_a(nbttagcompound);
			}
			if(tagcompound.func_74764_b("CustomName")) ret.name = tagcompound.func_74779_i("CustomName");
			for(int i = 0; i < ret.options.length; i++) {
				ret.options[i] = tagcompound.func_74762_e("Opt" + i);
			}
		}
		return ret;
	}

	public void doSaveContents() {
		NBTTagCompound stackTagCompound;
		// Reuses the stack's existing tag so unrelated keys survive; this needs a non-null core.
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
		for(int i = 0; i < slots.length; i++) {
			if(slots[i] != null) {
				NBTTagCompound nbttagcompound = new NBTTagCompound();
				nbttagcompound.func_74774_a("Slot", (byte)i);
				slots[i].func_77955_b(nbttagcompound);
				nbttaglist.func_74742_a(nbttagcompound);
			}
		}
		nbt.func_74782_a("Items", nbttaglist);
		if(func_145818_k_()) nbt.func_74778_a("CustomName", name);

		for(int i = 0; i < options.length; i++) {
			nbt.func_74768_a("Opt" + i, options[i]);
		}
	}

	public void addInformation(List subInfo) {
		subInfo.add(I18n.func_135052_a("gui.c9light.tooltip.filterType." + getOption(0)) + ":");
		boolean extra = false;
		for(int i = 0; i < slots.length; i++) {
			if(slots[i] != null) {
				subInfo.add("  " + slots[i].func_82833_r());
				extra = true;
			}
		}
		if(!extra) subInfo.add("  " + I18n.func_135052_a("gui.c9light.tooltip.empty"));
	}


	public boolean match(ItemStack tstack) {
		int tdam = getOption(2);
		int tnbt = getOption(3);
		int tOreDict = getOption(1);
		// Returns on the first sample slot that matches; empty slots never match.
		for(int i = 0; i < slots.length; i++) {
			if(compareItems(tstack, slots[i], tdam, tnbt, tOreDict, 0)) {
				return true;
			}
		}
		return false;
	}

	private static boolean compareItems(ItemStack a, ItemStack b, int tdam, int tnbt, int tOreDict, int tName) {
		if(a == null || b == null) return false;

		if(tName == 1 && a.func_77977_a() == b.func_77977_a()) {
			return true;
		}

		// The same-item test comes first; if the damage or tag test fails, the stack can still
		// match through the ore dictionary below.
		if(a.func_77973_b() == b.func_77973_b()) {
			// Items with subtypes must share the same damage value in modes 1 and 2
			boolean subtypeMatch = !(a.func_77981_g() || b.func_77981_g()) || a.func_77960_j() == b.func_77960_j();
			boolean damageMatch;
			// Damage modes: 1 needs equal damage only when either stack has subtypes, 2 adds a
			// further per-stack check on top of that rule, 3 always needs equal damage, and any
			// other value ignores damage.
			switch(tdam) {
				case 1:
					damageMatch = subtypeMatch;
					break;
				case 2:
					damageMatch = (!a.func_77984_f() && !b.func_77984_f() || a.func_77951_h() == b.func_77951_h()) && subtypeMatch;
					break;
				case 3:
					damageMatch = a.func_77960_j() == b.func_77960_j();
					break;
				default:
					damageMatch = true;
					break;
			}
			// With tnbt non-zero, both stacks must lack a tag or carry equal tags.
			if(damageMatch && (tnbt == 0 || a.func_77942_o() == b.func_77942_o()
					&& (!a.func_77942_o() || a.field_77990_d.equals(b.field_77990_d)))) {
				return true;
			}
		}

		// Mode 0 turns ore dictionary matching off.
		if(tOreDict == 0) {
			return false;
		}
		int[] oreA = OreDictionary.getOreIDs(a);
		int[] oreB = OreDictionary.getOreIDs(b);

		if(tOreDict == 1) {
			// Mode 1 matches on any shared ore ID, e.g. {3, 7} against {7, 9}.
			for(int i = 0; i < oreA.length; i++) {
				for(int j = 0; j < oreB.length; j++) {
					if(oreA[i] == oreB[j]) return true;
				}
			}
		} else if(tOreDict == 2) {
			// Mode 2 needs identical ID sets: {3, 7} and {7, 3} sort into the same order and
			// match, while {3} against {3, 7} fails on length.
			if(oreA.length != oreB.length) return false;
			Arrays.sort(oreA);
			Arrays.sort(oreB);
			boolean match = true;
			for(int i = 0; i < oreA.length; i++) {
				if(oreA[i] != oreB[i]) {
					match = false;
					break;
				}
			}
			if(match) return true;
		}
		return false;
	}

}
