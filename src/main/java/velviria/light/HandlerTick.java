/*
 * Counts server tick events in a static counter.
 */
package velviria.light;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

public class HandlerTick {
	
	/**
	 * Starting at the minimum long uses the full range before the count wraps.
	 */
	public static long tickCount = Long.MIN_VALUE;
	
	@SubscribeEvent
	public void onPreServerTick(TickEvent.ServerTickEvent event){
		tickCount++;
	}
}
