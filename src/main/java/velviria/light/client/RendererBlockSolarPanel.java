package velviria.light.client;

import velviria.light.block.BlockSolarPanel;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;
import net.minecraft.util.Tuple;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.util.ForgeDirection;

import org.lwjgl.opengl.GL11;

/**
 * Draws the solar panel: a slab 0.375 high with the side icon on its bottom and sides, and on top
 * the icon and quarter turns that BlockSolarPanel.getTopTextureData picks from the panels around
 * it, so neighbouring panels look like one surface.
 */
public class RendererBlockSolarPanel implements ISimpleBlockRenderingHandler {
	/**
	 * Static and overwritten by every constructor call, as in the other block renderers.
	 */
	public static int renderID = 0;

	private static final double height = 0.375;

	public RendererBlockSolarPanel(int renderID) {
		RendererBlockSolarPanel.renderID = renderID;
	}

	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelID, RenderBlocks renderer) {
		Tessellator tessellator = Tessellator.field_78398_a;
		GL11.glPushMatrix();
		GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
		tessellator.func_78382_b();
		// A lone panel: the top icon for no neighbours, unturned, and every face drawn.
		renderBlock(block, 0, 0, 0, 0, block.func_149691_a(1, 0), new boolean[]{true,true,true,true,true,true});
		tessellator.func_78381_a();
		GL11.glPopMatrix();
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78380_c(block.func_149677_c(world, x, y, z));
		tessellator.func_78386_a(1.0F, 1.0F, 1.0F);
		boolean[] renderSide = new boolean[6];
		for (int s = 0; s < 6; s++) {
			ForgeDirection dir = ForgeDirection.getOrientation(s);
			renderSide[s] = block.func_149646_a(world, x + dir.offsetX, y + dir.offsetY, z + dir.offsetZ, s);
		}
		Tuple top = ((BlockSolarPanel) block).getTopTextureData(world, x, y, z);
		return renderBlock(block, x, y, z, (Integer) top.getFirst(), (IIcon) top.getSecond(), renderSide);
	}

	/**
	 * The top vertex i takes icon corner (i + rotation) & 3, so each step of rotation turns the
	 * texture a quarter.
	 */
	private boolean renderBlock(Block block, int x, int y, int z, int rotation, IIcon topIcon, boolean[] renderSide) {
		Tessellator tessellator = Tessellator.field_78398_a;
		double[] u = {topIcon.func_94209_e(), topIcon.func_94209_e(), topIcon.func_94212_f(), topIcon.func_94212_f()};
		double[] v = {topIcon.func_94206_g(), topIcon.func_94210_h(), topIcon.func_94210_h(), topIcon.func_94206_g()};
		double top = y + height;
		if (renderSide[1]) {
			tessellator.func_78375_b(0F, 1F, 0F);
			tessellator.func_78374_a(x, top, z, u[rotation & 3], v[rotation & 3]);
			tessellator.func_78374_a(x, top, z + 1, u[(rotation + 1) & 3], v[(rotation + 1) & 3]);
			tessellator.func_78374_a(x + 1, top, z + 1, u[(rotation + 2) & 3], v[(rotation + 2) & 3]);
			tessellator.func_78374_a(x + 1, top, z, u[(rotation + 3) & 3], v[(rotation + 3) & 3]);
		}
		IIcon side = block.func_149691_a(0, 0);
		double nU = side.func_94209_e();
		double xU = side.func_94212_f();
		double nV = side.func_94206_g();
		double xV = side.func_94210_h();
		// The sides show only the lower part of the icon, as high as the slab.
		double sV = side.func_94207_b(16 * height);
		if (renderSide[0]) {
			tessellator.func_78375_b(0F, -1F, 0F);
			tessellator.func_78374_a(x + 1, y, z + 1, xU, xV);
			tessellator.func_78374_a(x, y, z + 1, nU, xV);
			tessellator.func_78374_a(x, y, z, nU, nV);
			tessellator.func_78374_a(x + 1, y, z, xU, nV);
		}
		if (renderSide[2]) {
			tessellator.func_78375_b(0F, 0F, -1F);
			tessellator.func_78374_a(x, top, z, xU, nV);
			tessellator.func_78374_a(x + 1, top, z, nU, nV);
			tessellator.func_78374_a(x + 1, y, z, nU, sV);
			tessellator.func_78374_a(x, y, z, xU, sV);
		}
		if (renderSide[3]) {
			tessellator.func_78375_b(0F, 0F, 1F);
			tessellator.func_78374_a(x, top, z + 1, nU, nV);
			tessellator.func_78374_a(x, y, z + 1, nU, sV);
			tessellator.func_78374_a(x + 1, y, z + 1, xU, sV);
			tessellator.func_78374_a(x + 1, top, z + 1, xU, nV);
		}
		if (renderSide[4]) {
			tessellator.func_78375_b(-1F, 0F, 0F);
			tessellator.func_78374_a(x, top, z + 1, xU, nV);
			tessellator.func_78374_a(x, top, z, nU, nV);
			tessellator.func_78374_a(x, y, z, nU, sV);
			tessellator.func_78374_a(x, y, z + 1, xU, sV);
		}
		if (renderSide[5]) {
			tessellator.func_78375_b(1F, 0F, 0F);
			tessellator.func_78374_a(x + 1, y, z + 1, nU, sV);
			tessellator.func_78374_a(x + 1, y, z, xU, sV);
			tessellator.func_78374_a(x + 1, top, z, xU, nV);
			tessellator.func_78374_a(x + 1, top, z + 1, nU, nV);
		}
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
