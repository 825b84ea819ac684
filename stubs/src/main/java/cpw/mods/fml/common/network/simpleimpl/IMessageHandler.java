// Stand-in for the host (Minecraft 1.7.10 / Forge): handles a received message; a non-null return is a reply.
package cpw.mods.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage> {

	REPLY onMessage(REQ message, MessageContext ctx);
}
