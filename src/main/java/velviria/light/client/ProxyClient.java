package velviria.light.client;

import velviria.light.ProxyCommon;
// pending: Void, void storage and bucket holder :: import velviria.light.tileentity.TileEntityBucketHolder;
// pending: Crate, screens, fake carry and fountain :: import velviria.light.tileentity.TileEntityFakeCarry;
// pending: Flow transport: item and fluid nodes, upgrades, filter and smart cards :: import velviria.light.tileentity.TileEntityFlowFluidSource;
// pending: Flow transport: item and fluid nodes, upgrades, filter and smart cards :: import velviria.light.tileentity.TileEntityFlowItemSource;
// pending: Flow transport: item and fluid nodes, upgrades, filter and smart cards :: import velviria.light.tileentity.TileEntityFlowItemSuction;
// pending: Lasers: emitter, sensor, mirror, prism, splitter, amplifier and the laser API :: import velviria.light.tileentity.TileEntityLaserAmplifier2;
// pending: Lasers: emitter, sensor, mirror, prism, splitter, amplifier and the laser API :: import velviria.light.tileentity.TileEntityLaserEmitter2;
// pending: Lasers: emitter, sensor, mirror, prism, splitter, amplifier and the laser API :: import velviria.light.tileentity.TileEntityLaserMirror2;
// pending: Lasers: emitter, sensor, mirror, prism, splitter, amplifier and the laser API :: import velviria.light.tileentity.TileEntityLaserPrism2;
// pending: Lasers: emitter, sensor, mirror, prism, splitter, amplifier and the laser API :: import velviria.light.tileentity.TileEntityLaserSplitter2;
// pending: Crate, screens, fake carry and fountain :: import velviria.light.tileentity.TileEntitySuction;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraftforge.common.MinecraftForge;

/**
 * Client-side proxy: binds the tile entity and block renderers, registers the overlay handlers and
 * sends chat text to players on this side.
 */
public class ProxyClient extends ProxyCommon {

	/**
	 * Each block handler takes a new id from RenderingRegistry when it is built and keeps it in a
	 * static field (see RendererBlockBucketHolder). Each must therefore be built once per run, or
	 * the stored id is replaced by a later one.
	 */
	@Override
	public void registerRenderers() {
// pending: Crate, screens, fake carry and fountain :: 		ClientRegistry.bindTileEntitySpecialRenderer(TileEntitySuction.class, new RendererTileEntitySuction());
// pending: Void, void storage and bucket holder :: 		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityBucketHolder.class, new RendererTileEntityBucketHolder());
		
// pending: Lasers: emitter, sensor, mirror, prism, splitter, amplifier and the laser API :: 		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityLaserEmitter2.class, new RendererTileEntityLaserEmitter2());
// pending: Lasers: emitter, sensor, mirror, prism, splitter, amplifier and the laser API :: 		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityLaserMirror2.class, new RendererTileEntityLaserMirror2());
// pending: Lasers: emitter, sensor, mirror, prism, splitter, amplifier and the laser API :: 		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityLaserPrism2.class, new RendererTileEntityLaserPrism2());
// pending: Lasers: emitter, sensor, mirror, prism, splitter, amplifier and the laser API :: 		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityLaserSplitter2.class, new RendererTileEntityLaserSplitter2());
// pending: Lasers: emitter, sensor, mirror, prism, splitter, amplifier and the laser API :: 		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityLaserAmplifier2.class, new RendererTileEntityLaserAmplifier2());
		
// pending: Flow transport: item and fluid nodes, upgrades, filter and smart cards :: 		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityFlowItemSource.class, new RendererTileEntityFlowItemSource());
// pending: Flow transport: item and fluid nodes, upgrades, filter and smart cards :: 		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityFlowItemSuction.class, new RendererTileEntityFlowItemSuction());
// pending: Flow transport: item and fluid nodes, upgrades, filter and smart cards :: 		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityFlowFluidSource.class, new RendererTileEntityFlowFluidSource());
// pending: Crate, screens, fake carry and fountain :: 		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityFakeCarry.class, new RendererTileEntityFakeCarry());
		
		// A separate getNextAvailableRenderId call per handler gives every block renderer its own
		// id. Sharing one value would send two block types to the same handler.
// pending: Energy and the miner: solar panel, thermopile, energy distributor, proxy and conduits, accelerator, miner :: 		RenderingRegistry.registerBlockHandler(new RendererBlockSolarPanel(RenderingRegistry.getNextAvailableRenderId()));
// pending: Void, void storage and bucket holder :: 		RenderingRegistry.registerBlockHandler(new RendererBlockVoid(RenderingRegistry.getNextAvailableRenderId()));
		RenderingRegistry.registerBlockHandler(new RendererBlockEnergyDistributor(RenderingRegistry.getNextAvailableRenderId()));
// pending: Energy and the miner: solar panel, thermopile, energy distributor, proxy and conduits, accelerator, miner :: 		RenderingRegistry.registerBlockHandler(new RendererBlockProxyConduit(RenderingRegistry.getNextAvailableRenderId()));
		RenderingRegistry.registerBlockHandler(new RendererBlockBucketHolder(RenderingRegistry.getNextAvailableRenderId()));
		
// pending: Lasers: emitter, sensor, mirror, prism, splitter, amplifier and the laser API :: 		RenderingRegistry.registerBlockHandler(new RendererBlockLaserEmitter2(RenderingRegistry.getNextAvailableRenderId()));
// pending: Lasers: emitter, sensor, mirror, prism, splitter, amplifier and the laser API :: 		RenderingRegistry.registerBlockHandler(new RendererBlockLaserMirror2(RenderingRegistry.getNextAvailableRenderId()));
// pending: Lasers: emitter, sensor, mirror, prism, splitter, amplifier and the laser API :: 		RenderingRegistry.registerBlockHandler(new RendererBlockLaserPrism2(RenderingRegistry.getNextAvailableRenderId()));
		RenderingRegistry.registerBlockHandler(new RendererBlockLaserSplitter2(RenderingRegistry.getNextAvailableRenderId()));
		RenderingRegistry.registerBlockHandler(new RendererBlockLaserAmplifier2(RenderingRegistry.getNextAvailableRenderId()));
		
// pending: Flow transport: item and fluid nodes, upgrades, filter and smart cards :: 		RenderingRegistry.registerBlockHandler(new RendererBlockFlowBase(RenderingRegistry.getNextAvailableRenderId()));
		
		// These handlers only receive events once they are registered on the Forge event bus.
// pending: Void, void storage and bucket holder :: 		MinecraftForge.EVENT_BUS.register(new HandlerOverlayVoid());
// pending: Lasers: emitter, sensor, mirror, prism, splitter, amplifier and the laser API :: 		MinecraftForge.EVENT_BUS.register(new HandlerSelectionTriangle());
	}

	/**
	 * The player read here may be null, so the code checks it. When it is null the message is
	 * dropped without any error.
	 */
	@Override
	public void printMessageToPlayers(String msg) {
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		if (player != null)
			player.func_145747_a(new ChatComponentText(msg));
	}

	/**
	 * Unlike printMessageToPlayers, this does no null check, so callers must pass a non-null
	 * player.
	 */
	@Override
	public void printMessageToPlayer(String msg, EntityPlayer player) {
		player.func_145747_a(new ChatComponentText(msg));
	}
}
