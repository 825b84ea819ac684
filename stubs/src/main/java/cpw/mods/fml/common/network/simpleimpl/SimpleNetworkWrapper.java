// Stand-in for the host (Minecraft 1.7.10 / Forge): a message channel; a sent message is copied through its own bytes and handled at once on this thread.
package cpw.mods.fml.common.network.simpleimpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;

public class SimpleNetworkWrapper {

	private static final List<SimpleNetworkWrapper> channels = new ArrayList<SimpleNetworkWrapper>();

	public final String channelName;
	private final List<Registration> messages = new ArrayList<Registration>();

	/** One registered message type and the handler for it on the side that receives it. */
	public static class Registration {
		public final int discriminator;
		public final Class<? extends IMessage> messageType;
		public final IMessageHandler<?, ?> handler;
		public final Side side;

		Registration(int discriminator, Class<? extends IMessage> messageType, IMessageHandler<?, ?> handler, Side side) {
			this.discriminator = discriminator;
			this.messageType = messageType;
			this.handler = handler;
			this.side = side;
		}
	}

	public SimpleNetworkWrapper(String channelName) {
		this.channelName = channelName;
		channels.add(this);
	}

	/** Builds the handler once, through its no-argument constructor. */
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
		try {
			messages.add(new Registration(discriminator, requestMessageType, messageHandler.newInstance(), side));
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Client to server: the sender is the local player, Minecraft's thePlayer. */
	public void sendToServer(IMessage message) {
		NetHandlerPlayServer connection = new NetHandlerPlayServer((EntityPlayerMP) Minecraft.func_71410_x().field_71439_g);
		deliver(message, new MessageContext(connection, Side.SERVER));
	}

	/** The local client gets it if its player is closer than the point's range. */
	public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point) {
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		if (player != null) {
			double dx = player.field_70165_t - point.x;
			double dy = player.field_70163_u - point.y;
			double dz = player.field_70161_v - point.z;
			if (dx * dx + dy * dy + dz * dz < point.range * point.range) deliver(message, new MessageContext(null, Side.CLIENT));
		}
	}

	/**
	 * A fresh message of the same class reads what the sent one wrote, and the handler registered
	 * for it on the receiving side gets it with the effective side set to that side. A message
	 * with no handler on that side is dropped, and a reply is not sent back.
	 */
	@SuppressWarnings("unchecked")
	private void deliver(IMessage message, MessageContext ctx) {
		Registration registration = null;
		for (Registration r : messages) {
			if (r.messageType == message.getClass() && r.side == ctx.side) registration = r;
		}
		if (registration == null) return;
		IMessage received;
		try {
			received = registration.messageType.newInstance();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		ByteBuf buf = Unpooled.buffer();
		message.toBytes(buf);
		received.fromBytes(buf);
		FMLCommonHandler fml = FMLCommonHandler.instance();
		Side previous = fml.getEffectiveSide();
		fml.setEffectiveSide(ctx.side);
		try {
			((IMessageHandler<IMessage, IMessage>) registration.handler).onMessage(received, ctx);
		} finally {
			fml.setEffectiveSide(previous);
		}
	}

	/** The messages registered on this channel, in registration order. */
	public List<Registration> messages() {
		return Collections.unmodifiableList(messages);
	}

	/** Every channel built so far. */
	public static List<SimpleNetworkWrapper> channels() {
		return Collections.unmodifiableList(channels);
	}
}
