/*
 * Plays the energy blocks in a GameTest world: the solar panel, the thermopile, the distributor,
 * the proxy with its conduits, the accelerator and the miner. Most tests put a generator beside a
 * miner and, after a set number of ticks, read the energy stored through stored, which asks the
 * tile entity as an IEnergyHandler with no side. The miner tests check exact energy sums built
 * from the costs the miner charges: 10000 to start, 20 per move and per item pushed, 30 per
 * restraint, and harvests scaled by weight or enchantment. enchanted builds the id and level list
 * that the miner's item carries.
 */
package velviria.light;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import velviria.light.block.BlockSolarPanel;
import velviria.light.tileentity.TileEntityMiner;

import cofh.api.energy.IEnergyHandler;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.Host;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Tuple;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidHandler;

/** Generators, distributor, proxy, accelerator and the miner, played in the stand-in world. */
public class EnergyTest extends GameTest
{
	/**
	 * UNKNOWN is used as the side for reads that do not depend on a face.
	 */
	private static final ForgeDirection ANY = ForgeDirection.UNKNOWN;

	private int stored(int x, int y, int z)
	{
		return ((IEnergyHandler)world.func_147438_o(x, y, z)).getEnergyStored(ANY);
	}

	private TileEntityMiner miner(int x, int y, int z)
	{
		return (TileEntityMiner)world.func_147438_o(x, y, z);
	}

	/** The stacks lying in the world. */
	private List<ItemStack> loose()
	{
		List<ItemStack> stacks = new ArrayList<ItemStack>();
		// A box from -99 to 99 on each axis covers every position these tests use.
		for (Object o : world.func_72872_a(EntityItem.class, AxisAlignedBB.func_72330_a(-99, -99, -99, 99, 99, 99))) stacks.add(((EntityItem)o).func_92059_d());
		return stacks;
	}

	@Test
	public void solarPanelPowersItsNeighbourByDayUnderOpenSky()
	{
		// The icons are registered first, so the top-icon comparisons below have icons to compare.
		C9Light.solarPanel.func_149651_a(new TextureMap(0));
		BlockSolarPanel panel = (BlockSolarPanel)C9Light.solarPanel;
		place(C9Light.solarPanel, 0, 0, 1, 0);
		Tuple lone = panel.getTopTextureData(world, 0, 1, 0);
		assertSame(panel.func_149691_a(1, 0), lone.getSecond());
		place(C9Light.miner, 0, 1, 1, 0);
		// By day under open sky, 10 ticks at 10 RF each give 100.
		world.func_72877_b(1000);
		Host.tick(world, 10);
		assertEquals(100, stored(1, 1, 0));
		// At time 13000 nothing more is added, so the total stays 100.
		world.func_72877_b(13000);
		Host.tick(world, 10);
		assertEquals(100, stored(1, 1, 0));
		world.func_72877_b(1000);
		// A block at y 5 covers the panel at y 1, so again nothing is added.
		world.func_147449_b(0, 5, 0, Blocks.field_150348_b);
		Host.tick(world, 10);
		assertEquals(100, stored(1, 1, 0));
		// Panels north and south of it: a straight run, turned once, with its own top icon.
		place(C9Light.solarPanel, 0, 0, 1, -1);
		place(C9Light.solarPanel, 0, 0, 1, 1);
		Tuple run = panel.getTopTextureData(world, 0, 1, 0);
		assertEquals(1, run.getFirst());
		assertNotEquals(lone.getSecond(), run.getSecond());
	}

	@Test
	public void thermopileMakesEnergyFromLavaBesideWater()
	{
		place(C9Light.thermopile, 0, 0, 1, 0);
		place(C9Light.miner, 0, 1, 1, 0);
		world.func_147449_b(-1, 1, 0, Blocks.field_150353_l);
		// Lava alone gives no difference, so nothing is stored.
		Host.tick(world, 10);
		assertEquals(0, stored(1, 1, 0));
		world.func_147449_b(0, 1, 1, Blocks.field_150355_j);
		Host.tick(world, 10);
		// With water on another side, (1300 - 300) / 50 = 20 RF a tick, which makes 200 over 10
		// ticks.
		assertEquals(200, stored(1, 1, 0));
	}

