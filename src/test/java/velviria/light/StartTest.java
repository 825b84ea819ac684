/*
 * Starts the mod through the launcher stub on the server side in a fresh temporary folder and
 * checks what it left behind: the config file, every listed block, item and tile entity key, and
 * the three network message registrations. assertRegistered takes only the config folder, so its
 * checks can follow any start that wrote its config there.
 */
package velviria.light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import cpw.mods.fml.common.Launcher;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

/** FML's start on the server side: config file, registries and network messages. */
public class StartTest
{
	static final String[] BLOCKS = { "fountain", "screen", "screenReinforced", "screenEnder", "screenSmart", "crate", "miner", "solarPanel", "flowRestraint", "void", "voidStorage", "bucketHolder", "energyDistributor", "proxyBlock", "proxyConduit", "accelerator", "thermopile", "laserEmitter2", "laserSensor2", "laserMirror2", "laserPrism2", "laserSplitter2", "laserAmplifier2", "flowItemSource", "flowItemSink", "flowItemSuction", "flowFluidSource", "flowFluidSink", "fakeCarry" };
	static final String[] ITEMS = { "nightGoggles", "nightGogglesIron", "nightGogglesGold", "nightGogglesDiamond", "laserCrystal", "debugger", "siliconChip", "cardBasic", "cardAugment", "cardSmart", "cardFilterItem", "cardFilterFluid" };
	static final String[] TILE_ENTITIES = { "TileEntityExpulsion", "TileEntitySuction", "TileEntityCrate", "TileEntityMiner", "TileEntitySolarPanel", "TileEntityVoidStorage", "TileEntityBucketHolder", "TileEntityEnergyDistributor", "TileEntityProxy", "TileEntityAccelerator", "TileEntityThermopile", "TileEntityLaserEmitter2", "TileEntityLaserSensor2", "TileEntityLaserMirror2", "TileEntityLaserPrism2", "TileEntityLaserSplitter2", "TileEntityLaserAmplifier2", "TileEntityFlowItemBase", "TileEntityFlowItemSource", "TileEntityFlowItemSuction", "TileEntityFlowFluidBase", "TileEntityFlowFluidSource", "TileEntityFakeCarry" };

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void serverStartRegistersEverything() throws Exception
	{
		// newFolder gives an empty directory made for this test, so a .cfg found in it afterwards
		// can only come from this start's pre-init.
		File config = folder.newFolder();
		// Launcher.start returns the object it built and put in the @Mod.Instance field, so
		// assertSame checks that the field holds the very instance started.
		assertSame(Launcher.start(Side.SERVER, config), C9Light.instance);
		// An exact class match: the server-side @SidedProxy field must hold ProxyCommon itself,
		// not a subclass of it.
		assertEquals(ProxyCommon.class, C9Light.proxy.getClass());
		assertRegistered(config);
	}

	static void assertRegistered(File config)
	{
		// The launcher names the file after the modid plus ".cfg", so this also pins the modid to
		// C9Light.
		assertTrue(new File(config, "C9Light.cfg").isFile());
		// Blocks and items are keyed "C9Light:" plus the name, while tile entities below use a dot
		// instead of the colon; each assertion's message is the name that was looked up.
		for (String name : BLOCKS) assertTrue(name, GameRegistry.blocks().containsKey("C9Light:" + name));
		for (String name : ITEMS) assertTrue(name, GameRegistry.items().containsKey("C9Light:" + name));
		for (String name : TILE_ENTITIES) assertTrue(name, GameRegistry.tileEntities().containsKey("C9Light." + name));
		List<SimpleNetworkWrapper.Registration> messages = C9Light.instance.channel.messages();
		// The indexes below rely on the order messages() returns: the first entry must be
		// MessageAnimateFlowItem, only the side of the middle entry is checked (CLIENT), and the
		// last must be MessageGuiUpdateButton on the SERVER.
		assertEquals(3, messages.size());
		assertEquals("MessageAnimateFlowItem", messages.get(0).messageType.getSimpleName());
		assertEquals(Side.CLIENT, messages.get(1).side);
		assertEquals("MessageGuiUpdateButton", messages.get(2).messageType.getSimpleName());
		assertEquals(Side.SERVER, messages.get(2).side);
	}
}
