/*
 * Draws a mirror's two laser beams the same way as the amplifier renderer, except that
 * renderLaser's third argument is true. Nothing is pushed or drawn unless at least one beam has a
 * positive maximum length. The second beam's rotation receives the first beam's direction, or
 * UNKNOWN when the first beam is skipped.
 */
package velviria.light.client;

import velviria.light.tileentity.TileEntityLaserMirror2;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

import org.lwjgl.opengl.GL11;

public class RendererTileEntityLaserMirror2 extends TileEntitySpecialRenderer {

	@Override
	public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float ptt) {
		TileEntityLaserMirror2 te = (TileEntityLaserMirror2)tileEntity;

		ForgeDirection direction[] = te.getReflectionSides();
		float maxLength[] = new float[]{te.laser[0].getMaxLength(), te.laser[1].getMaxLength()};
		if (maxLength[0] > 0F || maxLength[1] > 0F){
			GL11.glPushMatrix();
			GL11.glTranslatef((float)x, (float)y, (float)z);
			GL11.glTranslatef(0.5F, 0.5F, 0.5F);

			RendererAuxiliaryLaser.beginRenderLasers();
			// Stays UNKNOWN if laser[0] is skipped, so the second beam's rotation then has no
			// predecessor.
			ForgeDirection preDir = ForgeDirection.UNKNOWN;
			if (maxLength[0] > 0F){
				RendererAuxiliaryLaser.rotationAssist(direction[0]);
				RendererAuxiliaryLaser.renderLaser(te.laser[0].length, 0.6F, true, te.laser[0].showTip);
				preDir = direction[0];
			}
			if (maxLength[1] > 0F){
				RendererAuxiliaryLaser.rotationAssist(direction[1], preDir);
				RendererAuxiliaryLaser.renderLaser(te.laser[1].length, 0.6F, true, te.laser[1].showTip);
			}
			RendererAuxiliaryLaser.endRenderLasers();

			GL11.glPopMatrix();
		}
	}

}
