// Stand-in for the host (Minecraft 1.7.10 / Forge): the item of a block with colours (wool, stained glass), placing its damage as metadata.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemCloth extends ItemBlock
{
	public ItemCloth(Block block)
	{
		super(block);
	}

	@Override
	public int func_77647_b(int damage) { return damage; }
}
