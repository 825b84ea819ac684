// Stand-in for the host (Minecraft 1.7.10 / Forge): the host's part of a player's actions and of the server's tick, which the mod does not call but is driven through.
package net.minecraft.server;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;

public class Host
{
	/** One server tick: the tick events around the world's own tick. */
	public static void tick(World world)
	{
		FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		world.tick();
		FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	public static void tick(World world, int ticks)
	{
		for (int i = 0; i < ticks; i++) tick(world);
	}

	/** Right-click on a face of the block at x, y, z: the held item's first use, the block, then the held item's use (which places an ItemBlock). */
	public static boolean rightClick(EntityPlayer player, int x, int y, int z, int side)
	{
		World world = player.field_70170_p;
		ItemStack stack = player.func_71045_bC();
		if (stack != null && stack.func_77973_b().onItemUseFirst(stack, player, world, x, y, z, side, 0.5F, 0.5F, 0.5F)) return true;
		boolean bypass = stack == null || stack.func_77973_b().doesSneakBypassUse(world, x, y, z, player);
		if ((!player.func_70093_af() || bypass) && world.func_147439_a(x, y, z).func_149727_a(world, x, y, z, player, side, 0.5F, 0.5F, 0.5F)) return true;
		if (stack == null) return false;
		boolean used = stack.func_77973_b().func_77648_a(stack, player, world, x, y, z, side, 0.5F, 0.5F, 0.5F);
		dropEmpty(player);
		return used;
	}

	/** Places the held ItemBlock stack in the (empty) cell x, y, z, as a click on that cell does. */
	public static boolean place(EntityPlayer player, int x, int y, int z)
	{
		return rightClick(player, x, y, z, 1);
	}

	/** Right-click in the air with the held item. */
	public static void useItem(EntityPlayer player)
	{
		ItemStack stack = player.func_71045_bC();
		if (stack == null) return;
		ItemStack result = stack.func_77973_b().func_77659_a(stack, player.field_70170_p, player);
		player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, result);
		dropEmpty(player);
	}

	/** Right-click on an entity with the held item. */
	public static boolean rightClickEntity(EntityPlayer player, EntityLivingBase target)
	{
		ItemStack stack = player.func_71045_bC();
		return stack != null && stack.func_77973_b().func_111207_a(stack, player, target);
	}

	/** Left-click on an entity: the held item may take it over, else the entity is hit. */
	public static void attackEntity(EntityPlayer player, Entity target)
	{
		ItemStack stack = player.func_71045_bC();
		if (stack != null && stack.func_77973_b().onLeftClickEntity(stack, player, target)) return;
		target.func_70097_a(DamageSource.generic, 1.0F);
	}

	public static void leftClick(EntityPlayer player, int x, int y, int z)
	{
		World world = player.field_70170_p;
		world.func_147439_a(x, y, z).func_149699_a(world, x, y, z, player);
	}

	/** A player breaks the block: harvest notice, removal (which calls breakBlock), then drops. */
	public static boolean breakBlock(EntityPlayer player, int x, int y, int z)
	{
		World world = player.field_70170_p;
		ItemStack stack = player.func_71045_bC();
		if (stack != null && stack.func_77973_b().onBlockStartBreak(stack, x, y, z, player)) return false;
		Block block = world.func_147439_a(x, y, z);
		int meta = world.func_72805_g(x, y, z);
		block.func_149681_a(world, x, y, z, meta, player);
		boolean removed = block.removedByPlayer(world, player, x, y, z, true);
		if (removed)
		{
			block.func_149664_b(world, x, y, z, meta);
			block.func_149636_a(world, player, x, y, z, meta);
		}
		return removed;
	}

	/** A click on a slot of the open container. */
	public static ItemStack clickSlot(EntityPlayer player, int slot, int button, int mode)
	{
		return player.field_71070_bA.func_75144_a(slot, button, mode, player);
	}

	public static void closeGui(EntityPlayer player)
	{
		player.func_71053_j();
	}

	/** What a 3x3 crafting grid (row by row, null for empty) makes, or null. */
	public static ItemStack craft(World world, ItemStack... grid)
	{
		InventoryCrafting inventory = new InventoryCrafting(null, 3, 3);
		for (int i = 0; i < grid.length; i++) inventory.func_70299_a(i, grid[i]);
		return CraftingManager.getInstance().findMatchingRecipe(inventory, world);
	}

	private static void dropEmpty(EntityPlayer player)
	{
		ItemStack held = player.func_71045_bC();
		if (held != null && held.field_77994_a <= 0) player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
	}
}
