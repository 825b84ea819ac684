/*
 * Handles a fluid-flow message. It looks up the tile entity at the message's position, in the
 * world PacketUtil picks for the current side. If that tile entity implements IAnimateFlowFluid,
 * the carried DisplayFluid is passed to it; otherwise the message is dropped, and no reply is
 * sent.
 */
package velviria.light.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class HandlerMessageAnimateFlowFluid implements IMessageHandler<MessageAnimateFlowFluid, IMessage>
{
	public HandlerMessageAnimateFlowFluid()
	{
	}
	
	@Override
	public IMessage onMessage(MessageAnimateFlowFluid message, MessageContext ctx)
	{
		World w = PacketUtil.getWorldForPacket(ctx);
		TileEntity te = w.func_147438_o(message.where.x, message.where.y, message.where.z);
		if(te instanceof IAnimateFlowFluid)
		{
			((IAnimateFlowFluid)te).addDisplayFluid(message.df);
		}
		return null;
	}

}
