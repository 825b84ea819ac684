// Stand-in for the host (Minecraft 1.7.10 / Forge): the client's connection to the server; sends nothing.
package net.minecraft.client.network;

import net.minecraft.network.Packet;

public class NetHandlerPlayClient
{
	/** addToSendQueue */
	public void func_147297_a(Packet packet)
	{
	}
}
