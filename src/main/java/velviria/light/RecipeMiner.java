/*
 * Defines a 3x3 shaped recipe for the miner whose crafted result carries over the enchantments of
 * the matching tool placed in the grid.
 */
package velviria.light;

import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.nbt.NBTTagCompound;

public class RecipeMiner extends ShapedRecipes {
	
	public RecipeMiner() {
		super(
				/* Width: */ 3,
				/* Height: */ 3,
				/* Items: */ new ItemStack[] {
						new ItemStack(Items.field_151043_k), new ItemStack(C9Light.cardAugment), new ItemStack(Items.field_151043_k), 
						new ItemStack(Items.field_151133_ar), new ItemStack(Items.field_151046_w), new ItemStack(Items.field_151133_ar),
						new ItemStack(Items.field_151042_j), new ItemStack(C9Light.laserEmitter2, 1, 0), new ItemStack(Items.field_151042_j)
				},
				/* Result:  */ new ItemStack(C9Light.miner));
	}
	
	/** Gives the result a new tag, copying over the enchantments of the first enchanted pickaxe found in the crafting grid.
	 */
	@Override
    public ItemStack func_77572_b(InventoryCrafting inventory){
		// The base recipe supplies the miner stack, and its tag is then replaced outright rather
		// than merged.
		ItemStack result = super.func_77572_b(inventory);
		NBTTagCompound tag = new NBTTagCompound();
		// Scans every slot and stops at the first stack of the centre item's type that has an
		// enchantment list, storing that list under "ench". If none is found, the result keeps an
		// empty tag.
		for (int i = 0; i < inventory.func_70302_i_(); i++)
		{
			ItemStack stack = inventory.func_70301_a(i);
			if (stack != null && stack.func_77973_b() == Items.field_151046_w && stack.func_77986_q() != null){
				tag.func_74782_a("ench", stack.func_77986_q().func_74737_b());
				break;
			}
		}
		result.field_77990_d = tag;
		
		return result;
	}
}
