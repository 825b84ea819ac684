/*
 * Plays the crate, the plain, ender, reinforced and smart screens, the fake carry and the fountain
 * in a GameTest world, acting as a player would through Host (craft, place, right-click, click
 * slots, tick, break) and then reading blocks, metadata, tile entities and loose item entities.
 * The helpers share the inherited world and player. landsOn adds an entity if it is absent, drops
 * it onto a block for one tick and reports whether it stayed above the top face. drops gathers the
 * stacks of item entities still alive, and column spells out the cells over the fountain.
 */
package velviria.light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import velviria.light.inventory.ContainerCrate;
import velviria.light.tileentity.TileEntityCrate;
import velviria.light.tileentity.TileEntityFakeCarry;
import velviria.light.tileentity.TileEntitySuction;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.server.Host;
import net.minecraft.tileentity.TileEntity;

/** Crate, screens (plain, ender, reinforced, smart), fake carry and fountain, played in the world. */
public class CrateScreenTest extends GameTest
{
	/**
	 * One stick stack used as an ingredient in both the crate recipe and the reinforced screen
	 * recipe.
	 */
	static final ItemStack STICK = new ItemStack(Items.field_151055_y);

	@Test
	public void crateIsCraftedOpenedAndShiftClicked()
	{
		// The crate recipe is sticks in the corners and bars on the edges around a chest; it
		// yields damage 21 with no tag, the same as an empty crate drops.
		ItemStack bars = new ItemStack(Blocks.field_150411_aY);
		ItemStack crate = Host.craft(world, STICK, bars, STICK, bars, new ItemStack(Blocks.field_150486_ae), bars, STICK, bars, STICK);
		assertEquals(21, crate.func_77960_j());
		assertFalse(crate.func_77942_o());
		hold(crate);
		Host.place(player, 10, 64, 10);
		Host.rightClick(player, 10, 64, 10, 1);
		assertTrue(player.field_71070_bA instanceof ContainerCrate);
		// The crate's 21 slots come first, then the player's 36.
		assertEquals(21 + 36, player.field_71070_bA.field_75151_b.size());
		TileEntityCrate te = (TileEntityCrate)world.func_147438_o(10, 64, 10);
		// The reading asked of the block is 0 while the crate is empty and 1 once slot 0 holds 64
		// items.
		assertEquals(0, C9Light.crate.func_149736_g(world, 10, 64, 10, 0));
		// Shift-click the first main-inventory slot (container slot 21) into the crate, and back.
		player.field_71071_by.func_70299_a(9, new ItemStack(Items.field_151045_i, 64));
		// Player slot 9 appears as container slot 21, the first slot after the crate's 21, so the
		// shift-click fills crate slot 0.
		Host.clickSlot(player, 21, 0, 1);
		assertEquals(64, te.func_70301_a(0).field_77994_a);
		assertNull(player.field_71071_by.func_70301_a(9));
		assertEquals(1, C9Light.crate.func_149736_g(world, 10, 64, 10, 0));
		// Shift-clicking crate slot 0 sends the 64 back, and they land in player slot 8 rather
		// than slot 9, where they came from.
		Host.clickSlot(player, 0, 0, 1);
		assertNull(te.func_70301_a(0));
		assertEquals(64, player.field_71071_by.func_70301_a(8).field_77994_a);
		// Asked for more than a slot holds (as a hopper may ask), it gives what the slot holds.
		te.func_70299_a(1, new ItemStack(Items.field_151045_i, 6));
		assertEquals(6, te.func_70298_a(1, 64).field_77994_a);
		assertNull(te.func_70301_a(1));
		// The screen is usable within 8 blocks only.
		player.func_70107_b(10.5, 64, 17.5);
		assertTrue(player.field_71070_bA.func_75145_c(player));
		player.func_70107_b(10.5, 64, 19.5);
		assertFalse(player.field_71070_bA.func_75145_c(player));
	}

	@Test
	public void crateCarriesItsContentsThroughItsItem()
	{
		place(C9Light.crate, 21, 10, 64, 10);
		((TileEntityCrate)world.func_147438_o(10, 64, 10)).func_70299_a(3, new ItemStack(Items.field_151045_i, 7));
		// Taken before the break, while the tile entity still holds the 7 items, so it can be
		// compared with the drop.
		ItemStack picked = C9Light.crate.getPickBlock(null, world, 10, 64, 10);
		Host.breakBlock(player, 10, 64, 10);
		assertTrue(world.func_147437_c(10, 64, 10));
		List<ItemStack> drops = drops();
		assertEquals(1, drops.size());
		ItemStack drop = drops.get(0);
		// A crate with contents drops as damage 20, and it matches the pick-block stack, tag
		// included.
		assertEquals(20, drop.func_77960_j());
		assertTrue(ItemStack.func_77989_b(picked, drop));
		hold(drop);
		// Placing the dropped item restores the 7 items in slot 3, so the contents travel inside
		// the item.
		Host.place(player, 10, 64, 12);
		ItemStack back = ((TileEntityCrate)world.func_147438_o(10, 64, 12)).func_70301_a(3);
		assertEquals(7, back.field_77994_a);
		assertSame(Items.field_151045_i, back.func_77973_b());
	}

