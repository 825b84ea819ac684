// Stand-in for the host (Minecraft 1.7.10 / Forge): player events on FML's bus.
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;

public class PlayerEvent extends Event {

	/** A player took a crafted item out of a crafting grid. */
	public static class ItemCraftedEvent extends PlayerEvent {
	}
}
