// Stand-in for the host (Minecraft 1.7.10 / Forge): a shaped recipe whose ingredients may be ore names; matches its shape or the shape mirrored anywhere in the grid.
package net.minecraftforge.oredict;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

public class ShapedOreRecipe implements IRecipe {

	// The crafting grid is at most 3 by 3.
	private static final int GRID = 3;

	private ItemStack output;
	// Each entry is null (an empty cell), an ItemStack, or the list of stacks of an ore name.
	private Object[] input;
	private int width = 0;
	private int height = 0;
	private boolean mirrored = true;

	/**
	 * An optional Boolean (mirrored), the shape's rows (Strings or one String[]), then pairs of a
	 * character and its ingredient: an ItemStack, Item, Block or ore name. A space is an empty
	 * cell.
	 */
	public ShapedOreRecipe(ItemStack result, Object... recipe) {
		output = result.func_77946_l();
		int idx = 0;
		if (recipe[idx] instanceof Boolean) {
			mirrored = (Boolean) recipe[idx++];
		}
		String shape = "";
		if (recipe[idx] instanceof String[]) {
			for (String row : (String[]) recipe[idx++]) {
				width = row.length();
				shape += row;
				height++;
			}
		} else {
			while (recipe[idx] instanceof String) {
				String row = (String) recipe[idx++];
				width = row.length();
				shape += row;
				height++;
			}
		}
		Map<Character, Object> keys = new HashMap<Character, Object>();
		for (; idx < recipe.length; idx += 2) {
			Character key = (Character) recipe[idx];
			Object in = recipe[idx + 1];
			if (in instanceof ItemStack) keys.put(key, ((ItemStack) in).func_77946_l());
			else if (in instanceof Item) keys.put(key, new ItemStack((Item) in));
			else if (in instanceof Block) keys.put(key, new ItemStack((Block) in, 1, OreDictionary.WILDCARD_VALUE));
			else if (in instanceof String) keys.put(key, OreDictionary.getOres((String) in));
			else throw new RuntimeException("Invalid shaped ore recipe ingredient: " + in);
		}
		input = new Object[width * height];
		for (int i = 0; i < shape.length(); i++) {
			input[i] = keys.get(shape.charAt(i));
		}
	}

	@Override
	public boolean func_77569_a(InventoryCrafting inv, World world) {
		for (int x = 0; x <= GRID - width; x++) {
			for (int y = 0; y <= GRID - height; y++) {
				if (checkMatch(inv, x, y, false)) return true;
				if (mirrored && checkMatch(inv, x, y, true)) return true;
			}
		}
		return false;
	}

	/** Every cell of the grid must hold what the shape, placed at (startX, startY), asks there. */
	private boolean checkMatch(InventoryCrafting inv, int startX, int startY, boolean mirror) {
		for (int x = 0; x < GRID; x++) {
			for (int y = 0; y < GRID; y++) {
				int subX = x - startX;
				int subY = y - startY;
				Object target = null;
				if (subX >= 0 && subY >= 0 && subX < width && subY < height) {
					target = mirror ? input[width - subX - 1 + subY * width] : input[subX + subY * width];
				}
				if (!ingredientMatches(target, inv.getStackInRowAndColumn(x, y))) return false;
			}
		}
		return true;
	}

	/** An empty cell matches only an empty slot; an ore list matches any of its stacks. */
	@SuppressWarnings("unchecked")
	static boolean ingredientMatches(Object target, ItemStack slot) {
		if (target == null || slot == null) return target == null && slot == null;
		if (target instanceof ItemStack) return OreDictionary.itemMatches((ItemStack) target, slot, false);
		for (ItemStack ore : (List<ItemStack>) target) {
			if (OreDictionary.itemMatches(ore, slot, false)) return true;
		}
		return false;
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting inv) {
		return output.func_77946_l();
	}
}
