/*
 * Entry point of the C9Light mod. FML calls its handlers in lifecycle order. preInit builds the
 * blocks, items and materials into static fields, then registers them along with tile entities,
 * laser transparency values, the GUI handler and the network messages. load then reads those
 * fields to add crafting recipes, several of which switch ingredients depending on what the ore
 * dictionary holds, and registers the tick, craft and bucket handlers. The static fields stay null
 * until preInit has run, so any code that reads them must run after it.
 */
package velviria.light;

import java.util.List;

import velviria.Shared;
import velviria.light.api.RegistryLaserTransparency;
import velviria.light.block.BlockAccelerator;
import velviria.light.block.BlockBucketHolder;
import velviria.light.block.BlockCrate;
import velviria.light.block.BlockEnergyDistributor;
import velviria.light.block.BlockFakeCarry;
import velviria.light.block.BlockFlowFluidSink;
import velviria.light.block.BlockFlowFluidSource;
import velviria.light.block.BlockFlowItemSink;
import velviria.light.block.BlockFlowItemSource;
import velviria.light.block.BlockFlowItemSuction;
import velviria.light.block.BlockFlowRestraint;
import velviria.light.block.BlockFountain;
import velviria.light.block.BlockLaserAmplifier2;
import velviria.light.block.BlockLaserEmitter2;
import velviria.light.block.BlockLaserMirror2;
import velviria.light.block.BlockLaserPrism2;
import velviria.light.block.BlockLaserSensor2;
import velviria.light.block.BlockLaserSplitter2;
import velviria.light.block.BlockMiner;
import velviria.light.block.BlockProxy;
import velviria.light.block.BlockProxyConduit;
import velviria.light.block.BlockScreen;
import velviria.light.block.BlockScreenEnder;
import velviria.light.block.BlockScreenReinforced;
import velviria.light.block.BlockScreenSmart;
import velviria.light.block.BlockSolarPanel;
import velviria.light.block.BlockThermopile;
import velviria.light.block.BlockVoid;
import velviria.light.block.BlockVoidStorage;
import velviria.light.gui.GuiHandler;
import velviria.light.inventory.InventoryFlowUpgrade;
import velviria.light.item.ItemBlockCrate;
import velviria.light.item.ItemBlockLaserAmplifier2;
import velviria.light.item.ItemBlockLaserEmitter2;
import velviria.light.item.ItemBlockLaserPrism2;
import velviria.light.item.ItemBlockMiner;
import velviria.light.item.ItemBlockProxyConduit;
import velviria.light.item.ItemBlockScreenSmart;
import velviria.light.item.ItemCard;
import velviria.light.item.ItemCardAugment;
import velviria.light.item.ItemCardFilterFluid;
import velviria.light.item.ItemCardFilterItem;
import velviria.light.item.ItemCardSmart;
import velviria.light.item.ItemDebug;
import velviria.light.item.ItemLaserCrystal;
import velviria.light.item.ItemNightGoggles;
import velviria.light.item.ItemSiliconChip;
import velviria.light.network.HandlerMessageAnimateFlowFluid;
import velviria.light.network.HandlerMessageAnimateFlowItem;
import velviria.light.network.HandlerMessageGuiUpdateButton;
import velviria.light.network.MessageAnimateFlowFluid;
import velviria.light.network.MessageAnimateFlowItem;
import velviria.light.network.MessageGuiUpdateButton;
import velviria.light.tileentity.TileEntityAccelerator;
import velviria.light.tileentity.TileEntityBucketHolder;
import velviria.light.tileentity.TileEntityCrate;
import velviria.light.tileentity.TileEntityEnergyDistributor;
import velviria.light.tileentity.TileEntityExpulsion;
import velviria.light.tileentity.TileEntityFakeCarry;
import velviria.light.tileentity.TileEntityFlowFluidBase;
import velviria.light.tileentity.TileEntityFlowFluidSource;
import velviria.light.tileentity.TileEntityFlowItemBase;
import velviria.light.tileentity.TileEntityFlowItemSource;
import velviria.light.tileentity.TileEntityFlowItemSuction;
import velviria.light.tileentity.TileEntityLaserAmplifier2;
import velviria.light.tileentity.TileEntityLaserEmitter2;
import velviria.light.tileentity.TileEntityLaserMirror2;
import velviria.light.tileentity.TileEntityLaserPrism2;
import velviria.light.tileentity.TileEntityLaserSensor2;
import velviria.light.tileentity.TileEntityLaserSplitter2;
import velviria.light.tileentity.TileEntityMiner;
import velviria.light.tileentity.TileEntityProxy;
import velviria.light.tileentity.TileEntitySolarPanel;
import velviria.light.tileentity.TileEntitySuction;
import velviria.light.tileentity.TileEntityThermopile;
import velviria.light.tileentity.TileEntityVoidStorage;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IIcon;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.RecipeSorter;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

@Mod(modid="C9Light", name="C9Light", version="0.7.2")
public class C9Light
{
	/**
	 * FML fills this with the live mod object. The non-static channel and the GUI handler
	 * registration are reached through it.
	 */
	@Mod.Instance("C9Light")
	public static C9Light instance;
	
	/**
	 * FML picks one of these two classes by side and instantiates it by name, so renaming or
	 * moving either class breaks startup without any compile error.
	 */
	@SidedProxy(clientSide = "velviria.light.client.ProxyClient", serverSide = "velviria.light.ProxyCommon")
	public static ProxyCommon proxy;
	
