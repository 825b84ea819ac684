/*
 * Draws an emitter's single laser beam from the block centre along te.direction, and does nothing
 * when its maximum length is not positive. The push and pop keep the translation and rotation from
 * leaking into later rendering.
 */
package velviria.light.client;

import velviria.light.tileentity.TileEntityLaserEmitter2;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

import org.lwjgl.opengl.GL11;

public class RendererTileEntityLaserEmitter2 extends TileEntitySpecialRenderer {

	@Override
	public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float ptt) {
		TileEntityLaserEmitter2 te = (TileEntityLaserEmitter2)tileEntity;

		if (te.laser.getMaxLength() > 0F){
			GL11.glPushMatrix();
			GL11.glTranslatef((float)x, (float)y, (float)z);
			GL11.glTranslatef(0.5F, 0.5F, 0.5F);

			RendererAuxiliaryLaser.beginRenderLasers();
			RendererAuxiliaryLaser.rotationAssist(te.direction);
			// Unlike the multi-beam renderers, the second argument here is 0 rather than 0.6.
			RendererAuxiliaryLaser.renderLaser(te.laser.length, 0F, false, te.laser.showTip);
			RendererAuxiliaryLaser.endRenderLasers();

			GL11.glPopMatrix();
		}
	}

}
