/*
 * Static GL helpers that draw laser beams as coloured, translucent boxes along the local +Z axis.
 * rotationAssist rotates the matrix so +Z points along a ForgeDirection, and renderLaser then
 * emits a beam split into segments whose colour depends on how far each of up to four channels
 * reaches. beginRenderLasers pushes GL attributes that only endRenderLasers pops, so the two must
 * be called as a pair around the drawing. Apart from the GL matrix and attribute state, nothing is
 * kept between calls.
 */
package velviria.light.client;

import velviria.light.Values;

import cpw.mods.fml.common.FMLLog;

import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraftforge.common.util.ForgeDirection;

import org.lwjgl.opengl.GL11;

public class RendererAuxiliaryLaser {
	
	/**
	 * Rotates the current matrix so local +Z points along direction. For example, EAST turns +Z by
	 * 90° about Y onto +X, and DOWN turns it 90° about X onto -Y. SOUTH is already +Z and UNKNOWN
	 * has no case, so both leave the matrix unchanged.
	 */
	public static void rotationAssist(ForgeDirection direction) {
		switch (direction) {
			case DOWN: {
				GL11.glRotatef(90F, 1F, 0F, 0F);
				break;
			}
			case EAST: {
				GL11.glRotatef(90F, 0F, 1F, 0F);
				break;
			}
			case NORTH: {
				GL11.glRotatef(180F, 0F, 1F, 0F);
				break;
			}
			case UP: {
				GL11.glRotatef(-90F, 1F, 0F, 0F);
				break;
			}
			case WEST: {
				GL11.glRotatef(-90F, 0F, 1F, 0F);
				break;
			}
		}
	}
	/**
	 * Re-aims a matrix that was already rotated for previous. The first switch applies the
	 * opposite angle of each case in the one-argument version, undoing it, and the second applies
	 * the rotation for direction. The order matters because GL rotations compose: previous=EAST,
	 * direction=UP gives -90° about Y, then -90° about X.
	 */
	public static void rotationAssist(ForgeDirection direction, ForgeDirection previous) {
		switch (previous) {
			case DOWN: {
				GL11.glRotatef(-90F, 1F, 0F, 0F);
				break;
			}
			case EAST: {
				GL11.glRotatef(-90F, 0F, 1F, 0F);
				break;
			}
			case NORTH: {
				GL11.glRotatef(-180F, 0F, 1F, 0F);
				break;
			}
			case UP: {
				GL11.glRotatef(90F, 1F, 0F, 0F);
				break;
			}
			case WEST: {
				GL11.glRotatef(90F, 0F, 1F, 0F);
				break;
			}
		}
		switch (direction) {
			case DOWN: {
				GL11.glRotatef(90F, 1F, 0F, 0F);
				break;
			}
			case EAST: {
				GL11.glRotatef(90F, 0F, 1F, 0F);
				break;
			}
			case NORTH: {
				GL11.glRotatef(180F, 0F, 1F, 0F);
				break;
			}
			case UP: {
				GL11.glRotatef(-90F, 1F, 0F, 0F);
				break;
			}
			case WEST: {
				GL11.glRotatef(-90F, 0F, 1F, 0F);
				break;
			}
		}
	}
	
	/**
	 * Turns 2D texturing off on both texture units selected through OpenGlHelper, leaving
	 * field_77478_a selected, and turns lighting off. The colour-buffer and polygon attributes are
	 * pushed before blending and back-face culling change, so endRenderLasers can restore them.
	 */
	public static void beginRenderLasers() {
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glPushAttrib(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_POLYGON_BIT);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glEnable(GL11.GL_CULL_FACE);
		GL11.glCullFace(GL11.GL_BACK);
	}
	
	/**
	 * Reverses beginRenderLasers: it re-enables texturing on both units and pops the pushed blend
	 * and cull state. It then switches lighting and texturing on, whatever their state was before
	 * beginRenderLasers.
	 */
	public static void endRenderLasers() {
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
		GL11.glPopAttrib();
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
	}
	
