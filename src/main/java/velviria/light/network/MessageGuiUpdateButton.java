/*
 * Carries a button id and state, each sent as one signed byte, so both must lie in -128..127; a
 * state of 130 arrives as -126. fromBytes reads the two values in the order toBytes writes them.
 */
package velviria.light.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;

public class MessageGuiUpdateButton implements IMessage
{
	int buttonId;
	int buttonState;
	
	public MessageGuiUpdateButton()
	{
	}
	
	public MessageGuiUpdateButton(int button, int state)
	{
		this.buttonId = button;
		this.buttonState = state;
	}
	
	@Override
	public void fromBytes(ByteBuf buf)
	{
		buttonId = buf.readByte();
		buttonState = buf.readByte();
	}
	
	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeByte(buttonId);
		buf.writeByte(buttonState);
	}

}
