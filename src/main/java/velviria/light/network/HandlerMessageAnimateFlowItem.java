/*
 * Handles an item-flow message. It looks up the tile entity at the message's position, in the
 * world PacketUtil picks for the current side. If that tile entity implements IAnimateFlowItem,
 * the carried DisplayItem is passed to it; otherwise the message is dropped, and no reply is sent.
 */
package velviria.light.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class HandlerMessageAnimateFlowItem implements IMessageHandler<MessageAnimateFlowItem, IMessage>
{
	public HandlerMessageAnimateFlowItem()
	{
	}
	
	@Override
	public IMessage onMessage(MessageAnimateFlowItem message, MessageContext ctx)
	{
		World w = PacketUtil.getWorldForPacket(ctx);
		TileEntity te = w.func_147438_o(message.where.x, message.where.y, message.where.z);
		if(te instanceof IAnimateFlowItem)
		{
			((IAnimateFlowItem)te).addDisplayItem(message.di);
		}
		return null;
	}

}
