// Stand-in for the host (Minecraft 1.7.10 / Forge): a crafting grid.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class InventoryCrafting implements IInventory
{
	private final ItemStack[] grid;
	private final int width;

	/**
	 * The container is ignored, so unlike Minecraft no grid change is reported to it when slots
	 * are set or taken.
	 */
	public InventoryCrafting(Container container, int width, int height)
	{
		this.grid = new ItemStack[width * height];
		this.width = width;
	}

	public int getWidth() { return width; }

	public ItemStack getStackInRowAndColumn(int x, int y)
	{
		return x >= 0 && x < width && y >= 0 && x + y * width < grid.length ? grid[x + y * width] : null;
	}

	public int func_70302_i_() { return grid.length; }
	public ItemStack func_70301_a(int slot) { return slot < grid.length ? grid[slot] : null; }

	public ItemStack func_70298_a(int slot, int amount)
	{
		if (grid[slot] == null) return null;
		ItemStack taken = grid[slot].func_77979_a(amount);
		if (grid[slot].field_77994_a <= 0) grid[slot] = null;
		return taken;
	}

	public ItemStack func_70304_b(int slot)
	{
		ItemStack stack = grid[slot];
		grid[slot] = null;
		return stack;
	}

	public void func_70299_a(int slot, ItemStack stack) { grid[slot] = stack; }
	public String func_145825_b() { return "container.crafting"; }
	public boolean func_145818_k_() { return false; }
	public int func_70297_j_() { return 64; }
	public void func_70296_d() {}
	public boolean func_70300_a(EntityPlayer player) { return true; }
	public void func_70295_k_() {}
	public void func_70305_f() {}
	public boolean func_94041_b(int slot, ItemStack stack) { return true; }
}