	/**
	 * Every block and item field below is null when the class loads. Each one is assigned once in
	 * preInit and read by the recipes in load, so load must never run before preInit.
	 */
	public static Block fountain;
	public static Block screen;
	public static Block screenR;
	public static Block screenE;
	public static Block screenS;
	public static Block crate;
	public static Block miner;
	public static Block solarPanel;
	public static Block flowRestraint;
	public static Block voidBasic;
	public static Block voidStorage;
	public static Block bucketHolder;
	public static Block energyDistributor;
	public static Block proxyBlock;
	public static Block proxyConduit;
	public static Block accelerator;
	public static Block thermopile;
	public static Block laserEmitter2;
	public static Block laserSensor2;
	public static Block laserMirror2;
	public static Block laserPrism2;
	public static Block laserSplitter2;
	public static Block laserAmplifier2;
	public static Block flowItemSource;
	public static Block flowItemSink;
	public static Block flowItemSuction;
	public static Block flowFluidSource;
	public static Block flowFluidSink;
	public static Block fakeCarry;
	
	public static Item goggles;
	public static Item gogglesI;
	public static Item gogglesG;
	public static Item gogglesD;
	public static Item laserCrystal;
	public static Item debugger;
	public static Item siliconChip;
	public static Item cardBasic;
	public static Item cardAugment;
	public static Item cardSmart;
	public static Item cardFilterItem;
	public static Item cardFilterFluid;
	
	/**
	 * Built when the class is initialised, before any FML event, under the key "c9light.laser".
	 */
	public static DamageSource damageSourceLaser = new DamageSource("c9light.laser").func_76348_h();
	public static Material voidMaterial;
	public static IIcon textureBucketMinecraft;
	/**
	 * Stays null until preInit assigns it. The armorless goggles are built from it, so that
	 * assignment must come first.
	 */
	public static ItemArmor.ArmorMaterial armorMaterialArmorless = null;

	/**
	 * A single named channel carries all three message types registered at the end of preInit.
	 * Each message is told apart by its discriminator.
	 */
	public SimpleNetworkWrapper channel = new SimpleNetworkWrapper("C9Light_main");

	/**
	 * The tab is created during class initialisation, before laserEmitter2 exists, so its icon is
	 * looked up lazily each time it is asked for rather than stored.
	 */
	public static CreativeTabs tabCustom = new CreativeTabs("tabC9Light")
	{
		@SideOnly(Side.CLIENT)
		@Override
		public Item func_78016_d()
		{
			// Converts the laserEmitter2 block to its item form. This is only valid once preInit
			// has assigned the block.
			return Item.func_150898_a(C9Light.laserEmitter2);
		}
	};
	
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		// The config is loaded and saved straight away, which writes the suggested file if it is
		// missing. No setting is read from it here.
		Configuration config = new Configuration(event.getSuggestedConfigurationFile());
		config.load();
		config.save();
		
		armorMaterialArmorless = EnumHelper.addArmorMaterial("ARMORLESS", 0, new int[] { 0,0,0,0 }, 9);
		voidMaterial = new MaterialVoid(false);
		
		// Each block is built and configured through a chained call that passes a float, a
		// "c9light."-prefixed key and tabCustom. The chain returns the block, so the field holds
		// the fully configured object.
		fountain = new BlockFountain(Material.field_151573_f).func_149711_c(0.4F).func_149663_c("c9light.fountain").func_149647_a(tabCustom);
		screen = new BlockScreen().func_149711_c(0.2F).func_149663_c("c9light.screen").func_149647_a(tabCustom);
		screenR = new BlockScreenReinforced().func_149711_c(0.2F).func_149663_c("c9light.screenReinforced").func_149647_a(tabCustom);
		screenE = new BlockScreenEnder().func_149711_c(0.2F).func_149663_c("c9light.screenEnder").func_149647_a(tabCustom);
		screenS = new BlockScreenSmart().func_149711_c(0.2F).func_149663_c("c9light.screenSmart").func_149647_a(tabCustom);
		crate = new BlockCrate().func_149711_c(0.3F).func_149663_c("c9light.crate").func_149647_a(tabCustom);
		miner = new BlockMiner().func_149711_c(2.0F).func_149663_c("c9light.miner").func_149647_a(tabCustom);
		solarPanel = new BlockSolarPanel().func_149711_c(0.3F).func_149663_c("c9light.solarPanel").func_149647_a(tabCustom);
		flowRestraint = new BlockFlowRestraint().func_149711_c(0.3F).func_149663_c("c9light.flowRestraint").func_149647_a(tabCustom);
		voidBasic = new BlockVoid(voidMaterial).func_149711_c(0.6F).func_149663_c("c9light.void").func_149647_a(tabCustom);
		voidStorage = new BlockVoidStorage().func_149711_c(0.6F).func_149663_c("c9light.voidStorage").func_149647_a(tabCustom);
		bucketHolder = new BlockBucketHolder().func_149711_c(0.4F).func_149663_c("c9light.bucketHolder").func_149647_a(tabCustom);
		energyDistributor = new BlockEnergyDistributor().func_149711_c(0.4F).func_149663_c("c9light.energyDistributor").func_149647_a(tabCustom);
		proxyBlock = new BlockProxy().func_149711_c(0.4F).func_149663_c("c9light.proxyBlock").func_149647_a(tabCustom);
		proxyConduit = new BlockProxyConduit().func_149711_c(0.4F).func_149663_c("c9light.proxyConduit").func_149647_a(tabCustom);
		accelerator = new BlockAccelerator().func_149711_c(0.4F).func_149663_c("c9light.accelerator").func_149647_a(tabCustom);
		thermopile = new BlockThermopile().func_149711_c(0.4F).func_149663_c("c9light.thermopile").func_149647_a(tabCustom);
		
