/*
 * Counts server tick events in a static counter that other classes can read.
 */
package velviria.light;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

public class HandlerPreTick {
	/**
	 * Starts at Long.MIN_VALUE, not zero.
	 */
	public static long tickCount = Long.MIN_VALUE;
	@SubscribeEvent
	public void onPreServerTick(TickEvent.ServerTickEvent event)
	{
		tickCount++;
	}
}
