/*
 * Item form of the proxy conduit block: icons come from the block by damage value, and the info
 * list gets one gray line naming which of Item, Fluid and Energy the low damage bits select.
 */
package velviria.light.item;

import velviria.light.C9Light;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;

public class ItemBlockProxyConduit extends ItemBlock
{
	public ItemBlockProxyConduit(Block block) {
		super(block);
		func_77627_a(true);
	}
	@Override
	public int func_77647_b(int damageValue) {
		return damageValue;
	}
	public IIcon func_77617_a(int damageValue) {
		return C9Light.proxyConduit.func_149691_a(0,damageValue);
	}
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List subInfo, boolean advanced) {
		// Only the low three bits count: 1 is Item, 2 is Fluid and 4 is Energy. For example,
		// damage 13 masks to 5 and gives "Item, Energy", while a masked value of 0 adds no line at
		// all.
		switch (stack.func_77960_j() & 7) {
		case 1:
			subInfo.add(EnumChatFormatting.GRAY + "Item");
			break;
		case 2:
			subInfo.add(EnumChatFormatting.GRAY + "Fluid");
			break;
		case 3:
			subInfo.add(EnumChatFormatting.GRAY + "Item, Fluid");
			break;
		case 4:
			subInfo.add(EnumChatFormatting.GRAY + "Energy");
			break;
		case 5:
			subInfo.add(EnumChatFormatting.GRAY + "Item, Energy");
			break;
		case 6:
			subInfo.add(EnumChatFormatting.GRAY + "Fluid, Energy");
			break;
		case 7:
			subInfo.add(EnumChatFormatting.GRAY + "Item, Fluid, Energy");
			break;
		}
	}
}
