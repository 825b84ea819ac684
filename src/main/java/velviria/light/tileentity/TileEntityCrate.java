package velviria.light.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;

/**
 * A 21-slot inventory. The contents are written to their own tag by writeToNBTInternal, which the
 * crate item carries when the block is broken, and read back by readFromNBTInternal when it is
 * placed.
 */
public class TileEntityCrate extends TileEntity implements IInventory {

	private ItemStack[] items = new ItemStack[21];

	/**
	 * Replaces every slot with the contents in the tag; slots the tag does not name end up empty.
	 */
	public void readFromNBTInternal(NBTTagCompound tag) {
		items = new ItemStack[items.length];
		NBTTagList list = tag.func_150295_c("Items", 10);
		for (int i = 0; i < list.func_74745_c(); i++) {
			NBTTagCompound element = list.func_150305_b(i);
			int index = element.func_74771_c("Slot") & 255;
			if (index < items.length) {
				items[index] = ItemStack.func_77949_a(element);
			}
		}
	}

	/**
	 * Writes the filled slots. An empty crate writes nothing and returns false, so its item carries
	 * no tag and is equal to a freshly crafted one.
	 */
	public boolean writeToNBTInternal(NBTTagCompound tag) {
		NBTTagList list = new NBTTagList();
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				NBTTagCompound element = new NBTTagCompound();
				element.func_74774_a("Slot", (byte)i);
				items[i].func_77955_b(element);
				list.func_74742_a(element);
			}
		}
		if (list.func_74745_c() == 0) return false;
		tag.func_74782_a("Items", list);
		return true;
	}

	public int countEmptySlots() {
		int count = 0;
		for (ItemStack stack : items) {
			if (stack == null) count++;
		}
		return count;
	}

	@Override
	public boolean canUpdate() {
		return false;
	}

	@Override
	public void func_145839_a(NBTTagCompound tag) {
		super.func_145839_a(tag);
		readFromNBTInternal(tag);
	}

	@Override
	public void func_145841_b(NBTTagCompound tag) {
		super.func_145841_b(tag);
		writeToNBTInternal(tag);
	}

	@Override
	public int func_70302_i_() {
		return items.length;
	}

	@Override
	public ItemStack func_70301_a(int slot) {
		return items[slot];
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount) {
		if (items[slot] == null) return null;
		ItemStack taken = amount >= items[slot].field_77994_a ? items[slot] : items[slot].func_77979_a(amount);
		if (taken == items[slot]) items[slot] = null;
		func_70296_d();
		return taken;
	}

	@Override
	public ItemStack func_70304_b(int slot) {
		ItemStack stack = items[slot];
		items[slot] = null;
		return stack;
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack) {
		items[slot] = stack;
		func_70296_d();
	}

	@Override
	public String func_145825_b() {
		return "container.c9light.crate";
	}

	@Override
	public boolean func_145818_k_() {
		return false;
	}

	@Override
	public int func_70297_j_() {
		return 64;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
		// Usable while this crate is still the tile entity in its cell and the player within 8 blocks.
		if (field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e) != this) return false;
		return player.func_70092_e(field_145851_c + 0.5D, field_145848_d + 0.5D, field_145849_e + 0.5D) <= 64.0D;
	}

	@Override
	public void func_70295_k_() {
	}

	@Override
	public void func_70305_f() {
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack) {
		return true;
	}
}