	@Test
	public void distributorsShareGeneratorEnergyBetweenMiners()
	{
		// The thermopile has lava and water on two of its sides and makes 20 RF a tick; the two
		// distributors carry this east to one miner at x 3 and to another south of the second
		// distributor.
		place(C9Light.thermopile, 0, 0, 1, 0);
		world.func_147449_b(0, 1, -1, Blocks.field_150353_l);
		world.func_147449_b(-1, 1, 0, Blocks.field_150355_j);
		place(C9Light.energyDistributor, 0, 1, 1, 0);
		place(C9Light.energyDistributor, 0, 2, 1, 0);
		place(C9Light.miner, 0, 3, 1, 0);
		place(C9Light.miner, 0, 2, 1, 1);
		// Arms reach the distributor to the west, the miners east and south, and nothing above or below.
		AxisAlignedBB box = C9Light.energyDistributor.func_149633_g(world, 2, 1, 0);
		// For the second distributor, x runs 2 to 3 for the arms west and east, z runs from 0.3 to
		// 1 for the arm south, and y keeps only the core from 1.3 to 1.7.
		assertArrayEquals(new double[] { 2, 1.3, 0.3, 3, 1.7, 1 }, new double[] { box.field_72340_a, box.field_72338_b, box.field_72339_c, box.field_72336_d, box.field_72337_e, box.field_72334_f }, 1e-6);
		Host.tick(world, 1200);
		assertTrue(miner(3, 1, 0).state != 0);
		assertTrue(miner(2, 1, 1).state != 0);
		// After 1200 ticks, both miners' state has moved off 0 and they hold equal energy.
		assertEquals(stored(3, 1, 0), stored(2, 1, 1));
	}

	@Test
	public void proxyActsAsTheChestAndMinerAtTheFarEndOfConduits()
	{
		ItemStack itemConduit = Host.craft(world, new ItemStack(C9Light.proxyConduit, 1, 0), new ItemStack(Blocks.field_150347_e), new ItemStack(Blocks.field_150347_e));
		// Damage 1 is the item flag, so only item walks pass through this conduit.
		assertEquals(1, itemConduit.func_77960_j());
		// The proxy is at 0,1,0 with a hopper above it, item conduits run east to a chest at
		// 3,1,0, and an energy conduit (flag 4) runs west to a miner at -2,1,0.
		place(C9Light.proxyBlock, 0, 0, 1, 0);
		place(Blocks.field_150438_bZ, 0, 0, 2, 0);
		place(C9Light.proxyConduit, 1, 1, 1, 0);
		place(C9Light.proxyConduit, 1, 2, 1, 0);
		place(Blocks.field_150486_ae, 0, 3, 1, 0);
		place(C9Light.proxyConduit, 4, -1, 1, 0);
		place(C9Light.miner, 0, -2, 1, 0);
		// The hopper above hands its stack down into the proxy, as a hopper does.
		IInventory hopper = (IInventory)world.func_147438_o(0, 2, 0);
		hopper.func_70299_a(0, new ItemStack(Items.field_151042_j, 5));
		// What pushItemStack returns is written back, and that result is empty, so the hopper slot
		// is cleared.
		hopper.func_70299_a(0, UtilItem.pushItemStack(world, 0, 2, 0, ForgeDirection.DOWN, hopper.func_70301_a(0)));
		assertNull(hopper.func_70301_a(0));
		// Only what conduits touch is listed, not the hopper on the proxy itself, so the 5 items
		// go to the chest's slot 0.
		assertEquals(5, ((IInventory)world.func_147438_o(3, 1, 0)).func_70301_a(0).field_77994_a);
		IEnergyHandler proxy = (IEnergyHandler)world.func_147438_o(0, 1, 0);
		// The miner is the only energy handler listed, so all 500 go to it.
		assertEquals(500, proxy.receiveEnergy(ForgeDirection.UP, 500, false));
		assertEquals(500, stored(-2, 1, 0));
		// A fluid conduit to two tanks of water: a drain of 2500 takes from both.
		FlowTest.Tank big = new FlowTest.Tank(), small = new FlowTest.Tank();
		big.tank.fill(new FluidStack(FluidRegistry.WATER, 2000), true);
		small.tank.fill(new FluidStack(FluidRegistry.WATER, 1000), true);
		world.func_147455_a(0, 1, 2, big);
		world.func_147455_a(1, 1, 1, small);
		// From the fluid conduit at 0,1,1 the walk checks south before east, so the big tank is
		// drained first: 2000 from it, then 500 from the small tank, leaving 500.
		place(C9Light.proxyConduit, 2, 0, 1, 1);
		assertEquals(2500, ((IFluidHandler)proxy).drain(ForgeDirection.UP, 2500, true).amount);
		assertEquals(500, small.tank.getFluidAmount() + big.tank.getFluidAmount());
		// Breaking the conduit at 2,1,0 cuts the only path to the chest, so the proxy lists no
		// inventory and has 0 slots.
		Host.breakBlock(player, 2, 1, 0);
		assertEquals(0, ((IInventory)proxy).func_70302_i_());
	}

