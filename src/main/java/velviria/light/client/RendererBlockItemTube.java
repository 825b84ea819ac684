/*
 * Draws the tube block as an item: one textured box made of six quads, with face culling turned
 * off so every face shows from both sides. The world renderer draws nothing and still returns
 * true. The render id given to the constructor is what getRenderId reports.
 */
package velviria.light.client;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;

import org.lwjgl.opengl.GL11;

public class RendererBlockItemTube implements ISimpleBlockRenderingHandler {
	
	/**
	 * Static but assigned through the instance in the constructor, so all instances share the id
	 * passed most recently.
	 */
	public static int renderID = 0;
	
	public RendererBlockItemTube(int id) {
		this.renderID = id;
	}

	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelID, RenderBlocks renderer) {
		block.func_149683_g();
		// Saving the polygon attribute group lets glPopAttrib at the end undo the culling change,
		// so the caller's GL state is left as it was.
		GL11.glPushAttrib(GL11.GL_POLYGON_BIT);
		GL11.glDisable(GL11.GL_CULL_FACE);
		// The srt values are the low corner and the lng values the high corner on each axis; every
		// vertex below is built from these six numbers.
		double srtX = block.func_149704_x(), srtY = block.func_149665_z(), srtZ = block.func_149706_B();
		double lngX = block.func_149753_y(), lngY = block.func_149669_A(), lngZ = block.func_149693_C();
		IIcon icon1 = block.func_149691_a(0, 0);
		double minU1 = icon1.func_94209_e(), srtU1 = icon1.func_94214_a(2.0D), midU1 = icon1.func_94214_a(4.0D), maxU1 = icon1.func_94214_a(8.0D);
		double minV1 = icon1.func_94206_g(), midV1 = icon1.func_94207_b(4.0D), maxV1 = icon1.func_94207_b(8.0D);
		double minU2 = icon1.func_94214_a(8.0D), midU2 = icon1.func_94214_a(12.0D), lngU2 = icon1.func_94214_a(14.0D), maxU2 = icon1.func_94212_f();
		double minV2 = icon1.func_94206_g(), midV2 = icon1.func_94207_b(4.0D), maxV2 = icon1.func_94207_b(8.0D);
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		// Every face uses the same texture window between nU/xU and nV/xV; faces differ only in
		// which window corner goes to which vertex, which sets how the texture is turned on that
		// face.
		double nU = minU1, xU = midU1, nV = minV1, xV = midV1;
		// Each face sets a normal along one axis, then gives four corners; the first pair lies in
		// the srtZ plane and the lngZ plane.
		tessellator.func_78375_b(0.0F, 0.0F, -1.0F);
		tessellator.func_78374_a(srtX, lngY, srtZ, nU, nV);
		tessellator.func_78374_a(lngX, lngY, srtZ, nU, xV);
		tessellator.func_78374_a(lngX, srtY, srtZ, xU, xV);
		tessellator.func_78374_a(srtX, srtY, srtZ, xU, nV);
		tessellator.func_78375_b(0.0F, 0.0F, 1.0F);
		tessellator.func_78374_a(srtX, srtY, lngZ, xU, nV);
		tessellator.func_78374_a(lngX, srtY, lngZ, xU, xV);
		tessellator.func_78374_a(lngX, lngY, lngZ, nU, xV);
		tessellator.func_78374_a(srtX, lngY, lngZ, nU, nV);
		// The window is reassigned before the Y pair and again before the X pair, so each axis can
		// get its own window without touching the vertex lines.
		nU = minU1; xU = midU1; nV = minV1; xV = midV1;
		tessellator.func_78375_b(0.0F, -1.0F, 0.0F);
		tessellator.func_78374_a(srtX, srtY, srtZ, xU, xV);
		tessellator.func_78374_a(lngX, srtY, srtZ, xU, nV);
		tessellator.func_78374_a(lngX, srtY, lngZ, nU, nV);
		tessellator.func_78374_a(srtX, srtY, lngZ, nU, xV);
		tessellator.func_78375_b(0.0F, 1.0F, 0.0F);
		tessellator.func_78374_a(srtX, lngY, lngZ, nU, xV);
		tessellator.func_78374_a(lngX, lngY, lngZ, nU, nV);
		tessellator.func_78374_a(lngX, lngY, srtZ, xU, nV);
		tessellator.func_78374_a(srtX, lngY, srtZ, xU, xV);
		nU = minU1; xU = midU1; nV = minV1; xV = midV1;
		tessellator.func_78375_b(-1.0F, 0.0F, 0.0F);
		tessellator.func_78374_a(srtX, srtY, lngZ, nU, nV);
		tessellator.func_78374_a(srtX, lngY, lngZ, nU, xV);
		tessellator.func_78374_a(srtX, lngY, srtZ, xU, xV);
		tessellator.func_78374_a(srtX, srtY, srtZ, xU, nV);
		tessellator.func_78375_b(1.0F, 0.0F, 0.0F);
		tessellator.func_78374_a(lngX, srtY, srtZ, xU, nV);
		tessellator.func_78374_a(lngX, lngY, srtZ, xU, xV);
		tessellator.func_78374_a(lngX, lngY, lngZ, nU, xV);
		tessellator.func_78374_a(lngX, srtY, lngZ, nU, nV);
		// This ends the batch begun before the first face and must come before glPopAttrib, so the
		// faces are drawn while culling is still off.
		tessellator.func_78381_a();
		GL11.glPopAttrib();
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
		// Nothing is drawn in the world, yet true is returned.
		return true;
	}

	@Override
	public boolean shouldRender3DInInventory(int modelId) {
		return true;
	}

	@Override
	public int getRenderId() {
		return renderID;
	}

}