	@Test
	public void emptyCrateDropsWithoutTag()
	{
		place(C9Light.crate, 21, 10, 64, 10);
		Host.breakBlock(player, 10, 64, 10);
		ItemStack drop = drops().get(0);
		assertEquals(21, drop.func_77960_j());
		assertFalse(drop.func_77942_o());
	}

	@Test
	public void screenStopsPlayersAndMobsButNotItemsOrOrbs()
	{
		place(C9Light.screen, 0, 10, 64, 10);
		assertTrue(landsOn(player, 10, 64, 10));
		assertTrue(landsOn(mob(), 10, 64, 10));
		assertFalse(landsOn(new EntityItem(world, 0, 0, 0, new ItemStack(Items.field_151045_i)), 10, 64, 10));
		assertFalse(landsOn(new EntityXPOrb(world, 0, 0, 0, 3), 10, 64, 10));
	}

	@Test
	public void enderScreenTakesFallingItemsAndSpillsThemWhenBroken()
	{
		// Four sticks on the edges around a screen give the reinforced screen, and one more
		// ingredient turns that into the ender screen held here.
		ItemStack reinforced = Host.craft(world, null, STICK, null, STICK, new ItemStack(C9Light.screen), STICK, null, STICK, null);
		hold(Host.craft(world, reinforced, new ItemStack(Items.field_151079_bi)));
		Host.place(player, 10, 64, 10);
		// The item entity starts two blocks above the screen; within 20 ticks it falls into the
		// cell, and all 3 items are taken in, which kills the entity.
		EntityItem item = new EntityItem(world, 10.5, 66, 10.5, new ItemStack(Items.field_151045_i, 3));
		world.func_72838_d(item);
		Host.tick(world, 20);
		assertTrue(item.field_70128_L);
		TileEntitySuction te = (TileEntitySuction)world.func_147438_o(10, 64, 10);
		assertEquals(3, te.func_70301_a(0).field_77994_a);
		// One pulled out through its inventory, as a hopper does: clients are sent the contents.
		sent.clear();
		// Taking one out through the inventory, not through the screen's own update, must still
		// record an update for the block in sent.
		te.func_70298_a(0, 1);
		assertTrue(sent.contains("update 10,64,10"));
		Host.breakBlock(player, 10, 64, 10);
		List<ItemStack> drops = drops();
		// The stack of the remaining 2 comes first, followed by one more drop.
		assertEquals(2, drops.size());
		assertEquals(2, drops.get(0).field_77994_a);
		assertSame(Items.field_151045_i, drops.get(0).func_77973_b());
	}

	@Test
	public void reinforcedScreenLiftsWhoeverIsCaughtInside()
	{
		EntityLivingBase mob = mob();
		mob.func_70107_b(10.5, 64, 10.5);
		place(C9Light.screenR, 0, 10, 64, 10);
		Host.tick(world);
		assertEquals(65, mob.field_70163_u, 1e-9);
		assertTrue(landsOn(mob, 10, 64, 10));
	}

	@Test
	public void smartScreenPowerFadesThroughScreensOfTheSameMode()
	{
		// Seven smart screens run east from x 11, with an inverted one (damage 8) placed beside
		// the screen at x 12, and a power source at x 10.
		for (int x = 11; x <= 17; x++) place(C9Light.screenS, 0, x, 64, 10);
		ItemStack inverted = Host.craft(world, new ItemStack(C9Light.screenS), new ItemStack(Blocks.field_150429_aA));
		assertEquals(8, inverted.func_77960_j());
		hold(inverted);
		Host.place(player, 12, 64, 11);
		place(Blocks.field_150451_bX, 0, 10, 64, 10);
		int[] levels = new int[7];
		for (int i = 0; i < 7; i++) levels[i] = world.func_72805_g(11 + i, 64, 10);
		// The level falls by one per screen from 5 next to the source down to 0, while the
		// inverted screen keeps its 8 because the run is of the other mode.
		assertEquals("[5, 4, 3, 2, 1, 0, 0]", Arrays.toString(levels));
		assertEquals(8, world.func_72805_g(12, 64, 11));
		EntityLivingBase mob = mob();
		// A normal screen holds the mob while its level is above 0: x 15 reads 1 and holds it, x
		// 16 reads 0 and does not.
		assertTrue(landsOn(mob, 15, 64, 10));
		assertFalse(landsOn(mob, 16, 64, 10));
		// The unpowered inverted screen holds the mob.
		assertTrue(landsOn(mob, 12, 64, 11));
		place(Blocks.field_150451_bX, 0, 12, 64, 12);
		// A source beside the inverted screen sets its low bits to 5, giving 8 | 5 = 13, and then
		// the screen lets the mob through.
		assertEquals(8 | 5, world.func_72805_g(12, 64, 11));
		assertFalse(landsOn(mob, 12, 64, 11));
	}

