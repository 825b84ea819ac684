/*
 * Handles a button-state message by getting the current side's player from PacketUtil. When that
 * player's field_71070_bA implements IGuiUpdateButtons, the button id and state are passed to it.
 * Otherwise nothing happens, and no reply is sent.
 */
package velviria.light.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import net.minecraft.entity.player.EntityPlayer;

public class HandlerMessageGuiUpdateButton implements IMessageHandler<MessageGuiUpdateButton, IMessage>
{
	public HandlerMessageGuiUpdateButton()
	{
	}
	
	@Override
	public IMessage onMessage(MessageGuiUpdateButton message, MessageContext ctx)
	{
		EntityPlayer p = PacketUtil.getPlayerForPacket(ctx);
		if(p.field_71070_bA instanceof IGuiUpdateButtons)
		{
			((IGuiUpdateButtons)p.field_71070_bA).updateButtonState(message.buttonId, message.buttonState);
		}
		return null;
	}

}
