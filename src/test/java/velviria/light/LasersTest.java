/*
 * Builds laser set-ups in the plane y = Y from blocks placed by a distant player whose yaw alone
 * picks the facing, and powers each emitter with a redstone block set on top. Each test then ticks
 * the world a few times for the beams to settle. It reads the per-colour lengths in each tile
 * entity's laser and input arrays, and checks whether a sensor shows metadata 1. Along the way it
 * checks recipes, client copies made from description packets, damage to the player standing in a
 * beam, and a foreign tile entity and block worked through the laser API and the transparency
 * registry.
 */
package velviria.light;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import velviria.light.api.ExampleLaserTargetTileEntity;
import velviria.light.api.Mask;
import velviria.light.api.RegistryLaserTransparency;
import velviria.light.tileentity.TileEntityLaserAmplifier2;
import velviria.light.tileentity.TileEntityLaserEmitter2;
import velviria.light.tileentity.TileEntityLaserMirror2;
import velviria.light.tileentity.TileEntityLaserPrism2;
import velviria.light.tileentity.TileEntityLaserSplitter2;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.server.Host;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Laser emitter, sensor, mirror, prism, splitter and amplifier, transparency and the laser API,
 * played at height Y by a player standing far off (so placement follows the yaw alone: 0 looks
 * south, 90 west, 180 north, 270 east; an emitter faces the player).
 */
public class LasersTest extends GameTest
{
	static final int Y = 64;
	/**
	 * Serve both as the block damage that picks an emitter's or crystal's colour and as the index
	 * into length arrays, as in laser.length[RED].
	 */
	static final int RED = 1, GREEN = 2;

	public LasersTest()
	{
		// Every test starts with the player here, at (1000, 0, 1000); livingThingsInBeamAreHurt
		// moves the player into a beam on purpose.
		player.func_70107_b(1000, 0, 1000);
	}

	private void put(Block block, int damage, float yaw, int x, int z)
	{
		// The yaw must be set before place(), because placement reads it.
		player.field_70177_z = yaw;
		place(block, damage, x, Y, z);
	}

	/** A powered emitter of that colour (redstone block on top) shooting where yaw looks from. */
	private TileEntityLaserEmitter2 emitter(int color, float yaw, int x, int z)
	{
		put(C9Light.laserEmitter2, color, yaw, x, z);
		// Tests cut the power by breaking this block at Y + 1.
		place(Blocks.field_150451_bX, 0, x, Y + 1, z);
		return (TileEntityLaserEmitter2)world.func_147438_o(x, Y, z);
	}

	private TileEntity te(int x, int z)
	{
		return world.func_147438_o(x, Y, z);
	}

	private boolean lit(int x, int z)
	{
		// Meaningful only for a sensor cell, where metadata 1 marks it as hit.
		return world.func_72805_g(x, Y, z) == 1;
	}

	@Test
	public void emitterFromCrystalShootsItsColourWhilePowered()
	{
		ItemStack i = new ItemStack(Items.field_151042_j), g = new ItemStack(Items.field_151043_k), c = new ItemStack(C9Light.laserCrystal, 1, GREEN);
		// The grid goes row by row: iron, gold, iron / redstone, crystal, crystal / iron, gold,
		// iron, using two GREEN crystals.
		ItemStack made = Host.craft(world, i, g, i, new ItemStack(Items.field_151137_ax), c, c, i, g, i);
		assertSame(C9Light.laserEmitter2, Block.func_149634_a(made.func_77973_b()));
		hold(made);
		// Yaw 90 looks west, and the emitter faces the player, so it must shoot EAST.
		player.field_70177_z = 90;
		Host.place(player, 0, Y, 0);
		TileEntityLaserEmitter2 te = (TileEntityLaserEmitter2)te(0, 0);
		assertEquals(ForgeDirection.EAST, te.direction);
		place(Blocks.field_150451_bX, 0, 0, Y + 1, 0);
		Host.tick(world);
		// The first tick after power still shows no beam, and the second tick fills slot GREEN = 2
		// with the full laserMaxLength.
		assertEquals(0, te.laser.getMaxLength(), 0);
		Host.tick(world);
		assertArrayEquals(new float[] { 0, 0, Values.laserMaxLength, 0 }, te.laser.length, 0);
		assertTrue(te.laser.showTip);
		// The client's copy comes with the description packet.
		TileEntityLaserEmitter2 client = new TileEntityLaserEmitter2();
		client.onDataPacket(null, (S35PacketUpdateTileEntity)te.func_145844_m());
		assertArrayEquals(te.laser.length, client.laser.length, 0);
		assertTrue(client.laser.showTip);
		assertEquals(ForgeDirection.EAST, client.direction);
		Host.breakBlock(player, 0, Y + 1, 0);
		Host.tick(world, 2);
		assertEquals(0, te.laser.getMaxLength(), 0);
		place(Blocks.field_150451_bX, 0, 0, Y + 1, 0);
		Host.tick(world, 2);
		// Breaking the emitter zeroes its beam at once, with no tick in between.
		Host.breakBlock(player, 0, Y, 0);
		assertEquals(0, te.laser.getMaxLength(), 0);
	}

