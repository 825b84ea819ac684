/*
 * Item form of the second laser emitter block: the damage value chooses both the icon, taken from
 * the block's func_149691_a with side 0, and a colour suffix on the base name.
 */
package velviria.light.item;

import velviria.light.C9Light;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public class ItemBlockLaserEmitter2 extends ItemBlock
{
	public ItemBlockLaserEmitter2(Block block) {
		super(block);
		func_77627_a(true);
	}
	
	@Override
	public int func_77647_b(int damageValue) {
		return damageValue;
	}
	
	public IIcon func_77617_a(int damageValue) {
		// Side 0 is always passed, so only the damage value changes which icon the block returns.
		return C9Light.laserEmitter2.func_149691_a(0,damageValue);
	}
	
	@Override
	public String func_77667_c(ItemStack stack) {
        // Values 0 to 3 map to infrared, red, green and blue, and any other value ends in
        // ".unknown"; for example, damage 4 gives the base name plus ".unknown".
        switch (stack.func_77960_j()) {
		case 0:return super.func_77658_a() + ".infrared";
		case 1:return super.func_77658_a() + ".red";
		case 2:return super.func_77658_a() + ".green";
		case 3:return super.func_77658_a() + ".blue";

		default:return super.func_77658_a() + ".unknown";
        }
	}
}
