/*
 * Checks the mod's registered content in the running game. It crafts grids through Host.craft,
 * ticks the goggles' effect over hundreds of ticks, drives the debugger by clicks, and counts the
 * handlers' ticks. It also confirms that every texture, screen background and language key the mod
 * asks for is among the classpath resources. stack() and dye() build single items, and
 * assertCrafts turns a nine-character pattern into a grid. found() adds each absent resource path
 * to one set, so a single assertion at the end reports them all.
 */
package velviria.light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.server.Host;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

import velviria.light.gui.GuiHandler;
import velviria.light.tileentity.TileEntityBucketHolder;
import velviria.light.tileentity.TileEntityCrate;
import velviria.light.tileentity.TileEntityFlowBase;

/** Recipes, night goggles, the debugger, the tick and crafting handlers, and the resources the mod names. */
public class ItemsTest extends GameTest
{
	/**
	 * Anything that is not a Block is cast to Item, so other types throw ClassCastException.
	 */
	static ItemStack stack(Object thing, int damage)
	{
		return thing instanceof Block ? new ItemStack((Block)thing, 1, damage) : new ItemStack((Item)thing, 1, damage);
	}

	/**
	 * The same item that the flow and laser tests use as dye, at the given damage.
	 */
	static ItemStack dye(int damage)
	{
		return stack(Items.field_151100_aR, damage);
	}

	/** The grid is nine characters, row by row: a space is an empty cell, 'a' the first key and so on. */
	void assertCrafts(ItemStack expected, String grid, ItemStack... keys)
	{
		ItemStack[] cells = new ItemStack[9];
		// Each non-space character picks keys[c - 'a'], so "ababcbaba" puts a in the corners, b on
		// the edges and c in the centre; a letter beyond the keys given throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < 9; i++) cells[i] = grid.charAt(i) == ' ' ? null : keys[grid.charAt(i) - 'a'].func_77946_l();
		ItemStack out = Host.craft(world, cells);
		// The grid string is the failure message. Only the item and damage are compared, never the
		// count, so stack(laserCrystal, 2) expects damage 2.
		assertNotNull(grid, out);
		assertEquals(grid, expected.func_77973_b(), out.func_77973_b());
		assertEquals(grid, expected.func_77960_j(), out.func_77960_j());
	}

	@Test
	public void recipesGiveTheirOutputs()
	{
		ItemStack red = stack(Items.field_151137_ax, 0), iron = stack(Items.field_151042_j, 0), gold = stack(Items.field_151043_k, 0), torch = stack(Blocks.field_150429_aA, 0);
		assertCrafts(stack(C9Light.laserCrystal, 2), "ababcbaba", red, dye(2), stack(Items.field_151045_i, 0));
		assertCrafts(stack(C9Light.laserEmitter2, 2), "abacddaba", iron, gold, red, stack(C9Light.laserCrystal, 2));
		assertCrafts(stack(C9Light.laserAmplifier2, 3), " a aba a ", iron, stack(C9Light.laserCrystal, 3));
		// Turns prism damage 1 into 0 with dye 11.
		assertCrafts(stack(C9Light.laserPrism2, 0), "  b   a  ", stack(C9Light.laserPrism2, 1), dye(11));
		// Screen damage 0 with a torch to its right gives 8; screen 8 in the bottom middle with a
		// torch in the top middle gives 0 again.
		assertCrafts(stack(C9Light.screenS, 8), "ab       ", stack(C9Light.screenS, 0), torch);
		assertCrafts(stack(C9Light.screenS, 0), " b     a ", stack(C9Light.screenS, 8), torch);
		// With no electrum, copper, silver or plastic registered, gold, black and green dye and
		// glass panes stand in for them.
		assertCrafts(stack(C9Light.proxyConduit, 7), "abc      ", stack(C9Light.proxyConduit, 3), red, gold);
		assertCrafts(stack(C9Light.thermopile, 0), "ababcbaba", gold, red, iron);
		assertCrafts(stack(C9Light.siliconChip, 0), "aaabbbccc", dye(0), stack(Items.field_151128_bU, 0), red);
		assertCrafts(stack(C9Light.cardBasic, 0), "abcbdbebe", gold, dye(2), dye(4), stack(C9Light.siliconChip, 0), red);
		assertCrafts(stack(C9Light.flowItemSink, 0), " c aba   ", stack(Blocks.field_150347_e, 0), stack(C9Light.cardBasic, 0), stack(Blocks.field_150410_aZ, 0));
	}