	@Test
	public void sensorGivesPowerWhileHit()
	{
		emitter(RED, 90, 0, 0);
		put(C9Light.laserSensor2, 0, 0, 5, 0);
		// The beam appears on tick 2 and the sensor lights one tick later, on tick 3.
		Host.tick(world, 2);
		assertTrue(!lit(5, 0));
		Host.tick(world);
		assertTrue(lit(5, 0));
		// The sensor gives power 15 at the cell above it.
		assertEquals(15, world.func_94572_D(5, Y + 1, 0));
		Host.breakBlock(player, 0, Y + 1, 0);
		Host.tick(world, 3);
		assertEquals(0, world.func_94572_D(5, Y + 1, 0));
		place(Blocks.field_150451_bX, 0, 0, Y + 1, 0);
		Host.tick(world, 3);
		assertTrue(lit(5, 0));
		Host.breakBlock(player, 0, Y, 0);
		Host.tick(world);
		assertTrue(!lit(5, 0));
	}

	/** Emitter shooting south into a mirror (faces north and west), sensor west of it. */
	private TileEntityLaserMirror2 corner()
	{
		// The mirror goes at the origin with yaw 0, and the emitter 3 north with yaw 180, shooting
		// south into it.
		put(C9Light.laserMirror2, 0, 0, 0, 0);
		emitter(RED, 180, 0, -3);
		put(C9Light.laserSensor2, 0, 0, -3, 0);
		Host.tick(world, 3);
		return (TileEntityLaserMirror2)te(0, 0);
	}

	@Test
	public void mirrorTurnsBeamRoundCorner()
	{
		TileEntityLaserMirror2 mirror = corner();
		assertTrue(lit(-3, 0));
		assertEquals(ForgeDirection.WEST, mirror.getReflectionSides()[1]);
		// Three cells to the sensor give 2.601; the amplifier test's 50 cells give 49.601, the
		// same 0.601 beyond the whole cells.
		assertEquals(2.601F, mirror.laser[1].length[RED], 1e-4);
	}

	@Test
	public void prismCraftedAndDyedSplitsChannelsByType()
	{
		ItemStack p = new ItemStack(Blocks.field_150410_aZ), g = new ItemStack(Blocks.field_150359_w);
		// The grid goes row by row: pane, glass, glass / empty, pane, glass / empty, empty, pane,
		// giving a prism of damage 1.
		ItemStack prism = Host.craft(world, p, g, g, null, p, g, null, null, p);
		assertEquals(1, prism.func_77960_j());
		assertEquals(0, Host.craft(world, prism, new ItemStack(Items.field_151100_aR, 1, 11)).func_77960_j());
		assertEquals(2, Host.craft(world, prism, new ItemStack(Items.field_151100_aR, 1, 0)).func_77960_j());
		// Icons must be registered on a TextureMap first, so that the block's icon for metadata 1
		// and the item's icon for damage 1 can be compared as the same object.
		C9Light.laserPrism2.func_149651_a(new TextureMap(0));
		assertSame(C9Light.laserPrism2.func_149691_a(0, 1), prism.func_77973_b().func_77617_a(1));
		// A splitter merges a red and a green beam and sends them south into a type 1 prism: red
		// goes on south, green turns west.
		put(C9Light.laserSplitter2, 0, 0, 0, 0);
		emitter(RED, 180, 0, -3);
		emitter(GREEN, 270, 3, 0);
		put(C9Light.laserPrism2, 1, 0, 0, 3);
		put(C9Light.laserSensor2, 0, 0, 0, 6);
		put(C9Light.laserSensor2, 0, 0, -3, 3);
		Host.tick(world, 3);
		TileEntityLaserPrism2 te = (TileEntityLaserPrism2)te(0, 3);
		assertEquals(1, te.type);
		// laser[2] carries red only and laser[1] green only, matching the sensors lit to the south
		// at (0, 6) and to the west at (-3, 3).
		assertTrue(te.laser[2].length[RED] > 0 && te.laser[2].length[GREEN] == 0);
		assertTrue(te.laser[1].length[GREEN] > 0 && te.laser[1].length[RED] == 0);
		assertTrue(lit(0, 6) && lit(-3, 3));
	}