		// Each laser block takes the same Material field as the fountain, and all use 2.0F in
		// place of the smaller values the utility blocks use.
		laserEmitter2 = new BlockLaserEmitter2(Material.field_151573_f).func_149711_c(2.0F).func_149663_c("c9light.laserEmitter2").func_149647_a(tabCustom);
		laserSensor2 = new BlockLaserSensor2(Material.field_151573_f).func_149711_c(2.0F).func_149663_c("c9light.laserSensor2").func_149647_a(tabCustom);
		laserMirror2 = new BlockLaserMirror2(Material.field_151573_f).func_149711_c(2.0F).func_149663_c("c9light.laserMirror2").func_149647_a(tabCustom);
		laserPrism2 = new BlockLaserPrism2(Material.field_151573_f).func_149711_c(2.0F).func_149663_c("c9light.laserPrism2").func_149647_a(tabCustom);
		laserSplitter2 = new BlockLaserSplitter2(Material.field_151573_f).func_149711_c(2.0F).func_149663_c("c9light.laserSplitter2").func_149647_a(tabCustom);
		laserAmplifier2 = new BlockLaserAmplifier2(Material.field_151573_f).func_149711_c(2.0F).func_149663_c("c9light.laserAmplifier2").func_149647_a(tabCustom);
		
		flowItemSource = new BlockFlowItemSource().func_149711_c(2.0F).func_149663_c("c9light.flowItemSource").func_149647_a(tabCustom);
		flowItemSink = new BlockFlowItemSink().func_149711_c(2.0F).func_149663_c("c9light.flowItemSink").func_149647_a(tabCustom);
		flowItemSuction = new BlockFlowItemSuction().func_149711_c(2.0F).func_149663_c("c9light.flowItemSuction").func_149647_a(tabCustom);
		flowFluidSource = new BlockFlowFluidSource().func_149711_c(2.0F).func_149663_c("c9light.flowFluidSource").func_149647_a(tabCustom);
		flowFluidSink = new BlockFlowFluidSink().func_149711_c(2.0F).func_149663_c("c9light.flowFluidSink").func_149647_a(tabCustom);
		
		fakeCarry = new BlockFakeCarry().func_149711_c(2.0F).func_149663_c("c9light.fakeCarry").func_149647_a(tabCustom);
		
		// The four goggles differ only in armor material and key. Unlike every other item here,
		// none of them is passed tabCustom.
		goggles = new ItemNightGoggles(armorMaterialArmorless).func_77655_b("c9light.nightGoggles");
		gogglesI = new ItemNightGoggles(ItemArmor.ArmorMaterial.IRON).func_77655_b("c9light.nightGogglesIron");
		gogglesG = new ItemNightGoggles(ItemArmor.ArmorMaterial.GOLD).func_77655_b("c9light.nightGogglesGold");
		gogglesD = new ItemNightGoggles(ItemArmor.ArmorMaterial.DIAMOND).func_77655_b("c9light.nightGogglesDiamond");
		laserCrystal = new ItemLaserCrystal().func_77655_b("c9light.laserCrystal").func_77637_a(tabCustom);
		debugger = new ItemDebug().func_77655_b("c9light.debugger").func_77637_a(tabCustom);
		
		siliconChip = new ItemSiliconChip().func_77655_b("c9light.siliconChip").func_77637_a(tabCustom);
		cardBasic = new ItemCard().func_77655_b("c9light.cardBasic").func_77637_a(tabCustom);
		cardAugment = new ItemCardAugment().func_77655_b("c9light.cardAugment").func_77637_a(tabCustom);
		cardSmart = new ItemCardSmart().func_77655_b("c9light.cardSmart").func_77637_a(tabCustom);
		cardFilterItem = new ItemCardFilterItem().func_77655_b("c9light.cardFilterItem").func_77637_a(tabCustom);
		cardFilterFluid = new ItemCardFilterFluid().func_77655_b("c9light.cardFilterFluid").func_77637_a(tabCustom);
		
		// Called only after all block and item fields are set, so the side-specific proxy sees
		// them non-null.
		proxy.registerRenderers();

		// Forge writes these string IDs into saved chunk data and uses them to recreate tile
		// entities on load. Renaming one orphans that tile entity in existing worlds.
		GameRegistry.registerTileEntity(TileEntityExpulsion.class, "C9Light.TileEntityExpulsion");
		GameRegistry.registerTileEntity(TileEntitySuction.class, "C9Light.TileEntitySuction");
		GameRegistry.registerTileEntity(TileEntityCrate.class, "C9Light.TileEntityCrate");
		GameRegistry.registerTileEntity(TileEntityMiner.class, "C9Light.TileEntityMiner");
		GameRegistry.registerTileEntity(TileEntitySolarPanel.class, "C9Light.TileEntitySolarPanel");
		GameRegistry.registerTileEntity(TileEntityVoidStorage.class, "C9Light.TileEntityVoidStorage");
		GameRegistry.registerTileEntity(TileEntityBucketHolder.class, "C9Light.TileEntityBucketHolder");
		GameRegistry.registerTileEntity(TileEntityEnergyDistributor.class, "C9Light.TileEntityEnergyDistributor");
		GameRegistry.registerTileEntity(TileEntityProxy.class, "C9Light.TileEntityProxy");
		GameRegistry.registerTileEntity(TileEntityAccelerator.class, "C9Light.TileEntityAccelerator");
		GameRegistry.registerTileEntity(TileEntityThermopile.class, "C9Light.TileEntityThermopile");