	@Test
	public void nightGogglesKeepNightVisionWhileWorn()
	{
		for (Item goggles : new Item[] { C9Light.goggles, C9Light.gogglesI, C9Light.gogglesG, C9Light.gogglesD })
		{
			// Slot 3 of the armour array holds the goggles for the whole 300 ticks.
			player.field_71071_by.field_70460_b[3] = new ItemStack(goggles);
			Host.tick(world, 300);
			// After 300 worn ticks at least 225 ticks of the effect remain, so wearing keeps it
			// topped up rather than letting it count down from one grant.
			assertTrue(goggles.toString(), player.func_70660_b(Potion.field_76439_r).func_76459_b() >= 225);
			// Milk cures nothing that the goggles give.
			player.curePotionEffects(stack(Items.field_151117_aB, 0));
			assertNotNull(player.func_70660_b(Potion.field_76439_r));
			player.field_71071_by.field_70460_b[3] = null;
			// 230 ticks without the goggles are enough for whatever was left to run out.
			Host.tick(world, 230);
			assertNull(player.func_70660_b(Potion.field_76439_r));
		}
	}

	@Test
	public void debuggerTeleportsPrintsAndRemoves()
	{
		hold(new ItemStack(C9Light.debugger));
		world.func_147449_b(0, 5, 0, Blocks.field_150348_b);
		// With field_70125_A at 90, using the debugger must bring the player to y 6.1, just above
		// the top of the block at y 5.
		player.func_70107_b(0.5, 40, 0.5);
		player.field_70125_A = 90;
		Host.useItem(player);
		assertEquals(6.1, player.field_70163_u, 1e-9);
		place(C9Light.laserSensor2, 0, 2, 5, 0);
		hold(new ItemStack(C9Light.debugger));
		// func_70095_a(true) is what the next test lacks when its attack removes nothing.
		player.func_70095_a(true);
		Host.rightClick(player, 2, 5, 0, 1);
		// The first chat line carries the block's name and the meta read back from the world.
		assertEquals("Block: tile.c9light.laserSensor2, Meta: " + world.func_72805_g(2, 5, 0), player.chat.get(0));
		assertTrue(player.chat.get(1), player.chat.get(1).contains("C9Light.TileEntityLaserSensor2"));
		EntityPlayerMP other = new EntityPlayerMP(world, "Other");
		world.func_72838_d(other);
		Host.rightClickEntity(player, other);
		assertTrue(player.chat.get(2), player.chat.get(2).contains("Pos"));
		Host.attackEntity(player, other);
		assertFalse(other.func_70089_S());
		player.func_70095_a(false);
		// With sneaking off, breaking with the debugger clears the block, and no item entity may
		// appear within the box grown by 8 on each axis.
		Host.breakBlock(player, 2, 5, 0);
		assertTrue(world.func_147437_c(2, 5, 0));
		assertTrue(world.func_72872_a(EntityItem.class, player.field_70121_D.func_72314_b(8, 8, 8)).isEmpty());
	}

	@Test
	public void debuggerNeedsSneakToRemoveAnEntity()
	{
		hold(new ItemStack(C9Light.debugger));
		EntityPlayerMP other = new EntityPlayerMP(world, "Other");
		world.func_72838_d(other);
		Host.attackEntity(player, other);
		assertTrue(other.func_70089_S());
		// Without sneaking, the attack leaves the other player alive at a health of 20.
		assertEquals(20.0F, other.func_110143_aJ(), 0);
	}

	@Test
	public void handlersCountServerTicksAndTakeCraftingEvents()
	{
		// tickCount is static and shared by every test in this JVM, so only the difference across
		// these ticks is checked.
		long before = HandlerTick.tickCount;
		Host.tick(world, 5);
		// Each tick posts two events, its start and its end, and each counts.
		assertEquals(10, HandlerTick.tickCount - before);
		boolean craft = false;
		// Scans the FML bus's listeners for any HandlerCraft instance.
		for (Object listener : FMLCommonHandler.instance().bus().listeners()) craft |= listener instanceof HandlerCraft;
		assertTrue(craft);
	}

