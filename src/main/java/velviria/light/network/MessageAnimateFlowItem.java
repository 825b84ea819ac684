/*
 * Carries a DisplayItem and the Coordinate of the tile entity meant to show it. fromBytes reads
 * the Coordinate first and then the DisplayItem, the same order toBytes writes them. The empty
 * constructor leaves both fields for fromBytes to fill.
 */
package velviria.light.network;

import velviria.Coordinate;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;

public class MessageAnimateFlowItem implements IMessage
{
	DisplayItem di;
	Coordinate where;
	
	public MessageAnimateFlowItem()
	{
	}
	
	public MessageAnimateFlowItem(Coordinate where, DisplayItem di)
	{
		this.where = where;
		this.di = di;
	}
	
	@Override
	public void fromBytes(ByteBuf buf)
	{
		where = Coordinate.unpack(buf);
		di = DisplayItem.unpack(buf);
	}
	
	@Override
	public void toBytes(ByteBuf buf)
	{
		where.pack(buf);
		di.pack(buf);
	}

}
