/*
 * Plays the void block, void storage and bucket holder in the world that GameTest supplies,
 * driving it through Host's crafting, placing, clicking, breaking and ticking helpers. Each test
 * builds its own blocks at fixed positions and reads back entity state, the holder's slot and
 * tank, light values, or what func_149736_g reports. The sent record collects strings such as
 * "light 0,64,0", and a test clears it before the action whose records it counts.
 */
package velviria.light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import velviria.light.tileentity.TileEntityBucketHolder;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.server.Host;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fluids.FluidRegistry;

/** Void, void storage and bucket holder, played in the world. */
public class VoidBucketTest extends GameTest
{
	/**
	 * Shared across tests, so a test that puts one of these constants in a hand should use a copy,
	 * as the refusal test does with STICK.
	 */
	static final ItemStack INK = new ItemStack(Items.field_151100_aR, 1, 0);
	static final ItemStack STICK = new ItemStack(Items.field_151055_y);

	/**
	 * Counts EntityItem entries in world.field_72996_f whose field_70128_L flag is false, so items
	 * already worn away are not counted.
	 */
	private int itemsIn()
	{
		int n = 0;
		for (Object o : world.field_72996_f) if (o instanceof EntityItem && !((Entity)o).field_70128_L) n++;
		return n;
	}

	/**
	 * Places a bucket holder at (0,64,0) and casts the tile entity found there; the cast throws if
	 * none was made.
	 */
	private TileEntityBucketHolder holder()
	{
		place(C9Light.bucketHolder, 0, 0, 64, 0);
		return (TileEntityBucketHolder)world.func_147438_o(0, 64, 0);
	}

	@Test
	public void voidHurtsWhatIsInItUntilItIsGoneAndDropsNothing()
	{
		// Eight INK around an empty centre must craft the item of C9Light.voidBasic.
		ItemStack made = Host.craft(world, INK, INK, INK, INK, null, INK, INK, INK, INK);
		assertSame(Item.func_150898_a(C9Light.voidBasic), made.func_77973_b());
		hold(made);
		Host.place(player, 0, 64, 0);
		// An item dropped on it falls in (nothing collides) and is worn away, 2 a tick from its 5.
		EntityItem item = new EntityItem(world, 0.5, 65.1, 0.5, new ItemStack(Items.field_151042_j));
		world.func_72838_d(item);
		EntityPlayerMP other = new EntityPlayerMP(world, "Other");
		other.func_70107_b(0.5, 64, 0.5);
		world.func_72838_d(other);
		Host.tick(world);
		// One tick takes the other player to 18; after nine more ticks the test expects it dead,
		// and the dropped item gone well before, since 5 at 2 a tick lasts three ticks.
		assertEquals(18, other.func_110143_aJ(), 0);
		assertSame(DamageSource.field_76380_i, other.lastDamage);
		Host.tick(world, 9);
		assertTrue(item.field_70128_L);
		assertFalse(other.func_70089_S());
		// Breaking the void leaves air and no loose items, so neither the block nor the worn-away
		// item left a drop.
		Host.breakBlock(player, 0, 64, 0);
		assertTrue(world.func_147437_c(0, 64, 0));
		assertEquals(0, itemsIn());
	}

	@Test
	public void voidStorageSignalFallsWithHeight()
	{
		// Four sticks around a void block craft void storage; the stack is raised to 2 so that two
		// placements can be made from one hand.
		ItemStack made = Host.craft(world, null, STICK, null, STICK, new ItemStack(C9Light.voidBasic), STICK, null, STICK, null);
		made.field_77994_a = 2;
		hold(made);
		Host.place(player, 0, 5, 0);
		Host.place(player, 0, 100, 0);
		// The same block reports 15 at height 5 but 9 at height 100 when asked with side 2.
		assertEquals(15, C9Light.voidStorage.func_149736_g(world, 0, 5, 0, 2));
		assertEquals(9, C9Light.voidStorage.func_149736_g(world, 0, 100, 0, 2));
	}

