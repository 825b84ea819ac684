/*
 * Block rendering handler that builds a holder shape: a full-width base slab 0.125 high plus four
 * upright posts, one set 0.025 in from the middle of each side. The inventory path and the world
 * path both feed the same renderBlock, which appends every face to the shared Tessellator in block
 * coordinates. The inventory path wraps this in its own tessellation pass and centres it, while
 * the world path adds to a pass already open. The render ID given at construction is kept in a
 * static field and reported by getRenderId.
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

public class RendererBlockBucketHolder implements ISimpleBlockRenderingHandler {
	/**
	 * Because the field is static, the value from the most recent construction is what every
	 * instance reports, and it stays 0 until one is constructed.
	 */
	public static int renderID = 0;

	public RendererBlockBucketHolder(int id) {
		renderID = id;
	}

	/**
	 * Each entry is the low corner of an arm's footprint, paired by index with ArmZ. 0.4375 +
	 * 0.125/2 = 0.5 centres an arm along a side, and 0.85 + 0.125 = 0.975 mirrors the 0.025 inset.
	 * This places the arms on the low-X, low-Z, high-Z and high-X sides, in that order.
	 */
	private static final double[] ArmX = { 0.025,	0.4375,	0.4375,	0.85 };
	private static final double[] ArmZ = { 0.4375,	0.025,	0.85,	0.4375};
	private static final double ArmWidth = 0.125;

	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelID, RenderBlocks renderer) {
		block.func_149683_g();
		Tessellator tessellator = Tessellator.field_78398_a;
		GL11.glPushMatrix();
		// renderBlock builds the model in the 0..1 cube, so shifting by -0.5 centres it on the
		// origin; the push and pop keep that shift from leaking out.
		GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
		tessellator.func_78382_b();
		this.renderBlock(block, 0, 0, 0, new boolean[]{true,true,true,true,true,true});
		tessellator.func_78381_a();
		GL11.glPopMatrix();
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
		int metadata = world.func_72805_g(x, y, z);
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78380_c(block.func_149677_c(world, x, y, z));
		tessellator.func_78386_a(1.0F, 1.0F, 1.0F);
		boolean[] renderInfo = new boolean[6];
		for (int side=0;side<6;side++) {
			ForgeDirection dir = ForgeDirection.getOrientation(side);
			renderInfo[side] = block.func_149646_a(world, x+dir.offsetX, y+dir.offsetY, z+dir.offsetZ, side);
		}
		// Unlike renderInventoryBlock, this path adds no func_78382_b / func_78381_a pair, so it
		// relies on a pass already being open; the result is always true.
		return this.renderBlock(block, x, y, z, renderInfo);
	}
	
	/**
	 * The base slab comes first: all six faces of a 1 x 0.125 x 1 box, textured with the icon
	 * returned for arguments (0, 0), each face spanning that icon's full UV range.
	 */
	private boolean renderBlock(Block block, int x, int y, int z, boolean[] renderInfo) {
		IIcon baseIcon = block.func_149691_a(0, 0);
		IIcon armIcon = block.func_149691_a(1, 0);
		double minU = baseIcon.func_94209_e();
		double maxU = baseIcon.func_94212_f();
		double minV = baseIcon.func_94206_g();
		double maxV = baseIcon.func_94210_h();
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78375_b(0F, -1F, 0F);
		tessellator.func_78374_a(x+1, y, z+1, minU, minV);
		tessellator.func_78374_a(x+0, y, z+1, maxU, minV);
		tessellator.func_78374_a(x+0, y, z+0, maxU, maxV);
		tessellator.func_78374_a(x+1, y, z+0, minU, maxV);
		tessellator.func_78375_b(0F, 1F, 0F);
		tessellator.func_78374_a(x+0, y+0.125, z+1, maxU, minV);
		tessellator.func_78374_a(x+1, y+0.125, z+1, minU, minV);
		tessellator.func_78374_a(x+1, y+0.125, z+0, minU, maxV);
		tessellator.func_78374_a(x+0, y+0.125, z+0, maxU, maxV);
		tessellator.func_78375_b(-1F, 0F, 0F);
		tessellator.func_78374_a(x+0, y, z+1, maxU, maxV);
		tessellator.func_78374_a(x+0, y+0.125, z+1, maxU, minV);
		tessellator.func_78374_a(x+0, y+0.125, z+0, minU, minV);
		tessellator.func_78374_a(x+0, y, z+0, minU, maxV);
		tessellator.func_78375_b(1F, 0F, 0F);
		tessellator.func_78374_a(x+1, y+0.125, z+1, minU, minV);
		tessellator.func_78374_a(x+1, y, z+1, minU, maxV);
		tessellator.func_78374_a(x+1, y, z+0, maxU, maxV);
		tessellator.func_78374_a(x+1, y+0.125, z+0, maxU, minV);
		tessellator.func_78375_b(0F, 0F, -1F);
		tessellator.func_78374_a(x+1, y+0.125, z+0, minU, minV);
		tessellator.func_78374_a(x+1, y, z+0, minU, maxV);
		tessellator.func_78374_a(x+0, y, z+0, maxU, maxV);
		tessellator.func_78374_a(x+0, y+0.125, z+0, maxU, minV);
		tessellator.func_78375_b(0F, 0F, 1F);
		tessellator.func_78374_a(x+1, y, z+1, maxU, maxV);
		tessellator.func_78374_a(x+1, y+0.125, z+1, maxU, minV);
		tessellator.func_78374_a(x+0, y+0.125, z+1, minU, minV);
		tessellator.func_78374_a(x+0, y, z+1, minU, maxV);
		
		// The arms switch to the icon for (1, 0). Each arm is a 0.125-square post from y 0.125 to
		// 0.9 with a top and four sides. It has no bottom face because it stands on the slab's top
		// at y 0.125.
		minU = armIcon.func_94209_e();
		maxU = armIcon.func_94212_f();
		minV = armIcon.func_94206_g();
		maxV = armIcon.func_94210_h();
		for (int i=0;i<4;i++) {
			double xL = x + ArmX[i];
			double zL = z + ArmZ[i];
			double w = ArmWidth;
			tessellator.func_78375_b(0F, 1F, 0F);
			tessellator.func_78374_a(xL+0.0, y+0.9, zL+w, maxU, minV);
			tessellator.func_78374_a(xL+w, y+0.9, zL+w, minU, minV);
			tessellator.func_78374_a(xL+w, y+0.9, zL+0.0, minU, maxV);
			tessellator.func_78374_a(xL+0.0, y+0.9, zL+0.0, maxU, maxV);
			tessellator.func_78375_b(-1F, 0F, 0F);
			tessellator.func_78374_a(xL+0.0, y+0.125, zL+w, maxU, maxV);
			tessellator.func_78374_a(xL+0.0, y+0.9, zL+w, maxU, minV);
			tessellator.func_78374_a(xL+0.0, y+0.9, zL+0.0, minU, minV);
			tessellator.func_78374_a(xL+0.0, y+0.125, zL+0.0, minU, maxV);
			tessellator.func_78375_b(1F, 0F, 0F);
			tessellator.func_78374_a(xL+w, y+0.9, zL+w, minU, minV);
			tessellator.func_78374_a(xL+w, y+0.125, zL+w, minU, maxV);
			tessellator.func_78374_a(xL+w, y+0.125, zL+0.0, maxU, maxV);
			tessellator.func_78374_a(xL+w, y+0.9, zL+0.0, maxU, minV);
			tessellator.func_78375_b(0F, 0F, -1F);
			tessellator.func_78374_a(xL+w, y+0.9, zL+0.0, minU, minV);
			tessellator.func_78374_a(xL+w, y+0.125, zL+0.0, minU, maxV);
			tessellator.func_78374_a(xL+0.0, y+0.125, zL+0.0, maxU, maxV);
			tessellator.func_78374_a(xL+0.0, y+0.9, zL+0.0, maxU, minV);
			tessellator.func_78375_b(0F, 0F, 1F);
			tessellator.func_78374_a(xL+w, y+0.125, zL+w, maxU, maxV);
			tessellator.func_78374_a(xL+w, y+0.9, zL+w, maxU, minV);
			tessellator.func_78374_a(xL+0.0, y+0.9, zL+w, minU, minV);
			tessellator.func_78374_a(xL+0.0, y+0.125, zL+w, minU, maxV);
		}
		
		return true;
	}

	/**
	 * Returning true makes the inventory draw the 3D model built by renderInventoryBlock.
	 */
	@Override
	public boolean shouldRender3DInInventory(int modelId) {
		return true;
	}

	@Override
	public int getRenderId() {
		return renderID;
	}
}
