/*
 * Item form of a crate block whose list hook adds a single stack of size 1 with damage 21, the
 * same value passed to func_77656_e, and whose durability bar is always shown.
 */
package velviria.light.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlockCrate extends ItemBlock
{
	public ItemBlockCrate(Block block) {
		super(block);
		func_77625_d(1);
		func_77656_e(21); 
	}
	
	@Override
    public void func_150895_a(Item item, CreativeTabs tab, List list) {
		list.add(new ItemStack(item, 1, 21));
	}

	@Override
	public boolean showDurabilityBar(ItemStack stack) {
		return true;
	}
}
