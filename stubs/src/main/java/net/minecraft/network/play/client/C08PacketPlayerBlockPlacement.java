// Stand-in for the host (Minecraft 1.7.10 / Forge): a client's block-use packet.
package net.minecraft.network.play.client;

import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;

public class C08PacketPlayerBlockPlacement extends Packet
{
	public C08PacketPlayerBlockPlacement(int x, int y, int z, int side, ItemStack stack, float hitX, float hitY, float hitZ)
	{
	}
}
