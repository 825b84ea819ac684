package velviria.light.client;

import velviria.light.C9Light;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraftforge.client.event.EntityViewRenderEvent;

import org.lwjgl.opengl.GL11;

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
			// The density given is used only when the event is cancelled, and only by exponential fog.
			event.density = 2.0F;
			GL11.glFogi(GL11.GL_FOG_MODE, GL11.GL_EXP);
			event.setCanceled(true);
		}
	}
}