		GameRegistry.registerTileEntity(TileEntityLaserEmitter2.class, "C9Light.TileEntityLaserEmitter2");
		GameRegistry.registerTileEntity(TileEntityLaserSensor2.class, "C9Light.TileEntityLaserSensor2");
		GameRegistry.registerTileEntity(TileEntityLaserMirror2.class, "C9Light.TileEntityLaserMirror2");
		GameRegistry.registerTileEntity(TileEntityLaserPrism2.class, "C9Light.TileEntityLaserPrism2");
		GameRegistry.registerTileEntity(TileEntityLaserSplitter2.class, "C9Light.TileEntityLaserSplitter2");
		GameRegistry.registerTileEntity(TileEntityLaserAmplifier2.class, "C9Light.TileEntityLaserAmplifier2");
		
		GameRegistry.registerTileEntity(TileEntityFlowItemBase.class, "C9Light.TileEntityFlowItemBase");
		GameRegistry.registerTileEntity(TileEntityFlowItemSource.class, "C9Light.TileEntityFlowItemSource");
		GameRegistry.registerTileEntity(TileEntityFlowItemSuction.class, "C9Light.TileEntityFlowItemSuction");
		GameRegistry.registerTileEntity(TileEntityFlowFluidBase.class, "C9Light.TileEntityFlowFluidBase");
		GameRegistry.registerTileEntity(TileEntityFlowFluidSource.class, "C9Light.TileEntityFlowFluidSource");
		GameRegistry.registerTileEntity(TileEntityFakeCarry.class, "C9Light.TileEntityFakeCarry");
		
		// The registry names given here are what worlds save, so they must stay stable. The blocks
		// passed an ItemBlock class get that custom item form, while the rest get the default one.
		GameRegistry.registerBlock(fountain, "fountain");
		GameRegistry.registerBlock(screen, "screen");
		GameRegistry.registerBlock(screenR, "screenReinforced");
		GameRegistry.registerBlock(screenE, "screenEnder");
		GameRegistry.registerBlock(screenS, ItemBlockScreenSmart.class, "screenSmart");
		GameRegistry.registerBlock(crate, ItemBlockCrate.class, "crate");
		GameRegistry.registerBlock(miner, ItemBlockMiner.class, "miner");
		GameRegistry.registerBlock(solarPanel, "solarPanel");
		GameRegistry.registerBlock(flowRestraint, "flowRestraint");
		GameRegistry.registerBlock(voidBasic, "void");
		GameRegistry.registerBlock(voidStorage, "voidStorage");
		GameRegistry.registerBlock(bucketHolder, "bucketHolder");
		GameRegistry.registerBlock(energyDistributor, "energyDistributor");
		GameRegistry.registerBlock(proxyBlock, "proxyBlock");
		GameRegistry.registerBlock(proxyConduit, ItemBlockProxyConduit.class, "proxyConduit");
		GameRegistry.registerBlock(accelerator, "accelerator");
		GameRegistry.registerBlock(thermopile, "thermopile");
		
		GameRegistry.registerBlock(laserEmitter2, ItemBlockLaserEmitter2.class, "laserEmitter2");
		GameRegistry.registerBlock(laserSensor2, "laserSensor2");
		GameRegistry.registerBlock(laserMirror2, "laserMirror2");
		GameRegistry.registerBlock(laserPrism2, ItemBlockLaserPrism2.class, "laserPrism2");
		GameRegistry.registerBlock(laserSplitter2, "laserSplitter2");
		GameRegistry.registerBlock(laserAmplifier2, ItemBlockLaserAmplifier2.class, "laserAmplifier2");
		
		GameRegistry.registerBlock(flowItemSource, "flowItemSource");
		GameRegistry.registerBlock(flowItemSink, "flowItemSink");
		GameRegistry.registerBlock(flowItemSuction, "flowItemSuction");
		GameRegistry.registerBlock(flowFluidSource, "flowFluidSource");
		GameRegistry.registerBlock(flowFluidSink, "flowFluidSink");
		
		GameRegistry.registerBlock(fakeCarry, "fakeCarry");

		// The items are registered by name in the same way. Changing a name loses that item from
		// existing saves.
		GameRegistry.registerItem(goggles, "nightGoggles");
		GameRegistry.registerItem(gogglesI, "nightGogglesIron");
		GameRegistry.registerItem(gogglesG, "nightGogglesGold");
		GameRegistry.registerItem(gogglesD, "nightGogglesDiamond");
		GameRegistry.registerItem(laserCrystal, "laserCrystal");
		GameRegistry.registerItem(debugger, "debugger");
		GameRegistry.registerItem(siliconChip, "siliconChip");
		GameRegistry.registerItem(cardBasic, "cardBasic");
		GameRegistry.registerItem(cardAugment, "cardAugment");
		GameRegistry.registerItem(cardSmart, "cardSmart");
		GameRegistry.registerItem(cardFilterItem, "cardFilterItem");
		GameRegistry.registerItem(cardFilterFluid, "cardFilterFluid");
		
		// Fills the laser transparency registry for blocks that are not this mod's own. It runs
		// once per launch, during preInit.
		initMinecraftBlocksTransparency();
		InventoryFlowUpgrade.initAllowed();
		
