// Stand-in for the host (Minecraft 1.7.10 / Forge): a shapeless recipe of exact item stacks.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ShapelessRecipes implements IRecipe
{
	private final ItemStack output;
	public final List field_77579_b;

	public ShapelessRecipes(ItemStack output, List items)
	{
		this.output = output;
		field_77579_b = items;
	}

	public ItemStack func_77572_b(InventoryCrafting grid) { return output.func_77946_l(); }

	public boolean func_77569_a(InventoryCrafting grid, World world)
	{
		List left = new ArrayList(field_77579_b);
		for (int i = 0; i < grid.func_70302_i_(); i++)
		{
			ItemStack given = grid.func_70301_a(i);
			if (given == null) continue;
			boolean found = false;
			for (Object o : left)
			{
				if (ShapedRecipes.sameIngredient((ItemStack)o, given))
				{
					left.remove(o);
					found = true;
					break;
				}
			}
			if (!found) return false;
		}
		return left.isEmpty();
	}
}
