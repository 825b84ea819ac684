/*
 * Card item with the texture name "c9light:cardAugment"; func_77659_a returns the stack untouched,
 * and doesSneakBypassUse returns true for every position and player.
 */
package velviria.light.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemCardAugment extends Item
{
	public ItemCardAugment() {
		func_111206_d("c9light:cardAugment");
	}
	
	@Override
	public boolean doesSneakBypassUse(World world, int x, int y, int z, EntityPlayer player) {
		return true;
	}
	
	public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer player) {
		return itemstack;
	}
}
