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
 * Block renderer for the void: a full cube of the block's icon, each face drawn only where the
 * block says that side shows.
 */
public class RendererBlockVoid implements ISimpleBlockRenderingHandler {
	/**
	 * Static and overwritten by every constructor call, as in RendererBlockBucketHolder.
	 */
	public static int renderID = 0;

	public RendererBlockVoid(int id) {
		renderID = id;
	}

	/**
	 * The four corners of each face, x y z in turn, in ForgeDirection order (down, up, north,
	 * south, west, east), wound so each face looks outward.
	 */
	private static final int[][] Faces = {
		{ 1,0,1, 0,0,1, 0,0,0, 1,0,0 },
		{ 0,1,1, 1,1,1, 1,1,0, 0,1,0 },
		{ 1,1,0, 1,0,0, 0,0,0, 0,1,0 },
		{ 1,0,1, 1,1,1, 0,1,1, 0,0,1 },
		{ 0,0,1, 0,1,1, 0,1,0, 0,0,0 },
		{ 1,1,1, 1,0,1, 1,0,0, 1,1,0 }
	};

	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelID, RenderBlocks renderer) {
		Tessellator tessellator = Tessellator.field_78398_a;
		// Like the bucket holder, the inventory path runs its own batch at the origin.
		GL11.glPushMatrix();
		GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
		tessellator.func_78382_b();
		this.renderBlock(block, 0, 0, 0, new boolean[]{true,true,true,true,true,true});
		tessellator.func_78381_a();
		GL11.glPopMatrix();
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78380_c(block.func_149677_c(world, x, y, z));
		tessellator.func_78386_a(1.0F, 1.0F, 1.0F);
		boolean[] renderInfo = new boolean[6];
		for (int side=0;side<6;side++) {
			ForgeDirection dir = ForgeDirection.getOrientation(side);
			renderInfo[side] = block.func_149646_a(world, x+dir.offsetX, y+dir.offsetY, z+dir.offsetZ, side);
		}
		return this.renderBlock(block, x, y, z, renderInfo);
	}

	/**
	 * Every face maps the whole icon of side 0, metadata 0. Always reports that something was
	 * drawn.
	 */
	private boolean renderBlock(Block block, int x, int y, int z, boolean[] renderInfo) {
		IIcon icon = block.func_149691_a(0, 0);
		double[] u = { icon.func_94209_e(), icon.func_94209_e(), icon.func_94212_f(), icon.func_94212_f() };
		double[] v = { icon.func_94210_h(), icon.func_94206_g(), icon.func_94206_g(), icon.func_94210_h() };
		Tessellator tessellator = Tessellator.field_78398_a;
		for (int side=0;side<6;side++) {
			if (!renderInfo[side]) continue;
			ForgeDirection dir = ForgeDirection.getOrientation(side);
			tessellator.func_78375_b(dir.offsetX, dir.offsetY, dir.offsetZ);
			int[] c = Faces[side];
			for (int i=0;i<4;i++) {
				tessellator.func_78374_a(x+c[i*3], y+c[i*3+1], z+c[i*3+2], u[i], v[i]);
			}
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
