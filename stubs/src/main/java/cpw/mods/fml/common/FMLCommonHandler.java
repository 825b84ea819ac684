// Stand-in for the host (Minecraft 1.7.10 / Forge): FML's event bus and the side the running code is on.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.relauncher.Side;

public class FMLCommonHandler {

	private static final FMLCommonHandler instance = new FMLCommonHandler();

	private final EventBus bus = new EventBus();
	// The real host tells the side by thread; here the launcher, the network stand-in and tests set it.
	private Side effectiveSide = Side.SERVER;

	public static FMLCommonHandler instance() {
		return instance;
	}

	public EventBus bus() {
		return bus;
	}

	public Side getEffectiveSide() {
		return effectiveSide;
	}

	public void setEffectiveSide(Side side) {
		effectiveSide = side;
	}
}