	@Test
	public void fakeCarrySwapsTheHeldStackAndKeepsIt()
	{
		// Right-clicking with 2 items moves them into slot 0 and empties the hand; a second
		// right-click hands them back.
		place(C9Light.fakeCarry, 0, 10, 64, 10);
		hold(new ItemStack(Items.field_151045_i, 2));
		Host.rightClick(player, 10, 64, 10, 1);
		assertNull(player.func_71045_bC());
		TileEntityFakeCarry te = (TileEntityFakeCarry)world.func_147438_o(10, 64, 10);
		NBTTagCompound saved = new NBTTagCompound();
		te.func_145841_b(saved);
		// The slot survives a save and a reload through TileEntity's factory.
		assertEquals(2, ((TileEntityFakeCarry)TileEntity.func_145827_c(saved)).slots[0].field_77994_a);
		// A fresh tile entity that gets only the update packet's data, as a client's would.
		TileEntityFakeCarry client = new TileEntityFakeCarry();
		client.onDataPacket(null, (S35PacketUpdateTileEntity)te.func_145844_m());
		assertSame(Items.field_151045_i, client.slots[0].func_77973_b());
		Host.rightClick(player, 10, 64, 10, 1);
		assertEquals(2, player.func_71045_bC().field_77994_a);
		assertNull(te.slots[0]);
	}

	@Test
	public void fountainRaisesAndClearsAWaterColumn()
	{
		// After two right-clicks and a power source beside it, water rises a cell at a time: one
		// after 1 tick, two after 3, three within 13, and the fourth cell stays air.
		place(C9Light.fountain, 0, 10, 64, 10);
		Host.rightClick(player, 10, 64, 10, 1);
		Host.rightClick(player, 10, 64, 10, 1);
		place(Blocks.field_150451_bX, 0, 11, 64, 10);
		Host.tick(world);
		assertEquals("waaa", column());
		Host.tick(world, 2);
		assertEquals("wwaa", column());
		Host.tick(world, 10);
		assertEquals("wwwa", column());
		// Removing the power clears the column within one tick.
		Host.breakBlock(player, 11, 64, 10);
		Host.tick(world);
		assertEquals("aaaa", column());
		// With a water block below the fountain and no power, the column comes back to three
		// cells.
		world.func_147449_b(10, 63, 10, Blocks.field_150355_j);
		Host.tick(world, 10);
		assertEquals("wwwa", column());
	}

	/** The four cells above the fountain: w flowing water, a air, . anything else. */
	private String column()
	{
		String s = "";
		for (int y = 65; y <= 68; y++) s += world.func_147439_a(10, y, 10) == Blocks.field_150358_i ? "w" : world.func_147437_c(10, y, 10) ? "a" : ".";
		return s;
	}

	/** Drops the entity onto the block at x, y, z for a tick; true if the block held it up. */
	private boolean landsOn(Entity entity, int x, int y, int z)
	{
		// Adding only when absent lets the same mob be dropped onto several blocks in turn, as the
		// smart-screen test does.
		if (!world.field_72996_f.contains(entity)) world.func_72838_d(entity);
		// The entity starts 0.05 above the top face and falls at 0.5 a tick, so one tick through
		// the block leaves it below y + 1, and the final check tells the two outcomes apart.
		entity.func_70107_b(x + 0.5, y + 1.05, z + 0.5);
		entity.field_70181_x = -0.5;
		Host.tick(world);
		return entity.field_70163_u > y + 1;
	}

	private EntityLivingBase mob()
	{
		// An empty anonymous subclass is enough to give a living entity that the screens treat as
		// a mob.
		EntityLivingBase mob = new EntityLivingBase(world) {};
		world.func_72838_d(mob);
		return mob;
	}

	private List<ItemStack> drops()
	{
		List<ItemStack> stacks = new ArrayList<ItemStack>();
		// Dead item entities are skipped, so items taken in by a screen or picked up do not count
		// as drops.
		for (Object o : world.field_72996_f) if (o instanceof EntityItem && !((EntityItem)o).field_70128_L) stacks.add(((EntityItem)o).func_92059_d());
		return stacks;
	}
}
