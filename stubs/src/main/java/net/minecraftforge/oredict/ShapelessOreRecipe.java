// Stand-in for the host (Minecraft 1.7.10 / Forge): a shapeless recipe whose ingredients may be ore names.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

public class ShapelessOreRecipe implements IRecipe {

	private ItemStack output;
	// Each entry is an ItemStack or the list of stacks of an ore name.
	private List<Object> input = new ArrayList<Object>();

	/** Ingredients: ItemStacks, Items, Blocks or ore names, one entry per item. */
	public ShapelessOreRecipe(ItemStack result, Object... recipe) {
		output = result.func_77946_l();
		for (Object in : recipe) {
			if (in instanceof ItemStack) input.add(((ItemStack) in).func_77946_l());
			else if (in instanceof Item) input.add(new ItemStack((Item) in));
			else if (in instanceof Block) input.add(new ItemStack((Block) in));
			else if (in instanceof String) input.add(OreDictionary.getOres((String) in));
			else throw new RuntimeException("Invalid shapeless ore recipe ingredient: " + in);
		}
	}

	/** Each filled slot uses up one ingredient it matches, and no ingredient may be left over. */
	@Override
	public boolean func_77569_a(InventoryCrafting inv, World world) {
		List<Object> required = new ArrayList<Object>(input);
		for (int i = 0; i < inv.func_70302_i_(); i++) {
			ItemStack slot = inv.func_70301_a(i);
			if (slot == null) continue;
			boolean found = false;
			for (Iterator<Object> it = required.iterator(); it.hasNext();) {
				if (ShapedOreRecipe.ingredientMatches(it.next(), slot)) {
					it.remove();
					found = true;
					break;
				}
			}
			if (!found) return false;
		}
		return required.isEmpty();
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting inv) {
		return output.func_77946_l();
	}
}
