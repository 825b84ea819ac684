/*
 * Item form of the smart screen block: icons come from the block's func_149691_a by damage value,
 * and the name suffix is ".normal" for damage 0 and ".inverted" for damage 8.
 */
package velviria.light.item;

import velviria.light.C9Light;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public class ItemBlockScreenSmart extends ItemBlock
{
	public ItemBlockScreenSmart(Block block) {
		super(block);
		func_77627_a(true);
	}
	
	@Override
	public int func_77647_b(int damageValue) {
		return damageValue;
	}
	
	public IIcon func_77617_a(int damageValue) {
		return C9Light.screenS.func_149691_a(0,damageValue);
	}
	
	@Override
	public String func_77667_c(ItemStack stack) {
        // Values 1 to 7 and any value other than 0 or 8 fall through to ".unknown".
        switch (stack.func_77960_j()) {
        case 0:return super.func_77658_a() + ".normal";
        case 8:return super.func_77658_a() + ".inverted";

		default:return super.func_77658_a() + ".unknown";
        }
	}
}
