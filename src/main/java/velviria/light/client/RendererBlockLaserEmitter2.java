/*
 * Draws a laser emitter block as a unit cube through the shared Tessellator, both as an item and
 * in the world. renderInventoryBlock runs its own batch at the origin, with icons chosen by side
 * and metadata. renderWorldBlock adds to a batch already running, so it sets brightness and colour
 * first and skips sides its neighbours hide. Both paths pass each face to renderFace, which emits
 * a normal and four corners.
 */
package velviria.light.client;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.util.ForgeDirection;

import org.lwjgl.opengl.GL11;

/**
 * Block renderer: a full cube with one icon per side. In the world the icons come from the block
 * at that position (front, back and sides follow the emitter's direction).
 */
public class RendererBlockLaserEmitter2 implements ISimpleBlockRenderingHandler {
	/**
	 * Static and overwritten by each constructor call; getRenderId returns whichever id was set
	 * last.
	 */
	public static int renderID = 0;

	public RendererBlockLaserEmitter2(int id) {
		renderID = id;
	}

	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelID, RenderBlocks renderer) {
		Tessellator tessellator = Tessellator.field_78398_a;
		GL11.glPushMatrix();
		// Moves the cube, which spans 0 to 1, so its centre sits on the origin.
		GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
		// The batch begun here is drawn before the matrix is popped, so the translation applies to
		// every face.
		tessellator.func_78382_b();
		for (int side = 0; side < 6; side++) {
			renderFace(block.func_149691_a(side, metadata), side, 0, 0, 0, renderer);
		}
		tessellator.func_78381_a();
		GL11.glPopMatrix();
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
		Tessellator tessellator = Tessellator.field_78398_a;
		// Brightness is set once, before any vertex, so all six faces share the block's mixed
		// brightness at this position.
		tessellator.func_78380_c(block.func_149677_c(world, x, y, z));
		tessellator.func_78386_a(1.0F, 1.0F, 1.0F);
		for (int side = 0; side < 6; side++) {
			ForgeDirection dir = ForgeDirection.getOrientation(side);
			// Asks the block whether this side shows beside the neighbour it faces; for side 1
			// (up) that neighbour is x, y+1, z.
			if (block.func_149646_a(world, x+dir.offsetX, y+dir.offsetY, z+dir.offsetZ, side)) {
				renderFace(block.func_149673_e(world, x, y, z, side), side, x, y, z, renderer);
			}
		}
		// Reports true even when every side was skipped.
		return true;
	}

	/**
	 * One face of the unit cube at x, y, z, in side-number order (down, up, north, south, west,
	 * east), mapping the whole icon, or the renderer's override icon when it has one.
	 */
	private void renderFace(IIcon icon, int side, int x, int y, int z, RenderBlocks renderer) {
		if (renderer.func_147744_b()) icon = renderer.field_147840_d;
		double minU = icon.func_94209_e();
		double maxU = icon.func_94212_f();
		double minV = icon.func_94206_g();
		double maxV = icon.func_94210_h();
		Tessellator tessellator = Tessellator.field_78398_a;
		// Each case gives the outward normal, then the four corners in winding order. Side 0, for
		// example, lies in the plane y with its normal pointing down, U running along x and V
		// along z.
		switch (side) {
			case 0:
				tessellator.func_78375_b(0F, -1F, 0F);
				tessellator.func_78374_a(x+0, y, z+1, minU, maxV);
				tessellator.func_78374_a(x+0, y, z+0, minU, minV);
				tessellator.func_78374_a(x+1, y, z+0, maxU, minV);
				tessellator.func_78374_a(x+1, y, z+1, maxU, maxV);
				break;
			case 1:
				tessellator.func_78375_b(0F, 1F, 0F);
				tessellator.func_78374_a(x+1, y+1, z+1, maxU, maxV);
				tessellator.func_78374_a(x+1, y+1, z+0, maxU, minV);
				tessellator.func_78374_a(x+0, y+1, z+0, minU, minV);
				tessellator.func_78374_a(x+0, y+1, z+1, minU, maxV);
				break;
			case 2:
				tessellator.func_78375_b(0F, 0F, -1F);
				tessellator.func_78374_a(x+0, y+1, z, maxU, minV);
				tessellator.func_78374_a(x+1, y+1, z, minU, minV);
				tessellator.func_78374_a(x+1, y+0, z, minU, maxV);
				tessellator.func_78374_a(x+0, y+0, z, maxU, maxV);
				break;
			case 3:
				tessellator.func_78375_b(0F, 0F, 1F);
				tessellator.func_78374_a(x+0, y+1, z+1, minU, minV);
				tessellator.func_78374_a(x+0, y+0, z+1, minU, maxV);
				tessellator.func_78374_a(x+1, y+0, z+1, maxU, maxV);
				tessellator.func_78374_a(x+1, y+1, z+1, maxU, minV);
				break;
			case 4:
				tessellator.func_78375_b(-1F, 0F, 0F);
				tessellator.func_78374_a(x, y+1, z+1, maxU, minV);
				tessellator.func_78374_a(x, y+1, z+0, minU, minV);
				tessellator.func_78374_a(x, y+0, z+0, minU, maxV);
				tessellator.func_78374_a(x, y+0, z+1, maxU, maxV);
				break;
			case 5:
				tessellator.func_78375_b(1F, 0F, 0F);
				tessellator.func_78374_a(x+1, y+0, z+1, minU, maxV);
				tessellator.func_78374_a(x+1, y+0, z+0, maxU, maxV);
				tessellator.func_78374_a(x+1, y+1, z+0, maxU, minV);
				tessellator.func_78374_a(x+1, y+1, z+1, minU, minV);
				break;
		}
	}

	@Override
	public boolean shouldRender3DInInventory(int modelId) {
		// True, so the inventory view uses the cube drawn by renderInventoryBlock.
		return true;
	}

	@Override
	public int getRenderId() {
		return renderID;
	}
}
