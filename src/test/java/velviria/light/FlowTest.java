/*
 * Runs the flow nodes end to end on the server world that GameTest builds. Each test builds
 * containers at y 0 with chest or tank and puts a node on each one with node(). It may then fit
 * cards through the real upgrade screen with upgrade(). It then advances the world with Host.tick
 * and counts what arrived. filterCard drives a card's own screen and reads the card back from the
 * player's hand, and passes() puts such a card into a sink's first upgrade slot before asking the
 * sink's attached inventory. Pairs of nodes that must not see each other are built 40 blocks
 * apart, well beyond the default reach.
 */
package velviria.light;

import static org.junit.Assert.*;

import org.junit.Test;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.server.Host;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

import velviria.light.gui.GuiOrder;
import velviria.light.inventory.ContainerFlowUpgrade;
import velviria.light.inventory.ContainerOrder;
import velviria.light.inventory.InventoryFilterItem;
import velviria.light.inventory.InventoryFlowUpgrade;
import velviria.light.tileentity.TileEntityFlowBase;
import velviria.light.tileentity.TileEntityFlowFluidSource;
import velviria.light.tileentity.TileEntityFlowItemBase;
import velviria.light.tileentity.TileEntityFlowItemSource;
import velviria.light.network.IGuiUpdateButtons;

/**
 * Flow nodes: chests (or the test's own tanks) at y 0, nodes on top of them at y 1, pointing down.
 */