	@Test
	public void resourcesHoldEveryIconTextureAndName() throws Exception
	{
		final Set<String> missing = new TreeSet<String>();
		// Each block and item registers its icons through a callback that records absent textures
		// and returns null in place of an icon.
		for (Block block : GameRegistry.blocks().values()) block.func_149651_a(name -> found(missing, "textures/blocks/", name));
		for (Item item : GameRegistry.items().values()) item.func_94581_a(name -> found(missing, "textures/items/", name));
		for (Item goggles : new Item[] { C9Light.goggles, C9Light.gogglesI, C9Light.gogglesG, C9Light.gogglesD })
			found(missing, "", goggles.getArmorTexture(new ItemStack(goggles), player, 0, null));
		place(C9Light.bucketHolder, 0, 8, 5, 8);
		hold(new ItemStack(Items.field_151133_ar));
		Host.rightClick(player, 8, 5, 8, 1);
		// The bucket holder's texture name is built from getBucketType() after a bucket has been
		// right-clicked into it.
		found(missing, "", "c9light:textures/blocks/bucketHolder" + ((TileEntityBucketHolder)world.func_147438_o(8, 5, 8)).getBucketType() + ".png");
		// The backgrounds of the screens that GuiHandler builds for a crate, a flow node and the held cards.
		place(C9Light.crate, 0, 6, 5, 6);
		place(C9Light.flowItemSink, 0, 4, 5, 4);
		// Each row holds a GUI id, the item to hold (null for an empty hand) and the x and z of
		// the block at y 5: 6 for the crate, 4 for the sink, 0 for held cards.
		for (Object[] gui : new Object[][] { { GuiHandler.guiCrateID, null, 6 }, { GuiHandler.guiFlowUpgradeID, null, 4 }, { GuiHandler.guiFilterItemID, C9Light.cardFilterItem, 0 }, { GuiHandler.guiOrderID, C9Light.cardSmart, 0 }, { GuiHandler.guiFilterFluidID, C9Light.cardFilterFluid, 0 } })
		{
			hold(gui[1] == null ? null : new ItemStack((Item)gui[1]));
			int at = (Integer)gui[2];
			Object screen = new GuiHandler().getClientGuiElement((Integer)gui[0], player, world, at, 5, at);
			// Walks the screen class and its superclasses while the class name starts with
			// "velviria", reading every ResourceLocation field by reflection; a null field would
			// throw on toString().
			for (Class<?> c = screen.getClass(); c.getName().startsWith("velviria"); c = c.getSuperclass())
				for (Field field : c.getDeclaredFields())
				{
					field.setAccessible(true);
					if (field.getType() == ResourceLocation.class) found(missing, "", field.get(screen).toString());
				}
		}
		Properties lang = new Properties();
		// A lang file absent from the classpath gives a null stream, which Properties.load rejects
		// with an exception.
		try (InputStream in = getClass().getResourceAsStream("/assets/c9light/lang/en_US.lang")) { lang.load(in); }
		Set<String> keys = new TreeSet<String>();
		keys.add(C9Light.tabCustom.func_78024_c());
		for (Block block : GameRegistry.blocks().values())
		{
			keys.add(block.func_149739_a() + ".name");
			// Names may differ by damage, so damages 0 to 15 are all asked; the TreeSet folds
			// duplicates into one key.
			for (int damage = 0; damage < 16; damage++) keys.add(Item.func_150898_a(block).func_77667_c(stack(block, damage)) + ".name");
		}
		for (Item item : GameRegistry.items().values())
			for (int damage = 0; damage < 16; damage++) keys.add(item.func_77667_c(stack(item, damage)) + ".name");
		keys.add(((TileEntityCrate)world.func_147438_o(6, 5, 6)).func_145825_b());
		keys.add(((TileEntityFlowBase)world.func_147438_o(4, 5, 4)).getUpgradeInventory().func_145825_b());
		keys.add("gui.c9light.title.order");
		keys.add("gui.c9light.tooltip.empty");
		for (int i = 1; i <= 4; i++) keys.add("gui.c9light.button.order." + i);
		for (int i = 0; i < 4; i++) keys.add("gui.c9light.tooltip.damage." + i);
		for (int i = 0; i < 3; i++) keys.add("gui.c9light.tooltip.oreDict." + i);
		for (int i = 0; i < 2; i++) keys.add("gui.c9light.tooltip.filterType." + i);
		for (int i = 0; i < 2; i++) keys.add("gui.c9light.tooltip.nbt." + i);
		// A key that is present but blank counts as missing too.
		for (String key : keys) if (lang.getProperty(key, "").isEmpty()) missing.add(key);
		// Comparing against an empty set puts every missing name into the failure message.
		assertEquals(new TreeSet<String>(), missing);
	}

	/** Notes the "domain:path" resource (under the folder, as a .png) if the jar's resources lack it. */
	static IIcon found(Set<String> missing, String folder, String name)
	{
		ResourceLocation location = new ResourceLocation(name);
		// For example, ("textures/items/", "c9light:x") gives
		// "/assets/c9light/textures/items/x.png". Only the domain is lowercased, and with an empty
		// folder the path is used as given.
		String path = "/assets/" + location.getResourceDomain().toLowerCase() + "/" + folder + location.getResourcePath() + (folder.isEmpty() ? "" : ".png");
		if (ItemsTest.class.getResource(path) == null) missing.add(path);
		return null;
	}
}
