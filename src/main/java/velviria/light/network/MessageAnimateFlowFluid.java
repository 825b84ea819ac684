/*
 * Carries a DisplayFluid and the Coordinate of the tile entity meant to show it. fromBytes reads
 * the Coordinate first and then the DisplayFluid, the same order toBytes writes them. The empty
 * constructor leaves both fields for fromBytes to fill.
 */
package velviria.light.network;

import velviria.Coordinate;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;

public class MessageAnimateFlowFluid implements IMessage
{
	DisplayFluid df;
	Coordinate where;
	
	public MessageAnimateFlowFluid()
	{
	}
	
	public MessageAnimateFlowFluid(Coordinate where, DisplayFluid df)
	{
		this.where = where;
		this.df = df;
	}
	
	@Override
	public void fromBytes(ByteBuf buf)
	{
		where = Coordinate.unpack(buf);
		df = DisplayFluid.unpack(buf);
	}
	
	@Override
	public void toBytes(ByteBuf buf)
	{
		where.pack(buf);
		df.pack(buf);
	}

}
