/*
 * Item form of the miner block whose only setup is setting field_77777_bU to 1.
 */
package velviria.light.item;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;

public class ItemBlockMiner extends ItemBlock
{
	public ItemBlockMiner(Block block) {
		super(block);
		field_77777_bU = 1;
	}
}
