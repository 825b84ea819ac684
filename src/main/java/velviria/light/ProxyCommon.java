/*
 * Common-side proxy: renderer registration does nothing here, and chat text is sent either to
 * every player on the server or to a single player.
 */
package velviria.light;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;

public class ProxyCommon{
	
	public void registerRenderers(){
		/* Do nothing on common side*/
	}
	
	public void printMessageToPlayers(String msg){
		// The server's player list holds only EntityPlayerMP entries.
		for (Object x:MinecraftServer.func_71276_C().func_71203_ab().field_72404_b){
			EntityPlayerMP p=(EntityPlayerMP)x;
			p.func_145747_a(new ChatComponentText(msg));
		}
	}
	
	/**
	 * Wraps the text in a new chat component and sends it only to the given player.
	 */
	public void printMessageToPlayer(String msg, EntityPlayer player){
		player.func_145747_a(new ChatComponentText(msg));
	}
}