	@Test
	public void acceleratorPlacedTowardsThePlayerDoublesThePanelInFront()
	{
		ItemStack iron = new ItemStack(Items.field_151042_j), red = new ItemStack(Items.field_151137_ax);
		hold(Host.craft(world, iron, new ItemStack(Items.field_151113_aN), iron, iron, new ItemStack(Items.field_151100_aR, 1, 15), iron, red, new ItemStack(Items.field_151043_k), red));
		// At z 3.5 and yaw 180 the player stands south of the block, so the block gets SOUTH's
		// ordinal as its metadata and faces the player.
		player.func_70107_b(0.5, 1, 3.5);
		player.field_70177_z = 180F;
		Host.place(player, 0, 1, 0);
		assertEquals(ForgeDirection.SOUTH.ordinal(), world.func_72805_g(0, 1, 0));
		place(C9Light.solarPanel, 0, 0, 1, 1);
		Host.tick(world, 10);
		// The panel in front, at 0,1,1, reads 200 after 10 ticks, twice what it makes at 10 RF a
		// tick.
		assertEquals(200, stored(0, 1, 1));
	}

	@Test
	public void minerEmptiesItsColumnIntoChestAndTankAndDropsItselfWorn()
	{
		FlowTest.Tank tank = new FlowTest.Tank();
		world.func_147455_a(2, 2, 1, tank);
		place(Blocks.field_150486_ae, 0, 2, 3, 2);
		ItemStack gold = new ItemStack(Items.field_151043_k), bucket = new ItemStack(Items.field_151133_ar), iron = new ItemStack(Items.field_151042_j);
		hold(Host.craft(world, gold, new ItemStack(C9Light.cardAugment), gold, bucket, enchanted(new ItemStack(Items.field_151046_w), 32, 3, 34, 2), bucket, iron, new ItemStack(C9Light.laserEmitter2, 1, 0), iron));
		// The crafted miner carries the pickaxe's enchantment list unchanged.
		assertEquals(enchanted(new ItemStack(C9Light.miner), 32, 3, 34, 2).field_77990_d, player.func_71045_bC().field_77990_d);
		Host.place(player, 2, 2, 2);
		// Below the miner are stone next to a water source, a second water source, a block at
		// 3,0,3 that must stay, and an arrow lying at the bottom.
		world.func_147449_b(0, 1, 0, Blocks.field_150348_b);
		world.func_147449_b(0, 1, -1, Blocks.field_150355_j);
		world.func_147449_b(5, 1, 5, Blocks.field_150355_j);
		world.func_147449_b(3, 0, 3, Blocks.field_150357_h);
		world.func_72838_d(new EntityItem(world, 9.5, 0.5, 9.5, new ItemStack(Items.field_151032_g)));
		// 100000 RF is enough for the whole run, which ends within one tick with state -1.
		miner(2, 2, 2).receiveEnergy(ForgeDirection.WEST, 100000, false);
		Host.tick(world);
		assertEquals(-1, miner(2, 2, 2).state);
		IInventory chest = (IInventory)world.func_147438_o(2, 3, 2);
		assertSame(Item.func_150898_a(Blocks.field_150348_b), chest.func_70301_a(0).func_77973_b());
		assertSame(Items.field_151032_g, chest.func_70301_a(1).func_77973_b());
		assertEquals(1000, tank.tank.getFluidAmount());
		// The stone's cell becomes a flow restraint that holds the water back, while the second
		// water source becomes air.
		assertSame(C9Light.flowRestraint, world.func_147439_a(0, 1, 0));
		assertSame(Blocks.field_150350_a, world.func_147439_a(5, 1, 5));
		assertSame(Blocks.field_150357_h, world.func_147439_a(3, 0, 3));
		// Start, 512 moves, three restraints (the two beside the water source go with it), then
		// harvest, take in and push out: stone, arrow, water. Efficiency 3 (0.7^3) cuts the harvests
		// from 300 to 103 and from 250 to 86.
		assertEquals(100000 - 10000 - 512 * 20 - 3 * 30 - (103 + 10 + 20) - (10 + 20) - (86 + 1000), miner(2, 2, 2).getEnergyStored(ANY));
		Host.breakBlock(player, 2, 2, 2);
		List<ItemStack> drops = loose();
		assertEquals(1, drops.size());
		// Broken, it drops only itself, with the last pair's level lowered from 2 to 1.
		assertEquals(enchanted(new ItemStack(C9Light.miner), 32, 3, 34, 1).field_77990_d, drops.get(0).field_77990_d);
	}

