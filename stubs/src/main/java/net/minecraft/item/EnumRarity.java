// Stand-in for the host (Minecraft 1.7.10 / Forge): item rarity and its name colour.
package net.minecraft.item;

import net.minecraft.util.EnumChatFormatting;

public enum EnumRarity
{
	common(EnumChatFormatting.WHITE);

	public final EnumChatFormatting field_77937_e;

	EnumRarity(EnumChatFormatting color)
	{
		field_77937_e = color;
	}
}