	@Test
	public void splitterSendsBeamTwoWays()
	{
		put(C9Light.laserSplitter2, 0, 0, 0, 0);
		emitter(RED, 180, 0, -3);
		// A single red beam lights both the sensor straight on to the south and the one to the
		// west.
		put(C9Light.laserSensor2, 0, 0, 0, 3);
		put(C9Light.laserSensor2, 0, 0, -3, 0);
		Host.tick(world, 3);
		assertTrue(lit(0, 3) && lit(-3, 0));
	}

	@Test
	public void amplifierRestoresItsColourAlongItsAxis()
	{
		emitter(RED, 90, 0, 0);
		// The amplifier of colour RED sits 40 cells east of the emitter, and the sensor a further
		// 50 beyond it.
		put(C9Light.laserAmplifier2, RED, 90, 40, 0);
		put(C9Light.laserSensor2, 0, 0, 90, 0);
		Host.tick(world, 3);
		TileEntityLaserAmplifier2 amp = (TileEntityLaserAmplifier2)te(40, 0);
		assertEquals(ForgeDirection.EAST, amp.getReflectionSides()[0]);
		// The beam arrives shortened by 39.34 over the 40 cells from the emitter, and leaves
		// restored, reaching the sensor with 49.601.
		assertEquals(Values.laserMaxLength - 39.34F, amp.input[1].length[RED], 1e-3);
		assertEquals(49.601F, amp.laser[0].length[RED], 1e-3);
		assertTrue(lit(90, 0));
	}

	@Test
	public void stainedGlassPassesOnlyItsChannels()
	{
		TileEntityLaserEmitter2 te = emitter(RED, 90, 0, 0);
		// Clear glass at 3 and stained glass of damage 14 at 5 both let red reach the sensor at 8.
		place(Blocks.field_150359_w, 0, 3, Y, 0);
		place(Blocks.field_150399_cn, 14, 5, Y, 0);
		put(C9Light.laserSensor2, 0, 0, 8, 0);
		Host.tick(world, 3);
		assertTrue(lit(8, 0));
		Host.breakBlock(player, 5, Y, 0);
		place(Blocks.field_150399_cn, 11, 5, Y, 0);
		Host.tick(world, 2);
		assertTrue(!lit(8, 0));
		// Stained glass of damage 11 at 5 stops red at 4.001, as the pane does below; a stop at
		// cell d leaves d − 1 + 0.001, like 2.001 for the cobblestone at 3.
		assertEquals(4.001F, te.laser.length[RED], 1e-4);
		Host.breakBlock(player, 5, Y, 0);
		place(Blocks.field_150410_aZ, 0, 5, Y, 0);
		Host.tick(world, 2);
		assertEquals(4.001F, te.laser.length[RED], 1e-4);
	}

	@Test
	public void livingThingsInBeamAreHurt()
	{
		emitter(RED, 90, 0, 0);
		// The centre of cell (5, Y, 0) lies on the beam east of the emitter at the origin.
		player.func_70107_b(5.5, Y, 0.5);
		Host.tick(world, 2);
		assertTrue(player.func_110143_aJ() < 20);
		assertSame(C9Light.damageSourceLaser, player.lastDamage);
	}

	/** Another mod's laser target: counts the calls and lets through what mask says. */
	public static class Target extends ExampleLaserTargetTileEntity
	{
		/**
		 * calls counts onLaserChange; mask starts at 0 and lets no colour through until a test
		 * sets it.
		 */
		int calls, mask;

		@Override
		public void onLaserChange(ForgeDirection dir, float[] length)
		{
			calls++;
			super.onLaserChange(dir, length);
		}

		@Override
		public int getLaserTransparencyMask(ForgeDirection dir) { return mask; }

		/**
		 * The half-block penetration is why the emitter's beam is 4.5 long to a target at x 5.
		 */
		@Override
		public float getLaserPenetration(ForgeDirection dir) { return 0.5F; }
	}

	static class TargetBlock extends Block implements ITileEntityProvider
	{
		TargetBlock() { super(Material.field_151573_f); }

		/**
		 * Each call returns a new Target, which the test then reads back from the world.
		 */
		public TileEntity func_149915_a(World world, int meta) { return new Target(); }
	}