public class FlowTest extends GameTest
{
	/** The test's own 4000 mB tank. */
	public static class Tank extends TileEntity implements IFluidHandler
	{
		/**
		 * One 4000 mB FluidTank backs every method, and the ForgeDirection argument is ignored
		 * throughout, so a node on any face sees the same contents.
		 */
		FluidTank tank = new FluidTank(4000);
		/**
		 * Passes doFill on, so a node's simulated fill (false) leaves the tank as it was.
		 */
		public int fill(ForgeDirection from, FluidStack resource, boolean doFill) { return tank.fill(resource, doFill); }
		/**
		 * Draining by stack goes ahead only when the requested fluid matches what is held;
		 * otherwise it returns null rather than draining the other fluid.
		 */
		public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain) { return resource.isFluidEqual(tank.getFluid()) ? tank.drain(resource.amount, doDrain) : null; }
		public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) { return tank.drain(maxDrain, doDrain); }
		/**
		 * canFill and canDrain accept any fluid from any side, so how much fits or comes out is
		 * decided only by the FluidTank calls above.
		 */
		public boolean canFill(ForgeDirection from, Fluid fluid) { return true; }
		public boolean canDrain(ForgeDirection from, Fluid fluid) { return true; }
		public FluidTankInfo[] getTankInfo(ForgeDirection from) { return new FluidTankInfo[] { tank.getInfo() }; }
	}

	/** A chest whose sides share one slot list, as a host inventory may keep it in one array. */
	public static class SidedChest extends TileEntityChest implements ISidedInventory
	{
		/**
		 * The same array object is handed out for every side and every call, so a caller that
		 * reordered it in place would change the slot list seen on all sides afterwards.
		 */
		final int[] slots = { 0, 1 };
		public int[] func_94128_d(int side) { return slots; }
		/**
		 * Insertion and extraction are allowed for any slot, stack and side, so only the slot list
		 * and a node's own order affect what moves.
		 */
		public boolean func_102007_a(int slot, ItemStack stack, int side) { return true; }
		public boolean func_102008_b(int slot, ItemStack stack, int side) { return true; }
	}

	/**
	 * Client-side tile entities are put in this world so that description packets and the
	 * client-side screen have a world to land in.
	 */
	private final WorldClient client = new WorldClient();
	/**
	 * These two stacks are shared by the tests, and chest() places func_77946_l() of each given
	 * stack rather than the field object itself.
	 */
	private final ItemStack cobble = new ItemStack(Blocks.field_150347_e, 64), dirt = new ItemStack(Blocks.field_150346_d, 5);

	public FlowTest()
	{
		// JUnit builds a fresh instance for each test method, so this runs before every test,
		// after GameTest's constructor has added the player.
		Minecraft.func_71410_x().field_71441_e = client;
	}

	/**
	 * Puts the block at (x, 0, z), casts the tile entity found there to a chest, and fills slots
	 * 0, 1, ... in argument order; with no stacks it stays empty.
	 */
	private TileEntityChest chest(int x, int z, ItemStack... stacks)
	{
		world.func_147449_b(x, 0, z, Blocks.field_150486_ae);
		TileEntityChest chest = (TileEntityChest)world.func_147438_o(x, 0, z);
		for (int i = 0; i < stacks.length; i++) chest.func_70299_a(i, stacks[i].func_77946_l());
		return chest;
	}

	private static void fill(TileEntityChest chest)
	{
		// Puts 64 of one block in each of the 27 slots, leaving no room at all; used to build a
		// sink whose chest can take nothing.
		for (int i = 0; i < 27; i++) chest.func_70299_a(i, new ItemStack(Blocks.field_150348_b, 64));
	}

	/**
	 * Sets a plain block first and then attaches a new Tank as its tile entity; a water amount of
	 * zero or less leaves it empty, so tank(3, 0, 0) is an empty 4000 mB tank.
	 */
	private Tank tank(int x, int z, int water)
	{
		world.func_147449_b(x, 0, z, Blocks.field_150348_b);
		Tank tank = new Tank();
		if (water > 0) tank.tank.setFluid(new FluidStack(FluidRegistry.WATER, water));
		world.func_147455_a(x, 0, z, tank);
		return tank;
	}

	/**
	 * The container's own cell at y 0 goes to place(), and the node is read back from y 1, on top
	 * of it. The cast is unchecked: the caller's declared type picks T, so a wrong type only fails
	 * where the result is used.
	 */
	private <T extends TileEntityFlowBase> T node(Block block, int x, int z)
	{
		place(block, 0, x, 0, z);
		return (T)world.func_147438_o(x, 1, z);
	}

	private static int count(IInventory inventory)
	{
		int n = 0;
		// Sums stack sizes and counts empty slots as zero, so it measures items rather than slots;
		// one slot of 8 counts 8.
		for (int i = 0; i < inventory.func_70302_i_(); i++) n += inventory.func_70301_a(i) == null ? 0 : inventory.func_70301_a(i).field_77994_a;
		return n;
	}

	/** Opens the node's upgrade screen with an empty hand and clicks the cards into slots 0, 1, ... */
	private void upgrade(TileEntityFlowBase node, ItemStack... cards)
	{
		// The hand must be empty so that the right-click opens the node's upgrade screen; a held
		// dye, for example, recolours the node instead.
		hold(null);
		Host.rightClick(player, node.field_145851_c, 1, node.field_145849_e, 1);
		for (int i = 0; i < cards.length; i++)
		{
			// Card i is set through func_70437_b and then clicked into container slot i, so it
			// ends in upgrade slot i.
			player.field_71071_by.func_70437_b(cards[i]);
			Host.clickSlot(player, i, 0, 0);
		}
		Host.closeGui(player);
	}

	/** A filter card made in its screen: the ghost (or the bucket's fluid) in slot 0, buttons 1, 2, ... set. */
	private ItemStack filterCard(Item type, ItemStack ghost, int... buttons)
	{
		// Holds a fresh card of the type and uses it to open the card's own screen.
		hold(new ItemStack(type));
		Host.useItem(player);
		player.field_71071_by.func_70437_b(ghost);
		Host.clickSlot(player, 0, 0, 0);
		player.field_71071_by.func_70437_b(null);
		// Button numbers start at 1, so filterCard(type, ghost, 1, 0) sets button 1 to 1 and
		// button 2 to 0.
		for (int i = 0; i < buttons.length; i++) ((IGuiUpdateButtons)player.field_71070_bA).updateButtonState(i + 1, buttons[i]);
		Host.closeGui(player);
		// Once the screen closes, the card with its saved ghost and buttons is the held stack.
		return player.func_71045_bC();
	}

	/** Whether the sink lets the stack in with an item filter card (ghost, buttons) in its first upgrade slot. */
	private boolean passes(TileEntityFlowItemBase sink, ItemStack stack, ItemStack ghost, int... buttons)
	{
		// Each call overwrites upgrade slot 0, so repeated passes() calls in one test judge one
		// card at a time and never stack several.
		sink.getUpgradeInventory().func_70299_a(0, filterCard(C9Light.cardFilterItem, ghost, buttons));
		return sink.getAttachedInventory().allowItem(stack);
	}

	@Test
	public void itemSourceMovesEightAtATimeWithCooldown()
	{
		// 20 items at the source: two moves of 8 leave 20 − 8 − 8 = 4 behind.
		TileEntityChest from = chest(0, 0, new ItemStack(Blocks.field_150347_e, 20));
		node(C9Light.flowItemSource, 0, 0);
		TileEntityChest to = chest(4, 0);
		node(C9Light.flowItemSink, 4, 0);
		Host.tick(world);
		assertEquals(8, count(to));
		// Three more ticks fall inside the source's cooldown, so nothing moves until the fifth
		// tick overall.
		Host.tick(world, 3);
		assertEquals(8, count(to));
		Host.tick(world);
		assertEquals(16, count(to));
		assertEquals(4, count(from));
		// A broken source leaves no tile entity behind to go on moving.
		Host.breakBlock(player, 0, 1, 0);
		assertNull(world.func_147438_o(0, 1, 0));
		// Eight ticks would cover at least one more cooldown, enough to move the last 4 if the
		// source still acted.
		Host.tick(world, 8);
		assertEquals(16, count(to));
	}

	@Test
	public void suctionPullsFromFarthestSinkFirst()
	{
		TileEntityChest own = chest(0, 0);
		node(C9Light.flowItemSuction, 0, 0);
		// The nearer sink holds dirt and the farther one cobblestone, so the item type shows which
		// one was emptied first.
		chest(2, 0, dirt);
		node(C9Light.flowItemSink, 2, 0);
		chest(5, 0, new ItemStack(Blocks.field_150347_e, 5));
		node(C9Light.flowItemSink, 5, 0);
		Host.tick(world);
		// The 5 cobblestone come from the sink 5 blocks away, not from the dirt at 2.
		assertEquals(5, own.func_70301_a(0).field_77994_a);
		assertEquals(Item.func_150898_a(Blocks.field_150347_e), own.func_70301_a(0).func_77973_b());
		// Within four more ticks the nearer sink's 5 dirt follow, giving 5 + 5 = 10.
		Host.tick(world, 4);
		assertEquals(10, count(own));
	}

	@Test
	public void fluidSourceMoves125AMove()
	{
		// A single tick moves 125 mB, so 1000 − 125 = 875 stays in the source.
		Tank from = tank(0, 0, 1000);
		node(C9Light.flowFluidSource, 0, 0);
		Tank to = tank(3, 0, 0);
		node(C9Light.flowFluidSink, 3, 0);
		Host.tick(world);
		assertEquals(125, to.tank.getFluidAmount());
		assertEquals(875, from.tank.getFluidAmount());
		// lapis, not cobblestone, makes the fluid sink
		ItemStack pane = new ItemStack(Blocks.field_150410_aZ), lapis = new ItemStack(Items.field_151100_aR, 1, 4), card = new ItemStack(C9Light.cardBasic);
		// The grid goes row by row: a pane in the top middle, then lapis, the basic card and lapis
		// across the middle row, with the bottom row empty.
		assertEquals(Item.func_150898_a(C9Light.flowFluidSink), Host.craft(world, null, pane, null, lapis, card, lapis).func_77973_b());
	}

	@Test
	public void dyeSetsColourSavedAndSentToClient()
	{
		chest(0, 0);
		TileEntityFlowItemBase sink = node(C9Light.flowItemSink, 0, 0);
		// Dye damage 4 must give the node colour 11.
		hold(new ItemStack(Items.field_151100_aR, 1, 4)); // dyeBlue
		assertTrue(Host.rightClick(player, 0, 1, 0, 1));
		assertEquals(11, sink.color);
		NBTTagCompound tag = new NBTTagCompound();
		// Colour 11 has to survive a write to NBT, and a tile entity rebuilt from that tag by
		// TileEntity.func_145827_c must hold it again.
		sink.func_145841_b(tag);
		assertEquals(11, ((TileEntityFlowBase)TileEntity.func_145827_c(tag)).color);
		// The client copy is placed in the client world before the packet arrives, so it has a
		// world and a position when onDataPacket runs with a null connection.
		TileEntityFlowItemBase shown = new TileEntityFlowItemBase();
		client.func_147455_a(0, 1, 0, shown);
		shown.onDataPacket(null, (S35PacketUpdateTileEntity)sink.func_145844_m());
		assertEquals(11, shown.color);
	}

	@Test
	public void upgradeScreenCardsSpeedReachRedstoneAndMarks()
	{
		chest(0, 0, cobble);
		TileEntityFlowBase source = node(C9Light.flowItemSource, 0, 0);
		// The sink is 8 blocks from the source, so the first tick must move nothing until the
		// augment card is fitted.
		TileEntityChest to = chest(8, 0); // out of the reach of 6 without a range card
		node(C9Light.flowItemSink, 8, 0);
		hold(null);
		Host.rightClick(player, 0, 1, 0, 1);
		// Five upgrade slots come first and the player's 36 inventory slots follow, so container
		// slot 5 shows player inventory slot 9.
		assertEquals(5 + 36, ((ContainerFlowUpgrade)player.field_71070_bA).field_75151_b.size());
		// Shift-click: a speed card from the player's first row goes to upgrade slot 0, and back.
		player.field_71071_by.func_70299_a(9, new ItemStack(C9Light.cardBasic));
		// The last argument 1 makes this a shift-click, moving the card from inventory slot 9 into
		// upgrade slot 0; the shift-click on container slot 0 below sends it back.
		Host.clickSlot(player, 5, 0, 1);
		assertSame(C9Light.cardBasic, source.getUpgradeInventory().func_70301_a(0).func_77973_b());
		Host.clickSlot(player, 0, 0, 1);
		assertNull(source.getUpgradeInventory().func_70301_a(0));
		Host.closeGui(player);
		Host.tick(world);
		assertEquals(0, count(to));
		// Slots 0 to 4 receive one speed card, one augment, a redstone item, a torch and six more
		// speed cards.
		upgrade(source, new ItemStack(C9Light.cardBasic), new ItemStack(C9Light.cardAugment), new ItemStack(Items.field_151137_ax),
			new ItemStack(Blocks.field_150429_aA), new ItemStack(C9Light.cardBasic, 6));
		InventoryFlowUpgrade upgrades = source.getUpgradeInventory();
		assertEquals(2, upgrades.getSlotMarking(3)); // torch beside redstone
		assertEquals(1, upgrades.getSlotMarking(4)); // 1 + 6 speed cards, 6 allowed
		Host.tick(world);
		assertEquals(0, count(to)); // redstone card, unpowered; the marked torch does nothing
		// Sets a redstone block directly above the node at y 2, as the laser tests do to power an
		// emitter.
		world.func_147449_b(0, 2, 0, Blocks.field_150451_bX);
		Host.tick(world);
		assertEquals(16, count(to)); // one speed card counts
	}

	@Test
	public void itemFilterCardKeepsGhostAndButtonsAndFiltersInANode()
	{
		// Buttons 1 to 4 are set to 0, 1, 2 and 1.
		ItemStack card = filterCard(C9Light.cardFilterItem, new ItemStack(Blocks.field_150347_e), 0, 1, 2, 1);
		// Reads the card's saved state straight from the stack, with no player or screen involved.
		InventoryFilterItem kept = InventoryFilterItem.readFromItemStackInternal(card, null);
		assertEquals(Item.func_150898_a(Blocks.field_150347_e), kept.func_70301_a(0).func_77973_b());
		// The ghost keeps the item type but a stack size of 0.
		assertEquals(0, kept.func_70301_a(0).field_77994_a);
		// Button i + 1 is stored as option i, so the four values come back in order from option 0.
		for (int i = 0; i < 4; i++) assertEquals(new int[] { 0, 1, 2, 1 }[i], kept.getOption(i));
		chest(0, 0, cobble, dirt);
		TileEntityFlowBase source = node(C9Light.flowItemSource, 0, 0);
		TileEntityChest to = chest(3, 0);
		node(C9Light.flowItemSink, 3, 0);
		// With button 1 at 0 the ghost's cobblestone is kept out, so of cobblestone and dirt only
		// the 5 dirt reach the sink, even over 20 ticks.
		upgrade(source, card);
		Host.tick(world, 20);
		assertEquals(5, count(to));
		assertEquals(Item.func_150898_a(Blocks.field_150346_d), to.func_70301_a(0).func_77973_b());
	}

	@Test
	public void fluidFilterCardTakesFluidFromContainerAndFilters()
	{
		// The second pair sits 40 blocks away so that neither source can see the other pair's
		// sink.
		Tank to = tank(3, 0, 0), blocked = tank(43, 0, 0);
		tank(0, 0, 1000);
		// Button 1 at 1 lets the bucket's fluid through, so the first sink gets one move of 125
		// mB; with 0 on the second card nothing arrives.
		upgrade(node(C9Light.flowFluidSource, 0, 0), filterCard(C9Light.cardFilterFluid, new ItemStack(Items.field_151131_as), 1));
		node(C9Light.flowFluidSink, 3, 0);
		tank(40, 0, 1000);
		upgrade(node(C9Light.flowFluidSource, 40, 0), filterCard(C9Light.cardFilterFluid, new ItemStack(Items.field_151131_as), 0));
		node(C9Light.flowFluidSink, 43, 0);
		Host.tick(world);
		assertEquals(125, to.tank.getFluidAmount());
		assertEquals(0, blocked.tank.getFluidAmount());
	}

	@Test
	public void smartCardButtonsSetTheOrderASourceEmptiesItsSlots()
	{
		hold(new ItemStack(C9Light.cardSmart));
		Host.useItem(player);
		// The order screen has no slots to move a stack to: shift-click leaves it.
		player.field_71071_by.func_70299_a(9, dirt.func_77946_l());
		// Shift-clicking with nowhere to go must leave all 5 dirt in inventory slot 9.
		Host.clickSlot(player, 0, 0, 1);
		assertEquals(5, player.field_71071_by.func_70301_a(9).field_77994_a);
		((ContainerOrder)player.field_71070_bA).updateButtonState(0, 2);
		Host.closeGui(player);
		ItemStack card = player.func_71045_bC();
		// The reverse order leaves a sided inventory's own slot list as it was.
		world.func_147449_b(0, 0, 0, Blocks.field_150348_b);
		SidedChest from = new SidedChest();
		world.func_147455_a(0, 0, 0, from);
		from.func_70299_a(0, new ItemStack(Blocks.field_150347_e, 3));
		from.func_70299_a(1, new ItemStack(Blocks.field_150346_d, 10));
		TileEntityFlowBase source = node(C9Light.flowItemSource, 0, 0);
		TileEntityChest to = chest(3, 0);
		node(C9Light.flowItemSink, 3, 0);
		upgrade(source, card);
		assertEquals(2, source.getSortMode());
		// Moves happen on ticks 1 and 5 (see the first test), so 8 and then 2 dirt leave slot 1
		// before any cobblestone from slot 0 would move.
		Host.tick(world, 5);
		assertEquals(Item.func_150898_a(Blocks.field_150346_d), to.func_70301_a(0).func_77973_b());
		// All 10 dirt in the sink's first slot shows that slot 1 was emptied first.
		assertEquals(10, to.func_70301_a(0).field_77994_a);
	}

	@Test
	public void movesAnimateOnNearbyClientsAndButtonsReachTheServer()
	{
		// The client copies are put at the node positions before the server nodes exist, and they
		// receive the transfer records sent after the tick.
		TileEntityFlowItemSource shownItems = new TileEntityFlowItemSource();
		client.func_147455_a(0, 1, 0, shownItems);
		TileEntityFlowFluidSource shownFluid = new TileEntityFlowFluidSource();
		client.func_147455_a(20, 1, 0, shownFluid);
		chest(0, 0, cobble);
		node(C9Light.flowItemSource, 0, 0);
		chest(3, 0);
		node(C9Light.flowItemSink, 3, 0);
		tank(20, 0, 1000);
		node(C9Light.flowFluidSource, 20, 0);
		tank(23, 0, 0);
		node(C9Light.flowFluidSink, 23, 0);
		Host.tick(world);
		assertEquals(8, shownItems.transfers.get(0).stack.field_77994_a);
		assertEquals(125, shownFluid.transfers.get(0).stack.amount);
		// 3.5 equals the sink's x of 23, minus the source's 20, plus 0.5.
		assertEquals(3.5, shownFluid.transfers.get(0).target.field_72450_a, 0);

		hold(new ItemStack(C9Light.cardSmart));
		Host.useItem(player);
		// Opens GUI id 3 against the client world, which sets player.openClientGui to the client
		// screen whose container is used next.
		player.openGui(C9Light.instance, 3, client, 0, 0, 0);
		// The side is switched to client only for the button call so that the change goes to the
		// server as a message, and it is switched back at once so the assertion and later code run
		// as server.
		FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
		((ContainerOrder)((GuiOrder)player.openClientGui).field_147002_h).updateButtonState(0, 4);
		FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		assertEquals(4, ((ContainerOrder)player.field_71070_bA).getButtonState(0));
	}

	@Test
	public void onlySameColourInSightAndWithRoom()
	{
		chest(0, 0, cobble);
		node(C9Light.flowItemSource, 0, 0);
		// Three sinks must get nothing: one of another colour, one hidden behind a block, and one
		// with a full chest. The fourth, at 5 blocks, gets the move.
		TileEntityChest otherColour = chest(2, 0), blocked = chest(0, 3), reached = chest(-5, 0);
		node(C9Light.flowItemSink, 2, 0);
		// Dye damage 1 recolours the sink at (2, 0); the next node() call holds a new stack,
		// replacing the dye.
		hold(new ItemStack(Items.field_151100_aR, 1, 1));
		Host.rightClick(player, 2, 1, 0, 1);
		node(C9Light.flowItemSink, 0, 3);
		// This block at (0, 1, 2) lies on the line from the source at y 1 to the sink at (0, 1,
		// 3).
		world.func_147449_b(0, 1, 2, Blocks.field_150348_b);
		// Filled before its node goes on top, so the sink has no room from the first tick.
		fill(chest(0, -4));
		node(C9Light.flowItemSink, 0, -4);
		node(C9Light.flowItemSink, -5, 0);
		Host.tick(world);
		assertEquals(8, count(reached));
		assertEquals(0, count(otherColour) + count(blocked));
	}

	@Test
	public void rangeCardSinksSortLastAndSpeedCardSinksBlock()
	{
		chest(0, 0, cobble);
		node(C9Light.flowItemSource, 0, 0);
		TileEntityChest near = chest(2, 0), farther = chest(5, 0);
		// The near sink gets the augment card and is passed over in favour of the plain one 5
		// blocks away.
		upgrade(node(C9Light.flowItemSink, 2, 0), new ItemStack(C9Light.cardAugment));
		node(C9Light.flowItemSink, 5, 0);
		chest(40, 0, cobble);
		node(C9Light.flowItemSource, 40, 0);
		TileEntityChest plain = chest(42, 0), blocking = chest(45, 0);
		node(C9Light.flowItemSink, 42, 0);
		// The sink with a speed card takes the first 8 ahead of the plain, nearer sink at 42.
		upgrade(node(C9Light.flowItemSink, 45, 0), new ItemStack(C9Light.cardBasic));
		Host.tick(world);
		assertEquals(0, count(near));
		assertEquals(8, count(farther));
		assertEquals(8, count(blocking));
		fill(blocking);
		// Once the speed-card sink is full, eight ticks still move nothing to the plain sink, so
		// the full sink keeps blocking it.
		Host.tick(world, 8);
		assertEquals(0, count(plain));
	}

	@Test
	public void itemFilterListTypeOreDamageAndNbt()
	{
		chest(0, 0);
		TileEntityFlowItemBase sink = node(C9Light.flowItemSink, 0, 0);
		ItemStack pane = new ItemStack(Blocks.field_150410_aZ), stained = new ItemStack(Blocks.field_150397_co, 1, 3);
		ItemStack red = new ItemStack(Items.field_151100_aR, 1, 1), green = new ItemStack(Items.field_151100_aR, 1, 2);
		ItemStack tagged = new ItemStack(Blocks.field_150347_e);
		tagged.func_77982_d(new NBTTagCompound());
		// With no card in the upgrade slot, any item is allowed.
		assertTrue(sink.getAttachedInventory().allowItem(stained));
		// Button 1 at 1 admits a match; with button 2 at 0 the stained pane is refused, and with
		// it at 1 it passes by ore dictionary.
		assertTrue(passes(sink, pane, pane, 1, 0));
		assertFalse(passes(sink, stained, pane, 1, 0));
		assertTrue(passes(sink, stained, pane, 1, 1)); // ore dictionary: both paneGlass
		// Button 1 at 0 refuses the ghost's own item but lets others in, such as the tagged
		// cobblestone.
		assertFalse(passes(sink, pane, pane, 0));
		assertTrue(passes(sink, tagged, pane, 0));
		// Red and green are the same item with damages 1 and 2; with button 3 at 1 that difference
		// refuses green, and at 0 it passes.
		assertFalse(passes(sink, green, red, 1, 0, 1));
		assertTrue(passes(sink, green, red, 1, 0, 0));
		// The cobble ghost has no tag, and the tagged stack holds an empty compound; with button 4
		// at 1 that counts as a difference and the stack is refused.
		assertFalse(passes(sink, tagged, cobble, 1, 0, 1, 1));
		assertTrue(passes(sink, tagged, cobble, 1, 0, 1, 0));
	}
}