		// Binds GUI IDs opened for this mod to the GuiHandler. It uses this instance, so the
		// instance must already be injected.
		NetworkRegistry.INSTANCE.registerGuiHandler(this, new GuiHandler());
		// Discriminators 0 to 2 must be identical on client and server. Both animation messages
		// are handled on the client, and the GUI button message on the server.
		channel.registerMessage(HandlerMessageAnimateFlowItem.class, MessageAnimateFlowItem.class, 0, Side.CLIENT);
		channel.registerMessage(HandlerMessageAnimateFlowFluid.class, MessageAnimateFlowFluid.class, 1, Side.CLIENT);
		channel.registerMessage(HandlerMessageGuiUpdateButton.class, MessageGuiUpdateButton.class, 2, Side.SERVER);
	}

	@Mod.EventHandler
	public void load(FMLInitializationEvent event)
	{
		// Shared ingredient stacks for the recipes below. ink, lapis and bone are the same item
		// distinguished only by damage 0, 4 and 15.
		ItemStack iron = new ItemStack(Items.field_151042_j);
		ItemStack water = new ItemStack(Items.field_151131_as);
		ItemStack red = new ItemStack(Items.field_151137_ax);
		ItemStack piston = new ItemStack(Blocks.field_150331_J);
		ItemStack gold = new ItemStack(Items.field_151043_k);
		ItemStack pane = new ItemStack(Blocks.field_150410_aZ);
		ItemStack glass = new ItemStack(Blocks.field_150359_w);
		ItemStack stick = new ItemStack(Items.field_151055_y);
		ItemStack redstoneTorch = new ItemStack(Blocks.field_150429_aA);
		ItemStack ink = new ItemStack(Items.field_151100_aR, 1, 0);
		ItemStack lapis = new ItemStack(Items.field_151100_aR, 1, 4);
		ItemStack ender = new ItemStack(Items.field_151079_bi);
		ItemStack bone = new ItemStack(Items.field_151100_aR, 1, 15);
		ItemStack clock = new ItemStack(Items.field_151113_aN);
		ItemStack bars = new ItemStack(Blocks.field_150411_aY);
		ItemStack cobble = new ItemStack(Blocks.field_150347_e);
		ItemStack chest = new ItemStack(Blocks.field_150486_ae);
		ItemStack glowstoneDust = new ItemStack(Items.field_151114_aO);
		ItemStack redstoneBlock = new ItemStack(Blocks.field_150451_bX);
		
		// Both stacks and item fields are accepted as ingredients. Plain GameRegistry.addRecipe
		// matches exact stacks, while the ShapedOreRecipe forms further down also accept ore
		// dictionary names such as "dyeBlack".
		GameRegistry.addRecipe(new ItemStack(fountain), "iwi","pwp","iri", 'w',water, 'r',red, 'i',iron, 'p',piston);
		
		// Crystal damage 0 is made from crystal damage 1 surrounded by four black dyes, so it
		// depends on the red crystal recipe below.
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(laserCrystal, 1, 0), " # ", "#c#", " # ", 'c',new ItemStack(laserCrystal,1,1), '#',"dyeBlack"));
		// Damages 1, 2 and 3 share one shape and differ only in the dye: red, green and blue in
		// that order.
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(laserCrystal, 1, 1), "r#r", "#d#", "r#r", 'r',"dustRedstone", 'd',"gemDiamond", '#',"dyeRed"));
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(laserCrystal, 1, 2), "r#r", "#d#", "r#r", 'r',"dustRedstone", 'd',"gemDiamond", '#',"dyeGreen"));
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(laserCrystal, 1, 3), "r#r", "#d#", "r#r", 'r',"dustRedstone", 'd',"gemDiamond", '#',"dyeBlue"));
		
		// One pass for each crystal damage 0 to 3. The emitter and amplifier it produces carry the
		// same damage as the crystal used, so a green crystal (damage 2) yields emitter damage 2.
		for(int i=0; i<4; i++)
		{
			ItemStack crystal = new ItemStack(laserCrystal, 1, i);
			// The four emitter layouts differ in which side of the central crystal the redstone
			// sits on, so any of four orientations crafts the same item.
			GameRegistry.addRecipe(new ItemStack(laserEmitter2, 1, i), "igi","rcc","igi", 'i',iron, 'g',gold, 'c',crystal, 'r',red);
			GameRegistry.addRecipe(new ItemStack(laserEmitter2, 1, i), "igi","ccr","igi", 'i',iron, 'g',gold, 'c',crystal, 'r',red);
			GameRegistry.addRecipe(new ItemStack(laserEmitter2, 1, i), "ici","gcg","iri", 'i',iron, 'g',gold, 'c',crystal, 'r',red);
			GameRegistry.addRecipe(new ItemStack(laserEmitter2, 1, i), "iri","gcg","ici", 'i',iron, 'g',gold, 'c',crystal, 'r',red);
			// The amplifier needs just one crystal, placed in the centre with iron on the four
			// sides.
			GameRegistry.addRecipe(new ItemStack(laserAmplifier2, 1, i), " i ","ici"," i ", 'i',iron, 'c',crystal);
		}
		
		// The sensor takes no crystal, so it has only one recipe and no damage variants.
		GameRegistry.addRecipe(new ItemStack(laserSensor2), "ipi","prp","ipi", 'i',iron, 'p',pane, 'r',red);
		// The four mirror layouts are the same diagonal of panes backed by iron, rotated or
		// flipped into each corner.
		GameRegistry.addRecipe(new ItemStack(laserMirror2), "pii"," pi","  p", 'i',iron, 'p',pane);
		GameRegistry.addRecipe(new ItemStack(laserMirror2), "iip","ip ","p  ", 'i',iron, 'p',pane);
		GameRegistry.addRecipe(new ItemStack(laserMirror2), "p  ","ip ","iip", 'i',iron, 'p',pane);
		GameRegistry.addRecipe(new ItemStack(laserMirror2), "  p"," pi","pii", 'i',iron, 'p',pane);
		
		// Only prism damage 1 is crafted from glass. The four rows mirror the diagonal as with the
		// mirror.
		GameRegistry.addRecipe(new ItemStack(laserPrism2, 1, 1), "pgg"," pg","  p", 'g',glass, 'p',pane);
		GameRegistry.addRecipe(new ItemStack(laserPrism2, 1, 1), "ggp","gp ","p  ", 'g',glass, 'p',pane);
		GameRegistry.addRecipe(new ItemStack(laserPrism2, 1, 1), "p  ","gp ","ggp", 'g',glass, 'p',pane);
		GameRegistry.addRecipe(new ItemStack(laserPrism2, 1, 1), "  p"," pg","pgg", 'g',glass, 'p',pane);
		// Damage 0 and 2 come only from converting a damage 1 prism with yellow or black dye,
		// shapelessly.
		GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(laserPrism2, 1, 0), new ItemStack(laserPrism2, 1, 1),"dyeYellow"));
		GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(laserPrism2, 1, 2), new ItemStack(laserPrism2, 1, 1),"dyeBlack"));

		Object itemDustSplitterBonus = new ItemStack(Items.field_151016_H);
		List<ItemStack> oresSilver = OreDictionary.getOres("ingotAluminum");
		if(!oresSilver.isEmpty())
		{
			itemDustSplitterBonus = "ingotAluminum";
		} else
		{
			oresSilver = OreDictionary.getOres("ingotSilver");
			if(!oresSilver.isEmpty())
			{
				itemDustSplitterBonus = "ingotSilver";
			}
		}
		// The splitter is a ring of iron and panes around an empty centre.
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(laserSplitter2), "ipi","p p","ipi", 'i',iron, 'g',glass, 'p',pane));
		
		// One ring of bars yields two screens.
		GameRegistry.addRecipe(new ItemStack(screen, 2), "bbb","b b","bbb", 'b',bars);
		// The other screens build on each other: reinforced needs a plain screen, ender needs
		// reinforced, and smart needs a plain screen.
		GameRegistry.addRecipe(new ItemStack(screenR, 1), " | ","|s|"," | ", 's',new ItemStack(screen, 1),'|',stick);
		GameRegistry.addShapelessRecipe(new ItemStack(screenE, 1), new ItemStack(screenR, 1),ender);
		GameRegistry.addShapelessRecipe(new ItemStack(screenS, 1), new ItemStack(screen, 1),red);
		// A redstone torch flips a smart screen between damage 0 and damage 8 in both directions,
		// so the pair of recipes makes the change reversible.
		GameRegistry.addShapelessRecipe(new ItemStack(screenS, 1, 8), new ItemStack(screenS, 1),redstoneTorch);
		GameRegistry.addShapelessRecipe(new ItemStack(screenS, 1), new ItemStack(screenS, 1, 8),redstoneTorch);

		// Eight ink sacs (dye damage 0) around an empty centre make the void block, which the void
		// storage then wraps in sticks.
		GameRegistry.addRecipe(new ItemStack(voidBasic), "iii","i i","iii", 'i',ink);
		GameRegistry.addRecipe(new ItemStack(voidStorage), " | ","|v|"," | ", 'v',new ItemStack(voidBasic, 1),'|',stick);
		
		// This is a two-row recipe, so it fits the top or bottom two rows of the grid.
		GameRegistry.addRecipe(new ItemStack(bucketHolder), "| |","iLi", '|',stick, 'i',iron, 'L',lapis);
		
		// The crate comes out with damage 21 and not the default 0.
		GameRegistry.addRecipe(new ItemStack(crate, 1, 21), "|i|","ici","|i|", '|',stick, 'i',bars, 'c',chest);
		// The miner's recipe is a custom class. Registering it with RecipeSorter under SHAPED
		// places it among the shaped recipes when Forge sorts the recipe list.
		GameRegistry.addRecipe(new RecipeMiner());
		RecipeSorter.register("c9light:miner", RecipeMiner.class, RecipeSorter.Category.SHAPED, "");
		
		// Uses electrum in place of gold when any electrum ingot is in the ore dictionary. The
		// same choice is used in the energy distributor and in the conduit upgrades that use
		// redstone with gold.
		Object itemGoldBonus = "ingotGold";
		List<ItemStack> oresGold = OreDictionary.getOres("ingotElectrum");
		if(!oresGold.isEmpty()) itemGoldBonus = "ingotElectrum";
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(energyDistributor), "mrm","rRr","mrm", 'm',itemGoldBonus, 'r',red, 'R',redstoneBlock));
		
		// The thermopile's corner metal prefers copper, then silver, and otherwise keeps gold. For
		// example, with silver present but no copper, it uses "ingotSilver".
		itemDustSplitterBonus = "ingotGold";
		List<ItemStack> oresCopper = OreDictionary.getOres("ingotCopper");
		if(!oresCopper.isEmpty())
		{
			itemDustSplitterBonus = "ingotCopper";
		} else
		{
			oresSilver = OreDictionary.getOres("ingotSilver");
			if(!oresSilver.isEmpty())
			{
				itemDustSplitterBonus = "ingotSilver";
			}
		}
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(thermopile), "mrm","rir","mrm", 'm',itemDustSplitterBonus, 'r',red, 'i',iron));

		GameRegistry.addRecipe(new ItemStack(accelerator), "ici","ibi","rgr", 'g',gold, 'b',bone, 'c',clock, 'i',iron, 'r',red);
		
		// The solar panel uses silver if any is in the ore dictionary, otherwise gold.
		itemDustSplitterBonus = "ingotGold";
		oresSilver = OreDictionary.getOres("ingotSilver");
		if(!oresSilver.isEmpty())
		{
			itemDustSplitterBonus = "ingotSilver";
		}
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(solarPanel), "ggg","qqq","rmr", 'm',itemDustSplitterBonus, 'r',red, 'q',"gemQuartz", 'g',glass));

		// The proxy block is iron in the four corners around glowstone dust.
		GameRegistry.addRecipe(new ItemStack(proxyBlock), "i i"," g ","i i", 'i',iron, 'g',glowstoneDust);
		
		// One craft yields two conduits of damage 0. Every other conduit damage is made by
		// upgrading one of these.
		GameRegistry.addRecipe(new ItemStack(proxyConduit, 2, 0), " i ","igi"," i ", 'i',iron, 'g',glass);
		// Each upgrade sets one bit of the conduit's damage: two cobblestone add 1, two lapis add
		// 2, and redstone with the gold choice adds 4. So every order reaches the same variant,
		// for example 0 plus lapis gives 2, plus cobble gives 3, plus redstone and gold gives 7. A
		// bit that is already set has no recipe.
		GameRegistry.addShapelessRecipe(new ItemStack(proxyConduit, 1, 1), new ItemStack(proxyConduit, 1, 0), cobble, cobble);
		GameRegistry.addShapelessRecipe(new ItemStack(proxyConduit, 1, 2), new ItemStack(proxyConduit, 1, 0), lapis, lapis);
		GameRegistry.addShapelessRecipe(new ItemStack(proxyConduit, 1, 3), new ItemStack(proxyConduit, 1, 2), cobble, cobble);
		GameRegistry.addShapelessRecipe(new ItemStack(proxyConduit, 1, 3), new ItemStack(proxyConduit, 1, 1), lapis, lapis);
		GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(proxyConduit, 1, 4), new ItemStack(proxyConduit, 1, 0), red, itemGoldBonus));
		GameRegistry.addShapelessRecipe(new ItemStack(proxyConduit, 1, 5), new ItemStack(proxyConduit, 1, 4), cobble, cobble);
		GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(proxyConduit, 1, 5), new ItemStack(proxyConduit, 1, 1), red, itemGoldBonus));
		GameRegistry.addShapelessRecipe(new ItemStack(proxyConduit, 1, 6), new ItemStack(proxyConduit, 1, 4), lapis, lapis);
		GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(proxyConduit, 1, 6), new ItemStack(proxyConduit, 1, 2), red, itemGoldBonus));
		GameRegistry.addShapelessRecipe(new ItemStack(proxyConduit, 1, 7), new ItemStack(proxyConduit, 1, 6), cobble, cobble);
		GameRegistry.addShapelessRecipe(new ItemStack(proxyConduit, 1, 7), new ItemStack(proxyConduit, 1, 5), lapis, lapis);
		GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(proxyConduit, 1, 7), new ItemStack(proxyConduit, 1, 3), red, itemGoldBonus));
		
		// The plastic ingredient prefers "sheetPlastic", then "dustPlastic", and falls back to
		// black dye when neither is registered.
		Object sheetPlastic = "dyeBlack";
		if(!OreDictionary.getOres("sheetPlastic").isEmpty()) sheetPlastic = "sheetPlastic";
		else if(!OreDictionary.getOres("dustPlastic").isEmpty()) sheetPlastic = "dustPlastic";
		
		// The silicon chip uses the plastic choice as its top row, so with no plastic mod it is
		// made from three black dyes.
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(siliconChip), "ppp","qqq","rrr", 'r',red, 'q',"gemQuartz", 'p',sheetPlastic));
		// The circuit card uses green dye in place of the black-dye fallback. Otherwise it uses
		// the same plastic name.
		Object plasticBonus;
		if(sheetPlastic.equals("dyeBlack")) plasticBonus = "dyeGreen";
		else plasticBonus = sheetPlastic;
		
		// These two recipes only swap which top corner holds gold and which holds lapis.
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(cardBasic), "gpl","p#p","rpr", 'r',red, '#',new ItemStack(siliconChip), 'p',plasticBonus,'l',lapis,'g',gold));
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(cardBasic), "lpg","p#p","rpr", 'r',red, '#',new ItemStack(siliconChip), 'p',plasticBonus,'l',lapis,'g',gold));
		// Puts the basic card in the ore dictionary as "circuitBasic", so ore-aware recipes can
		// accept it by that name.
		OreDictionary.registerOre("circuitBasic", cardBasic);
		GameRegistry.addRecipe(new ItemStack(cardAugment), " c ","r#r"," r ", 'r',red, '#',new ItemStack(cardBasic), 'c',new ItemStack(siliconChip));
		
		// Each filter card has two layouts: iron around the card, or a bucket below it. The row of
		// cobble or lapis on top decides whether it is the item filter or the fluid filter.
		GameRegistry.addRecipe(new ItemStack(cardFilterItem), "ccc","i#i"," i ", 'i',iron,'c',cobble,'#',new ItemStack(cardBasic));
		GameRegistry.addRecipe(new ItemStack(cardFilterItem), "ccc"," # "," b ", 'b',new ItemStack(Items.field_151133_ar),'c',cobble,'#',new ItemStack(cardBasic));


		GameRegistry.addRecipe(new ItemStack(cardFilterFluid), "lll","i#i"," i ", 'i',iron,'l',lapis,'#',new ItemStack(cardBasic));
		GameRegistry.addRecipe(new ItemStack(cardFilterFluid), "lll"," # "," b ", 'b',new ItemStack(Items.field_151133_ar),'l',lapis,'#',new ItemStack(cardBasic));

		// The two smart card layouts are the same cross rotated a quarter turn, swapping where the
		// bars and the redstone go.
		GameRegistry.addRecipe(new ItemStack(cardSmart), " | ","r#r"," | ", '|',bars,'r',red,'#',new ItemStack(cardBasic));
		GameRegistry.addRecipe(new ItemStack(cardSmart), " r ","|#|"," r ", '|',bars,'r',red,'#',new ItemStack(cardBasic));
		
		// When no plastic was found, the flow blocks use glass panes instead of black dye. With a
		// plastic mod present they use that plastic, as the chip does.
		if(plasticBonus.equals("dyeGreen")) sheetPlastic = "paneGlass"; 
		// The sinks are two-row recipes. The sources add a piston under the card, and suction adds
		// ender pearls and the block named by Blocks.field_150320_F.
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(flowItemSink), " p ","c#c", 'p',sheetPlastic, 'c',cobble, '#',new ItemStack(cardBasic)));
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(flowItemSource), "p#p","c$c", 'p',sheetPlastic, 'c',cobble,'$',piston, '#',new ItemStack(cardBasic)));
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(flowItemSuction), "e#e","c$c", 'e', ender, 'c',cobble,'$',new ItemStack(Blocks.field_150320_F), '#',new ItemStack(cardBasic)));
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(flowFluidSink), " p ","l#l", 'p',sheetPlastic, 'l',lapis, '#',new ItemStack(cardBasic)));
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(flowFluidSource), "p#p","l$l", 'p',sheetPlastic, 'l',lapis,'$',piston, '#',new ItemStack(cardBasic)));

		// Tick and crafting events fire on FML's bus and bucket events on Forge's, so each handler
		// must go on its own bus.
		FMLCommonHandler.instance().bus().register(new HandlerTick());
		FMLCommonHandler.instance().bus().register(new HandlerCraft());
		MinecraftForge.EVENT_BUS.register(new HandlerBucket());
		
		if(Loader.isModLoaded("ForgeMultipart"))
		{
		}
		
		// Logs a line only when Shared.incCounter returns true.
		if(Shared.incCounter()) FMLLog.info("[C9Light] Found companion!");
	}
	
	/**
	 * Handles the event before textures are stitched. It only acts on the map whose func_130086_a
	 * returns 0, so textureBucketMinecraft stays null until that map is built.
	 */
	@SubscribeEvent
	@SideOnly(Side.CLIENT)
	public void loadTextures(TextureStitchEvent.Pre evt)
	{
		if(evt.map.func_130086_a() == 0)
		{
			textureBucketMinecraft = evt.map.func_94245_a("c9light:bucketHolderMinecraft");
		}
	}
	
	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event)
	{
	}
	
	/**
	 * Registers laser transparency values for blocks from outside the mod. The first block gets
	 * one value for every metadata, and each of the next two gets its own value for each metadata
	 * from 0 to 15.
	 */
	public static void initMinecraftBlocksTransparency()
	{
		RegistryLaserTransparency.addBlockAllMetadata(Blocks.field_150359_w, 15);
		// Both blocks in this array receive the same sixteen per-metadata values. Changing one
		// entry in the loop affects both blocks.
		for(Block block:new Block[]{Blocks.field_150399_cn,Blocks.field_150397_co})
		{
			// Each call maps one metadata to one value. For example, metadata 1 and 4 both map to
			// 7, and metadata 0 and 8 both map to 15, matching the value used for the first block.
			RegistryLaserTransparency.addBlockSingleMetadata(block, 0, 15);
			RegistryLaserTransparency.addBlockSingleMetadata(block, 1, 7);
			RegistryLaserTransparency.addBlockSingleMetadata(block, 2, 11);
			RegistryLaserTransparency.addBlockSingleMetadata(block, 3, 9);
			RegistryLaserTransparency.addBlockSingleMetadata(block, 4, 7);
			RegistryLaserTransparency.addBlockSingleMetadata(block, 5, 5);
			RegistryLaserTransparency.addBlockSingleMetadata(block, 6, 3);
			RegistryLaserTransparency.addBlockSingleMetadata(block, 7, 1);
			RegistryLaserTransparency.addBlockSingleMetadata(block, 8, 15);
			RegistryLaserTransparency.addBlockSingleMetadata(block, 9, 13);
			RegistryLaserTransparency.addBlockSingleMetadata(block, 10, 11);
			RegistryLaserTransparency.addBlockSingleMetadata(block, 11, 9);
			RegistryLaserTransparency.addBlockSingleMetadata(block, 12, 1);
			RegistryLaserTransparency.addBlockSingleMetadata(block, 13, 5);
			RegistryLaserTransparency.addBlockSingleMetadata(block, 14, 3);
			RegistryLaserTransparency.addBlockSingleMetadata(block, 15, 1);
		}
	}
}
