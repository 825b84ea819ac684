package velviria.light.client;

import velviria.light.C9Light;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraftforge.client.event.EntityViewRenderEvent;

/**
 * The view from inside a void block is black: while the camera is in one, the fog turns black and
 * thick enough to hide everything beyond a block or two.
 */
public class HandlerOverlayVoid {

	@SubscribeEvent
	public void onFogColors(EntityViewRenderEvent.FogColors event) {
		if (event.block == C9Light.voidBasic) {
			event.red = 0.0F;
			event.green = 0.0F;
			event.blue = 0.0F;
		}
	}

	@SubscribeEvent
	public void onFogDensity(EntityViewRenderEvent.FogDensity event) {
		if (event.block == C9Light.voidBasic) {
			// The density given is used only when the event is cancelled.
			event.density = 2.0F;
			event.setCanceled(true);
		}
	}
}
