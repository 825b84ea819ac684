/*
 * Item form of the second laser prism block: damage 0, 1 and 2 give the high, medium and low
 * suffixes on the base name, and icons come from the block's func_149691_a with side 0.
 */
package velviria.light.item;

import velviria.light.C9Light;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public class ItemBlockLaserPrism2 extends ItemBlock
{
	public ItemBlockLaserPrism2(Block block) {
		super(block);
		func_77627_a(true);
	}
	
	@Override
	public int func_77647_b(int damageValue) {
		// Unlike the amplifier and emitter item blocks, this returns 0 whatever damage value it is
		// given.
		return 0;
	}
	
	public IIcon func_77617_a(int damageValue) {
		return C9Light.laserPrism2.func_149691_a(0,damageValue);
	}
	
	@Override
	public String func_77667_c(ItemStack stack) {
        // Any value other than 0, 1 or 2, such as 3, gives ".unknown".
        switch (stack.func_77960_j()) {
        
		case 0:return super.func_77658_a() + ".high";
		case 1:return super.func_77658_a() + ".medium";
		case 2:return super.func_77658_a() + ".low";

		default:return super.func_77658_a() + ".unknown";
        }
	}
}
