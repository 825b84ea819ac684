/*
 * Listens for player item-crafted events but takes no action on them.
 */
package velviria.light;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

public class HandlerCraft {

	@SubscribeEvent
	public void onPlayerCraftingEvent(PlayerEvent.ItemCraftedEvent event){
	}
	
}