	@Test
	public void minerStopsWithoutEnergyOrRoomAndSpillsItsBufferWhenBroken()
	{
		place(C9Light.miner, 0, 2, 1, 2);
		world.func_147449_b(0, 0, 0, Blocks.field_150348_b);
		TileEntityMiner miner = miner(2, 1, 2);
		// 9999 is below the start cost of 10000, so the state stays 0.
		miner.receiveEnergy(ForgeDirection.WEST, 9999, false);
		Host.tick(world);
		assertEquals(0, miner.state);
		// Started, but the stone (cost 300) needs 400 stored.
		miner.receiveEnergy(ForgeDirection.WEST, 1 + 300, false);
		Host.tick(world);
		assertEquals(1, miner.state);
		assertSame(Blocks.field_150348_b, world.func_147439_a(0, 0, 0));
		// Nothing beside it takes the stone: it stays buffered.
		miner.receiveEnergy(ForgeDirection.WEST, 1000, false);
		Host.tick(world);
		assertEquals(4, miner.state);
		assertEquals(1, miner.items.size());
		Host.breakBlock(player, 2, 1, 2);
		List<ItemStack> drops = loose();
		assertEquals(2, drops.size());
		// Started without Unbreaking: the miner is spent and gives back its laser emitter.
		assertSame(Item.func_150898_a(C9Light.laserEmitter2), drops.get(0).func_77973_b());
		assertSame(Item.func_150898_a(Blocks.field_150348_b), drops.get(1).func_77973_b());
	}

	@Test
	public void minerChargesLavaByItsWeightAndOnlyTheItemsItPushes()
	{
		place(C9Light.miner, 0, 2, 1, 2);
		world.func_147449_b(0, 0, 0, Blocks.field_150353_l);
		TileEntityMiner miner = miner(2, 1, 2);
		// Start, then 250 * 3000 * 6000 / 10^6 for the lava: nothing is left.
		miner.receiveEnergy(ForgeDirection.WEST, 10000 + 4500, false);
		Host.tick(world);
		assertEquals(1000, miner.fluids.get(0).amount);
		assertEquals(0, miner.getEnergyStored(ANY));
		// 10 stone buffered, a chest above with room for 4: only the 4 moved are charged, 20 each.
		place(Blocks.field_150486_ae, 0, 2, 2, 2);
		IInventory chest = (IInventory)world.func_147438_o(2, 2, 2);
		// Every slot is full except slot 0, which holds 60 of 64, so there is room for 4.
		for (int i = 0; i < 27; i++) chest.func_70299_a(i, new ItemStack(Blocks.field_150348_b, i == 0 ? 60 : 64));
		miner.items.add(new ItemStack(Blocks.field_150348_b, 10));
		miner.receiveEnergy(ForgeDirection.WEST, 1000, false);
		Host.tick(world);
		assertEquals(6, miner.items.get(0).field_77994_a);
		// Of the 10 buffered stone, 4 move and 6 stay, and only 4 * 20 = 80 is charged.
		assertEquals(1000 - 4 * 20, miner.getEnergyStored(ANY));
	}

	/** The stack with an "ench" list of id, level pairs. */
	private static ItemStack enchanted(ItemStack stack, int... idLevel)
	{
		NBTTagList list = new NBTTagList();
		// idLevel must hold an even count, since each pass reads the entries at i and i + 1 as one
		// pair.
		for (int i = 0; i < idLevel.length; i += 2)
		{
			NBTTagCompound ench = new NBTTagCompound();
			ench.func_74768_a("id", idLevel[i]);
			ench.func_74768_a("lvl", idLevel[i + 1]);
			list.func_74742_a(ench);
		}
		// This replaces any tag the stack had, so the result holds only the ench list; the tests
		// compare whole tags against it.
		stack.field_77990_d = new NBTTagCompound();
		stack.field_77990_d.func_74782_a("ench", list);
		return stack;
	}
}
