/*
 * Plain card item with the texture name "c9light:card"; its func_77659_a returns the same stack
 * without doing anything else.
 */
package velviria.light.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemCard extends Item
{
	public ItemCard() {
		func_111206_d("c9light:card");
	}
	
	public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer player) {
		return itemstack;
	}
}
