// Stand-in for the host (Minecraft 1.7.10 / Forge): the list of crafting recipes and the grid match.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class CraftingManager
{
	private static final CraftingManager instance = new CraftingManager();
	private final List<IRecipe> recipes = new ArrayList<IRecipe>();

	public static CraftingManager getInstance() { return instance; }

	public List<IRecipe> getRecipeList() { return recipes; }

	public void addRecipe(IRecipe recipe) { recipes.add(recipe); }

	/** Rows of characters, then pairs of a character and its Item, Block or ItemStack. */
	public ShapedRecipes addRecipe(ItemStack output, Object... params)
	{
		List<String> rows = new ArrayList<String>();
		// Rows come only as separate Strings; Minecraft also takes one String[] here.
		int i = 0;
		while (i < params.length && params[i] instanceof String) rows.add((String)params[i++]);
		Map<Character, ItemStack> keys = new HashMap<Character, ItemStack>();
		for (; i + 1 < params.length; i += 2) keys.put((Character)params[i], toStack(params[i + 1]));
		int width = rows.isEmpty() ? 0 : rows.get(0).length();
		ItemStack[] items = new ItemStack[width * rows.size()];
		for (int y = 0; y < rows.size(); y++)
			for (int x = 0; x < width; x++)
			{
				ItemStack key = keys.get(rows.get(y).charAt(x));
				items[x + y * width] = key == null ? null : key.func_77946_l();
			}
		ShapedRecipes recipe = new ShapedRecipes(width, rows.size(), items, output);
		recipes.add(recipe);
		return recipe;
	}

	public void addShapelessRecipe(ItemStack output, Object... params)
	{
		List<ItemStack> items = new ArrayList<ItemStack>();
		for (Object o : params) items.add(toStack(o));
		recipes.add(new ShapelessRecipes(output, items));
	}

	static ItemStack toStack(Object o)
	{
		if (o instanceof ItemStack) return ((ItemStack)o).func_77946_l();
		if (o instanceof Item) return new ItemStack((Item)o);
		if (o instanceof Block) return new ItemStack((Block)o, 1, 32767);
		throw new IllegalArgumentException("Invalid recipe ingredient: " + o);
	}

	public ItemStack findMatchingRecipe(InventoryCrafting grid, World world)
	{
		// Minecraft first tries combining two damaged copies of a tool into a repaired one; here
		// only the listed recipes are tried.
		for (IRecipe recipe : recipes)
		{
			if (recipe.func_77569_a(grid, world)) return recipe.func_77572_b(grid);
		}
		return null;
	}
}
