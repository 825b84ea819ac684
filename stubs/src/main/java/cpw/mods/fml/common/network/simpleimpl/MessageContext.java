// Stand-in for the host (Minecraft 1.7.10 / Forge): where a received message came from.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;

import net.minecraft.network.NetHandlerPlayServer;

public class MessageContext {

	/** The side that received the message. */
	public final Side side;
	private final NetHandlerPlayServer serverHandler;

	public MessageContext(NetHandlerPlayServer serverHandler, Side side) {
		this.serverHandler = serverHandler;
		this.side = side;
	}

	/** The sending player's connection, for a message received on the server; null on the client. */
	public NetHandlerPlayServer getServerHandler() {
		return serverHandler;
	}
}
