// Stand-in for the host (Minecraft 1.7.10 / Forge): FML's client side.
package cpw.mods.fml.client;

import net.minecraft.client.network.NetHandlerPlayClient;

public class FMLClientHandler
{
	private static final FMLClientHandler instance = new FMLClientHandler();

	private final NetHandlerPlayClient playHandler = new NetHandlerPlayClient();

	public static FMLClientHandler instance()
	{
		return instance;
	}

	public NetHandlerPlayClient getClientPlayHandler()
	{
		return playHandler;
	}
}