	/**
	 * colorLength holds four distances: indexes 1, 2 and 3 drive red, green and blue, while index
	 * 0 only helps choose segment boundaries. The beam runs along +Z from its base plane out to
	 * the greatest length reached by a colour channel. backSide and frontSide add square caps at
	 * the base and far ends.
	 */
	public static void renderLaser(float[] colorLength, float offset, boolean backSide, boolean frontSide) {
		Tessellator tessellator = Tessellator.field_78398_a;
		// The beam starts 0.5 - offset along +Z, and the final translate moves back by the same
		// amount so the caller's matrix ends unchanged.
		GL11.glTranslatef(0.0F, 0.0F, 0.5F-offset);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	    // Each pass picks the greatest length strictly below curLength. It draws the segment
	    // between the two in the colour of every channel reaching at least curLength, then adds
	    // the channels that end at the new boundary. Example: {0, 5, 3, 0} draws red from 3 to 5,
	    // then red+green from 0 to 3, and stops once curLength is 0.
	    float curLength = Integer.MAX_VALUE;
	    int colorMix = 0;
	    boolean first = true;
	    BLOCK:while (curLength > 0F) {
		    float length = 0F;
		    for (int i=0;i<4;i++) {
		    	if (colorLength[i] < curLength && colorLength[i] > length) {
		    		length = colorLength[i];
		    	}
		    }
		    if (length == curLength) {
		    	FMLLog.severe("[C9Light] Aborting laser rendering! {length="+length+"}");
		    	break BLOCK;
		    }
		    // A colorMix of 0 or 1 means no colour channel reaches this far yet, so the segment is
		    // skipped; bit 0 comes from index 0 and adds no colour.
		    if (colorMix > 1) {
		    	int r = ((colorMix & 0x2) != 0) ? 255 : 0;
		    	int g = ((colorMix & 0x4) != 0) ? 255 : 0;
		    	int b = ((colorMix & 0x8) != 0) ? 255 : 0;
		    	// Drawing starts only with the first visible segment, so the far cap sits at that
		    	// segment's outer end.
		    	if (first) {
					tessellator.func_78382_b();
					// Alpha laserOpacity is 31 of 255, roughly 12% opacity. The beam cross-section is
					// 0.2 wide (±laserRadius).
					tessellator.func_78370_a(r, g, b, Values.laserOpacity);
					first = false;
					if (frontSide) {
			    		tessellator.func_78375_b(0F, 0F, 1F);
			    		tessellator.func_78377_a(-Values.laserRadius, -Values.laserRadius, curLength);
			    		tessellator.func_78377_a(Values.laserRadius, -Values.laserRadius, curLength);
			    		tessellator.func_78377_a(Values.laserRadius, Values.laserRadius, curLength);
			    		tessellator.func_78377_a(-Values.laserRadius, Values.laserRadius, curLength);
		    		}
		    	} else {
		    		tessellator.func_78370_a(r, g, b, Values.laserOpacity);
		    	}
	    		// These are the four side walls from length to curLength; no faces are drawn where
	    		// two segments meet.
	    		tessellator.func_78375_b(0F, -1F, 0F);
	    		tessellator.func_78377_a(-Values.laserRadius, -Values.laserRadius, length);
	    		tessellator.func_78377_a(Values.laserRadius, -Values.laserRadius, length);
	    		tessellator.func_78377_a(Values.laserRadius, -Values.laserRadius, curLength);
	    		tessellator.func_78377_a(-Values.laserRadius, -Values.laserRadius, curLength);
	    		tessellator.func_78375_b(0F, 1F, 0F);
	    		tessellator.func_78377_a(-Values.laserRadius, Values.laserRadius, curLength);
	    		tessellator.func_78377_a(Values.laserRadius, Values.laserRadius, curLength);
	    		tessellator.func_78377_a(Values.laserRadius, Values.laserRadius, length);
	    		tessellator.func_78377_a(-Values.laserRadius, Values.laserRadius, length);
	    		tessellator.func_78375_b(-1F, 0F, 0F);
	    		tessellator.func_78377_a(-Values.laserRadius, -Values.laserRadius, curLength);
	    		tessellator.func_78377_a(-Values.laserRadius, Values.laserRadius, curLength);
	    		tessellator.func_78377_a(-Values.laserRadius, Values.laserRadius, length);
	    		tessellator.func_78377_a(-Values.laserRadius, -Values.laserRadius, length);
	    		tessellator.func_78375_b(1F, 0F, 0F);
	    		tessellator.func_78377_a(Values.laserRadius, -Values.laserRadius, length);
	    		tessellator.func_78377_a(Values.laserRadius, Values.laserRadius, length);
	    		tessellator.func_78377_a(Values.laserRadius, Values.laserRadius, curLength);
	    		tessellator.func_78377_a(Values.laserRadius, -Values.laserRadius, curLength);
		    }
		    curLength = length;
		    for (int i=0;i<4;i++) {
		    	if (colorLength[i] == length) {
		    		colorMix |= 1 << i;
		    	}
		    }
	    }
	    // first stays true when nothing was drawn, as when all lengths are 0 or only index 0 is
	    // positive. Neither func_78382_b nor the closing func_78381_a runs then, which keeps the
	    // two paired.
	    if (!first) {
	    	// The base cap takes the colour of the last segment drawn, the one nearest the base.
	    	if (backSide) {
	    		tessellator.func_78375_b(0F, 0F, -1F);
	    		tessellator.func_78377_a(Values.laserRadius, -Values.laserRadius, 0D);
	    		tessellator.func_78377_a(-Values.laserRadius, -Values.laserRadius, 0D);
	    		tessellator.func_78377_a(-Values.laserRadius, Values.laserRadius, 0D);
	    		tessellator.func_78377_a(Values.laserRadius, Values.laserRadius, 0D);
	    	}
	    	tessellator.func_78381_a();
	    }
		GL11.glTranslatef(0.0F, 0.0F, offset-0.5F);
	}
}