	@Test
	public void otherModsTargetsAndTransparencyTakeEffect()
	{
		TileEntityLaserEmitter2 te = emitter(RED, 90, 0, 0);
		world.func_147449_b(5, Y, 0, new TargetBlock());
		Target target = (Target)te(5, 0);
		put(C9Light.laserSensor2, 0, 0, 8, 0);
		Host.tick(world, 2);
		assertEquals(1, target.calls);
		assertEquals(4.5F, te.laser.length[RED], 1e-4);
		// The target receives what is left of the beam on its WEST input after 4.5 cells.
		assertEquals(Values.laserMaxLength - 4.5F, target.input[ForgeDirection.WEST.ordinal()].length[RED], 1e-4);
		Host.tick(world, 5);
		// Five more ticks with nothing changing add no call.
		assertEquals(1, target.calls);
		// A block of another mod stops the beam until the registry lets red through it.
		Block filter = new Block(Material.field_151576_e) {};
		world.func_147449_b(3, Y, 0, filter);
		Host.tick(world);
		// An unregistered block at 3 cuts the target's input to 0.
		assertEquals(0, target.input[ForgeDirection.WEST.ordinal()].getMaxLength(), 0);
		RegistryLaserTransparency.addBlockAllMetadata(filter, Mask.RED);
		Host.tick(world);
		// Cutting the beam and restoring it are one call each, bringing the count from 1 to 3.
		assertEquals(3, target.calls);
		// The target's mask lets red through to the sensor.
		target.mask = Mask.RED;
		Host.tick(world, 2);
		// With red in the mask the WEST input reads 0 while the sensor at 8 lights.
		assertEquals(0, target.input[ForgeDirection.WEST.ordinal()].getMaxLength(), 0);
		assertTrue(lit(8, 0));
	}

	@Test
	public void obstacleCutsBeam()
	{
		TileEntityLaserEmitter2 te = emitter(RED, 90, 0, 0);
		put(C9Light.laserSensor2, 0, 0, 6, 0);
		Host.tick(world, 3);
		place(Blocks.field_150347_e, 0, 3, Y, 0);
		Host.tick(world, 2);
		assertTrue(!lit(6, 0));
		// A block at 3 leaves 2.001 of beam and darkens the sensor at 6.
		assertEquals(2.001F, te.laser.length[RED], 1e-4);
		Host.breakBlock(player, 3, Y, 0);
		Host.tick(world, 2);
		assertTrue(lit(6, 0));
	}

	@Test
	public void beamOffClearsSensorBeyondMirror()
	{
		TileEntityLaserMirror2 mirror = corner();
		// Breaking the redstone block above the emitter at (0, -3) cuts the power.
		Host.breakBlock(player, 0, Y + 1, -3);
		Host.tick(world, 3);
		assertTrue(!lit(-3, 0));
		// The mirror's output on side 1, toward the sensor, drops to 0 within three ticks.
		assertEquals(0, mirror.laser[1].getMaxLength(), 0);
	}

	@Test
	public void loopOfMirrorsEnds()
	{
		// The splitter's west branch runs round four mirrors back into its east face, which feeds
		// the west branch again, shorter by the way round each time.
		put(C9Light.laserSplitter2, 0, 0, 0, 0);
		emitter(RED, 180, 0, -3);
		put(C9Light.laserMirror2, 0, 180, -3, 0);
		put(C9Light.laserMirror2, 0, 90, -3, 3);
		put(C9Light.laserMirror2, 0, 0, 3, 3);
		put(C9Light.laserMirror2, 0, 270, 3, 0);
		Host.tick(world, 3);
		TileEntityLaserSplitter2 splitter = (TileEntityLaserSplitter2)te(0, 0);
		// One round is 3 west, 3 south, 6 east, 3 north and 3 west back to the splitter: 18 cells,
		// the amount input[3] trails input[0].
		assertEquals(splitter.input[0].length[RED] - 18, splitter.input[3].length[RED], 1e-3);
		Host.breakBlock(player, 0, Y + 1, -3);
		Host.tick(world, 2);
		// Without power the loop does not keep itself going: within two ticks the splitter's east
		// input and every mirror's laser[0] are 0.
		assertEquals(0, splitter.input[3].getMaxLength(), 0);
		for (int[] m : new int[][] { { -3, 0 }, { -3, 3 }, { 3, 3 }, { 3, 0 } })
		{
			assertEquals(0, ((TileEntityLaserMirror2)te(m[0], m[1])).laser[0].getMaxLength(), 0);
		}
	}
}
