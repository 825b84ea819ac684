package velviria.light;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;

public class ProxyCommon{
	
	public void registerRenderers(){
		/* Do nothing on common side*/
	}
	
	public void printMessageToPlayers(String msg){
		// Every entry is cast to EntityPlayerMP, so the list must hold only server-side players or
		// the cast throws.
		for (Object x:Minecraft.func_71410_x().field_71441_e.field_73010_i){
			EntityPlayerMP p=(EntityPlayerMP)x;
			p.func_145747_a(new ChatComponentText(msg));
		}
	}
	
	public void printMessageToPlayer(String msg, EntityPlayer player){
		player.func_145747_a(new ChatComponentText(msg));
	}
}