	@Test
	public void holderStoresOneContainerAndGivesItBack()
	{
		TileEntityBucketHolder te = holder();
		ItemStack buckets = new ItemStack(Items.field_151133_ar, 3);
		hold(buckets);
		// Only one of the three empty buckets goes in; the player keeps the same stack object, cut
		// to 2, and an empty bucket leaves the tank empty.
		Host.rightClick(player, 0, 64, 0, 1);
		assertEquals(1, te.func_70301_a(0).field_77994_a);
		assertSame(buckets, player.func_71045_bC());
		assertEquals(2, buckets.field_77994_a);
		assertNull(te.tank.getFluid());
		hold(null);
		// An empty hand on a filled holder takes the bucket back and counts as handled.
		assertTrue(Host.rightClick(player, 0, 64, 0, 1));
		assertSame(Items.field_151133_ar, player.func_71045_bC().func_77973_b());
		assertNull(te.func_70301_a(0));
		// A lava bucket fills the tank and lights the block; a left click with an empty hand takes it.
		sent.clear();
		hold(new ItemStack(Items.field_151129_at));
		Host.rightClick(player, 0, 64, 0, 1);
		assertNull(player.func_71045_bC());
		assertSame(FluidRegistry.LAVA, te.tank.getFluid().getFluid());
		assertEquals(1000, te.tank.getFluidAmount());
		assertEquals(15, C9Light.bucketHolder.getLightValue(world, 0, 64, 0));
		// The world relights the block, and so does a client's copy on the description packet.
		assertTrue(sent.remove("light 0,64,0"));
		TileEntityBucketHolder shown = new TileEntityBucketHolder();
		shown.field_145850_b = world;
		// A fresh tile entity standing in for a client's copy, given only the world, takes the
		// server's description packet and relights too.
		shown.onDataPacket(null, (S35PacketUpdateTileEntity)te.func_145844_m());
		assertTrue(sent.remove("light 0,64,0"));
		// Each remove takes one record, so this shows nothing relit the block beyond those two.
		assertFalse(sent.contains("light 0,64,0"));
		assertEquals("Minecraft", te.getBucketType());
		// A left click with an empty hand takes the lava bucket back, the light drops to 0 and a
		// relight is recorded again.
		Host.leftClick(player, 0, 64, 0);
		assertSame(Items.field_151129_at, player.func_71045_bC().func_77973_b());
		assertEquals(0, C9Light.bucketHolder.getLightValue(world, 0, 64, 0));
		assertTrue(sent.contains("light 0,64,0"));
	}

	@Test
	public void bucketUsedAtHolderGoesThroughFillBucketEvent()
	{
		TileEntityBucketHolder te = holder();
		// The player stands on top of the holder looking straight down (pitch 90), so using the
		// water bucket aims at the holder and not at open air.
		player.func_70107_b(0.5, 65, 0.5);
		player.field_70125_A = 90;
		hold(new ItemStack(Items.field_151131_as));
		Host.useItem(player);
		assertNull(player.func_71045_bC());
		assertSame(Items.field_151131_as, te.func_70301_a(0).func_77973_b());
		assertSame(FluidRegistry.WATER, te.tank.getFluid().getFluid());
	}

	@Test
	public void brokenHolderSpillsWhatItHolds()
	{
		// A lava bucket is put in before breaking, so the spill must include it as an item entity.
		holder();
		hold(new ItemStack(Items.field_151129_at));
		Host.rightClick(player, 0, 64, 0, 1);
		Host.breakBlock(player, 0, 64, 0);
		boolean spilled = false;
		for (Object o : world.field_72996_f)
			if (o instanceof EntityItem && ((EntityItem)o).func_92059_d().func_77973_b() == Items.field_151129_at) spilled = true;
		assertTrue(spilled);
	}

	@Test
	public void holderRefusesOtherItemsAndEmptyHandOnEmptyHolderDoesNothing()
	{
		TileEntityBucketHolder te = holder();
		// A copy, so the shared STICK stack is not the one put in the hand.
		hold(STICK.func_77946_l());
		assertFalse(Host.rightClick(player, 0, 64, 0, 1));
		assertNull(te.func_70301_a(0));
		assertEquals(1, player.func_71045_bC().field_77994_a);
		hold(null);
		// An empty hand on an empty holder is not handled, and the left click after it changes
		// neither the slot nor the hand.
		assertFalse(Host.rightClick(player, 0, 64, 0, 1));
		Host.leftClick(player, 0, 64, 0);
		assertNull(te.func_70301_a(0));
		assertNull(player.func_71045_bC());
	}
}
