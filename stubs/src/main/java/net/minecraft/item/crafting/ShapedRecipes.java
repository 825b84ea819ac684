// Stand-in for the host (Minecraft 1.7.10 / Forge): a shaped recipe of exact item stacks, matched anywhere in the grid and mirrored.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ShapedRecipes implements IRecipe
{
	public final int field_77576_b;
	public final int field_77577_c;
	public final ItemStack[] field_77574_d;
	private final ItemStack output;

	public ShapedRecipes(int width, int height, ItemStack[] items, ItemStack output)
	{
		field_77576_b = width;
		field_77577_c = height;
		field_77574_d = items;
		this.output = output;
	}

	public ItemStack func_77572_b(InventoryCrafting grid) { return output.func_77946_l(); }

	public boolean func_77569_a(InventoryCrafting grid, World world)
	{
		// The grid is taken as square, with its width as its side; the game's own shaped recipe
		// always scans a fixed 3x3 grid.
		int size = grid.getWidth();
		for (int x = 0; x <= size - field_77576_b; x++)
			for (int y = 0; y <= size - field_77577_c; y++)
				if (matches(grid, x, y, false) || matches(grid, x, y, true)) return true;
		return false;
	}

	private boolean matches(InventoryCrafting grid, int offX, int offY, boolean mirror)
	{
		int size = grid.getWidth();
		for (int x = 0; x < size; x++)
			for (int y = 0; y < size; y++)
			{
				int rx = x - offX, ry = y - offY;
				ItemStack wanted = null;
				if (rx >= 0 && ry >= 0 && rx < field_77576_b && ry < field_77577_c)
					wanted = field_77574_d[(mirror ? field_77576_b - 1 - rx : rx) + ry * field_77576_b];
				if (!sameIngredient(wanted, grid.getStackInRowAndColumn(x, y))) return false;
			}
		return true;
	}

	static boolean sameIngredient(ItemStack wanted, ItemStack given)
	{
		if (wanted == null || given == null) return wanted == given;
		return wanted.func_77973_b() == given.func_77973_b() && (wanted.func_77960_j() == 32767 || wanted.func_77960_j() == given.func_77960_j());
	}
}
