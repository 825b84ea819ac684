/*
 * Plain item whose only setup is the texture name "c9light:siliconChip".
 */
package velviria.light.item;

import net.minecraft.item.Item;

public class ItemSiliconChip extends Item
{
	public ItemSiliconChip() {
		func_111206_d("c9light:siliconChip");
	}
}
