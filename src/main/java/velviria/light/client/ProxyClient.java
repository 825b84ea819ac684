/*
 * Client-side proxy: its registerRenderers hook binds a renderer object to each of eleven tile
 * entity classes. It also registers eleven block rendering handlers, each given a fresh render ID,
 * and subscribes three listeners to the Forge event bus. The two message methods deliver chat text
 * either to the local client player or to a player passed in.
 */
package velviria.light.client;

import velviria.light.C9Light;
import velviria.light.ProxyCommon;
import velviria.light.tileentity.TileEntityBucketHolder;
import velviria.light.tileentity.TileEntityFakeCarry;
import velviria.light.tileentity.TileEntityFlowFluidSource;
import velviria.light.tileentity.TileEntityFlowItemSource;
import velviria.light.tileentity.TileEntityFlowItemSuction;
import velviria.light.tileentity.TileEntityLaserAmplifier2;
import velviria.light.tileentity.TileEntityLaserEmitter2;
import velviria.light.tileentity.TileEntityLaserMirror2;
import velviria.light.tileentity.TileEntityLaserPrism2;
import velviria.light.tileentity.TileEntityLaserSplitter2;
import velviria.light.tileentity.TileEntitySuction;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraftforge.common.MinecraftForge;

public class ProxyClient extends ProxyCommon {

	@Override
	public void registerRenderers() {
		// Each binding pairs one tile entity class with its own renderer instance. A new tile
		// entity that needs this kind of drawing needs its own line here.
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntitySuction.class, new RendererTileEntitySuction());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityBucketHolder.class, new RendererTileEntityBucketHolder());
		
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityLaserEmitter2.class, new RendererTileEntityLaserEmitter2());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityLaserMirror2.class, new RendererTileEntityLaserMirror2());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityLaserPrism2.class, new RendererTileEntityLaserPrism2());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityLaserSplitter2.class, new RendererTileEntityLaserSplitter2());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityLaserAmplifier2.class, new RendererTileEntityLaserAmplifier2());
		
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityFlowItemSource.class, new RendererTileEntityFlowItemSource());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityFlowItemSuction.class, new RendererTileEntityFlowItemSuction());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityFlowFluidSource.class, new RendererTileEntityFlowFluidSource());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityFakeCarry.class, new RendererTileEntityFakeCarry());
		
		// getNextAvailableRenderId is called once per handler, so the handlers receive distinct
		// IDs in the order listed. A handler such as RendererBlockBucketHolder keeps its ID in a
		// static field that getRenderId returns, so constructing one twice would replace the ID it
		// reports.
		RenderingRegistry.registerBlockHandler(new RendererBlockSolarPanel(RenderingRegistry.getNextAvailableRenderId()));
		RenderingRegistry.registerBlockHandler(new RendererBlockVoid(RenderingRegistry.getNextAvailableRenderId()));
		RenderingRegistry.registerBlockHandler(new RendererBlockEnergyDistributor(RenderingRegistry.getNextAvailableRenderId()));
		RenderingRegistry.registerBlockHandler(new RendererBlockProxyConduit(RenderingRegistry.getNextAvailableRenderId()));
		RenderingRegistry.registerBlockHandler(new RendererBlockBucketHolder(RenderingRegistry.getNextAvailableRenderId()));
		
		RenderingRegistry.registerBlockHandler(new RendererBlockLaserEmitter2(RenderingRegistry.getNextAvailableRenderId()));
		RenderingRegistry.registerBlockHandler(new RendererBlockLaserMirror2(RenderingRegistry.getNextAvailableRenderId()));
		RenderingRegistry.registerBlockHandler(new RendererBlockLaserPrism2(RenderingRegistry.getNextAvailableRenderId()));
		RenderingRegistry.registerBlockHandler(new RendererBlockLaserSplitter2(RenderingRegistry.getNextAvailableRenderId()));
		RenderingRegistry.registerBlockHandler(new RendererBlockLaserAmplifier2(RenderingRegistry.getNextAvailableRenderId()));
		
		RenderingRegistry.registerBlockHandler(new RendererBlockFlowBase(RenderingRegistry.getNextAvailableRenderId()));
		
		// These listeners are registered only when this hook runs, so none of them receives events
		// before registerRenderers has been called.
		MinecraftForge.EVENT_BUS.register(new HandlerOverlayVoid());
		MinecraftForge.EVENT_BUS.register(new HandlerSelectionTriangle());
		MinecraftForge.EVENT_BUS.register(C9Light.instance);
	}

	@Override
	public void printMessageToPlayers(String msg) {
		// Only the local client player is reached; when that field is null the message is dropped
		// without error.
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		if (player != null)
			player.func_145747_a(new ChatComponentText(msg));
	}

	@Override
	public void printMessageToPlayer(String msg, EntityPlayer player) {
		// Unlike printMessageToPlayers there is no null check here, so the caller must pass a
		// non-null player or a NullPointerException follows.
		player.func_145747_a(new ChatComponentText(msg));
	}
}
