/*
 * Card item that keeps an order inventory in its stack's tag data. getInventory rebuilds that
 * inventory through an ItemStackAccessor, and the info hook reads the stored data straight from
 * the stack. func_77659_a opens the order GUI at the player's position, with each coordinate
 * passed through MathHelper.func_76128_c.
 */
package velviria.light.item;

import velviria.ItemStackAccessor;
import velviria.light.C9Light;
import velviria.light.gui.GuiHandler;
import velviria.light.inventory.InventoryOrder;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class ItemCardSmart extends Item
{
	public ItemCardSmart() {
		field_77777_bU = 1;
		func_111206_d("c9light:cardSmart");
	}
	
	public InventoryOrder getInventory(ItemStackAccessor access) {
		InventoryOrder result = null;
		// Only a stack that already has a tag is parsed. A parse that throws
		// IllegalArgumentException is logged and leaves result null, so a fresh InventoryOrder is
		// built on the same accessor instead.
		if(access.getItemStack().field_77990_d!=null) {
			try {
				result = InventoryOrder.readFromItemStack(access);
			} catch(IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
		if(result==null) result = new InventoryOrder(access);
		// This runs on both the parsed path and the fresh path: whenever func_82837_s holds, the
		// inventory takes its name from the stack's func_82833_r.
		if(access.getItemStack().func_82837_s()) result.setName(access.getItemStack().func_82833_r());
		return result;
	}

	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List subInfo, boolean advanced) {
		if(stack.func_77942_o()) {
			// Passes null where getInventory passes an accessor, and runs only when func_77942_o
			// holds for the stack.
			InventoryOrder.readFromItemStackInternal(stack, null).addInformation(subInfo);
		}
	}
	
	@Override
	public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer player) {
		player.openGui(C9Light.instance, GuiHandler.guiOrderID, world, MathHelper.func_76128_c(player.field_70165_t), MathHelper.func_76128_c(player.field_70163_u), MathHelper.func_76128_c(player.field_70161_v));
		return itemstack;
	}
}
