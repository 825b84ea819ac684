/*
 * Wraps the order settings kept on an item stack: an optional custom name and one integer option,
 * default 0x03, read from and written to the stack's NBT. readFromItemStack builds an instance
 * from the accessor's current stack; setters change only the fields, and doSaveContents must be
 * called to merge them into the tag of core's stack. addInformation turns option 0 into a
 * localized tooltip line.
 */
package velviria.light.inventory;

import velviria.ItemStackAccessor;

import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class InventoryOrder {
	private String name = null;
	private ItemStackAccessor core;
	
	private int[] options;
	
	public InventoryOrder(ItemStackAccessor core) {
		this.core = core;
		options = new int[1];
		options[0] = 0x03;	//Default order option
	}
	
	public void setName(String newName) {
		name = newName;
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * Indices at or past the array length are ignored on set and read back as 0; only index 0
	 * exists.
	 */
	public void setOption(int i, int value) {
		if (i < options.length) {
			options[i] = value;
		}
	}
	
	public int getOption(int i) {
		if (i < options.length) {
			return options[i];
		}
		return 0;
	}
	
	public static InventoryOrder readFromItemStack(ItemStackAccessor access) throws IllegalArgumentException {
		return readFromItemStackInternal(access.getItemStack(), access);
	}
	
	public static InventoryOrder readFromItemStackInternal(ItemStack stack, ItemStackAccessor access) {
		NBTTagCompound tag = stack.func_77978_p();
		InventoryOrder result = new InventoryOrder(access);
		if (tag != null) {
			if (tag.func_74764_b("CustomName")) {
				result.name = tag.func_74779_i("CustomName");
			}
			for (int i=0;i<result.options.length;i++) {
				// Only Opt keys present override the default, so a tag without Opt0 keeps 0x03.
				if (tag.func_74764_b("Opt"+i)) {
					result.options[i] = tag.func_74762_e("Opt"+i);
				}
			}
		}
		return result;
	}

	public void doSaveContents() {
        NBTTagCompound tag;

        // Reuses the existing tag so other keys on the stack survive; setting it back covers the
        // newly created case.
        if(core.getItemStack().func_77942_o()){
            tag = core.getItemStack().func_77978_p();
        }else{
            tag = new NBTTagCompound();
        }
        writeToNBT(tag);
        core.getItemStack().func_77982_d(tag);
	}
	
	private void writeToNBT(NBTTagCompound tag) {
		if (name != null) {
			tag.func_74778_a("CustomName", name);
		}
		for (int i=0;i<options.length;i++) {
			tag.func_74768_a("Opt"+i, options[i]);
		}
	}
	
	@SuppressWarnings("unchecked")
	public void addInformation(List subInfo) {
		// The key is built from the raw option value, e.g. 3 gives gui.c9light.button.order.3.
		subInfo.add(I18n.func_135052_a("gui.c9light.button.order." + getOption(0), new Object[0]));
	}
	
}
