/*
 * Draws up to four splitter beams from the block centre in index order, using the same logic as
 * the prism renderer. A beam is drawn only when its maximum length is positive, and the whole GL
 * block is skipped when none is. Each later beam's rotation is passed the direction of the last
 * beam actually drawn.
 */
package velviria.light.client;

import velviria.light.tileentity.TileEntityLaserSplitter2;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

import org.lwjgl.opengl.GL11;

public class RendererTileEntityLaserSplitter2 extends TileEntitySpecialRenderer {

	@Override
	public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float ptt) {
		TileEntityLaserSplitter2 te = (TileEntityLaserSplitter2)tileEntity;

		ForgeDirection direction[] = te.getReflectionSides();
		// Needs at least four entries both in laser and in the array returned by
		// getReflectionSides.
		float maxLength[] = new float[]{te.laser[0].getMaxLength(), te.laser[1].getMaxLength(), te.laser[2].getMaxLength(), te.laser[3].getMaxLength()};
		if (maxLength[0] > 0F || maxLength[1] > 0F || maxLength[2] > 0F || maxLength[3] > 0F){
			GL11.glPushMatrix();
			GL11.glTranslatef((float)x, (float)y, (float)z);
			GL11.glTranslatef(0.5F, 0.5F, 0.5F);

			RendererAuxiliaryLaser.beginRenderLasers();
			// UNKNOWN until a beam is drawn. For example, with only beam 3 positive, beam 3 is
			// rotated with UNKNOWN as its predecessor.
			ForgeDirection preDir = ForgeDirection.UNKNOWN;
			if (maxLength[0] > 0F){
				RendererAuxiliaryLaser.rotationAssist(direction[0]);
				RendererAuxiliaryLaser.renderLaser(te.laser[0].length, 0.6F, true, te.laser[0].showTip);
				preDir = direction[0];
			}
			if (maxLength[1] > 0F){
				RendererAuxiliaryLaser.rotationAssist(direction[1], preDir);
				RendererAuxiliaryLaser.renderLaser(te.laser[1].length, 0.6F, true, te.laser[1].showTip);
				preDir = direction[1];
			}
			if (maxLength[2] > 0F){
				RendererAuxiliaryLaser.rotationAssist(direction[2], preDir);
				RendererAuxiliaryLaser.renderLaser(te.laser[2].length, 0.6F, true, te.laser[2].showTip);
				preDir = direction[2];
			}
			if (maxLength[3] > 0F){
				RendererAuxiliaryLaser.rotationAssist(direction[3], preDir);
				RendererAuxiliaryLaser.renderLaser(te.laser[3].length, 0.6F, true, te.laser[3].showTip);
			}
			RendererAuxiliaryLaser.endRenderLasers();

			GL11.glPopMatrix();
		}
	}

}
