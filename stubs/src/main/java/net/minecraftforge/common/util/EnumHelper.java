// Stand-in for the host (Minecraft 1.7.10 / Forge): adds constants to the game's enums at run time.
package net.minecraftforge.common.util;

import net.minecraft.item.ItemArmor;

public class EnumHelper {

	public static ItemArmor.ArmorMaterial addArmorMaterial(String name, int durability, int[] reductionAmounts, int enchantability) {
		return ItemArmor.ArmorMaterial.create(name, durability, reductionAmounts, enchantability);
	}
}
