/*
 * Draws a block as a thin slanted plate cutting diagonally across its cell, in the world and in
 * the inventory, through one shared private routine. Both public render methods set up the
 * tessellator and pass block, position, metadata and a per-side flag array to renderSplitterBlock.
 * That routine picks one of six fixed plates by metadata and emits six textured quads for it. The
 * inventory path opens and closes its own tessellator batch inside a pushed GL matrix, while the
 * world path only adds vertices and returns true.
 */
package velviria.light.client;

import velviria.light.Values;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.util.ForgeDirection;

import org.lwjgl.opengl.GL11;

public class RendererBlockLaserSplitter2 implements ISimpleBlockRenderingHandler {
	/**
	 * Static, so each constructor call overwrites it for all instances; it stays 0 until one runs.
	 */
	public static int renderID=0;

	public RendererBlockLaserSplitter2(int renderID) {
		this.renderID=renderID;
	}

	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelID, RenderBlocks renderer) {
		block.func_149683_g();
		Tessellator tessellator = Tessellator.field_78398_a;

		renderer.func_147775_a(block);
		
		GL11.glPushMatrix();
		// Moves the 0..1 cell to -0.5..0.5 on each axis so the model is centred on the current
		// origin; for example the corner (1,1,.8) lands at (.5,.5,.3).
		GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
		tessellator.func_78382_b();
		// Metadata is fixed at 1, so the inventory always shows the plate that slants in the x-y
		// plane; every side flag is true because there are no neighbours to test.
		renderSplitterBlock(block, 0, 0, 0, 1, new boolean[]{true, true, true, true, true, true}, renderer);
		// Pairs with the opening call before renderSplitterBlock and sits inside the push/pop
		// pair, so the shift applies to everything added in between.
		tessellator.func_78381_a();
		GL11.glPopMatrix();
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
		block.func_149719_a(world, x, y, z);
		renderer.func_147775_a(block);
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78380_c(block.func_149677_c(world, x, y, z));
		tessellator.func_78386_a(1,1,1);
		boolean[] renderSide=new boolean[6];
		// Fills one flag per side index 0..5; ForgeDirection.getOrientation maps each index to a
		// unit offset, so for i=1 (UP) the neighbour checked is (x, y+1, z), and the same index is
		// passed as the side argument.
		for(int i=0;i<renderSide.length;i++){
			ForgeDirection dir=ForgeDirection.getOrientation(i);
			renderSide[i]=block.func_149646_a(world, x+dir.offsetX, y+dir.offsetY, z+dir.offsetZ, i);
		}
		// Metadata stored at this position picks the plate orientation; true is returned even for
		// metadata outside 0..5, where the switch adds no quads.
		this.renderSplitterBlock(block, x, y, z, world.func_72805_g(x, y, z), renderSide, renderer);
		return true;
	}
	
	/**
	 * Emits six quads forming a closed slanted prism: two parallel long faces, two end caps on the
	 * extrusion axis and two narrow strips along cell edges. Coordinates are in 0..1 within the
	 * cell, offset by x,y,z. The full icon is stretched over each quad, so a narrow strip, whose
	 * short side is about 0.28 long (0.2 along each of two axes, sqrt(0.08)), shows the whole
	 * texture squeezed.
	 */
	private void renderSplitterBlock(Block block, int x, int y, int z, int metadata, boolean[] renderSide, RenderBlocks renderer){
		// The icon for side 0 and this metadata is used on every face, unless the renderer check
		// passes, in which case the renderer's own icon field is used instead.
		IIcon shinyIcon = block.func_149691_a(0, metadata);
		if (renderer.func_147744_b()) {
			shinyIcon = renderer.field_147840_d;
		}
		
		Tessellator tessellator = Tessellator.field_78398_a;
		// The four icon bounds are read once; each quad's corners take all four min/max
		// combinations, so every face covers the whole icon.
		double minU=shinyIcon.func_94209_e();
		double maxU=shinyIcon.func_94212_f();
		double minV=shinyIcon.func_94206_g();
		double maxV=shinyIcon.func_94210_h();
		
		// The block position is added here and subtracted after the switch, so the shared
		// tessellator leaves with the offset it entered with; an early return between the two
		// would leave the shift in place for later blocks.
		tessellator.func_78372_c(x, y, z);

		// Metadata picks one of six plates: cases 0 and 2 run along x, 1 and 3 along z, 4 and 5
		// along y, and within each pair the diagonal is mirrored.
		switch(metadata){
		// The long faces lie on z-y=-0.2 and z-y=0.2, so the plate is about 0.28 thick (0.4/sqrt
		// 2) and runs from the (y=0,z=0) edge to the (y=1,z=1) edge. The three values set before
		// each quad are perpendicular to its edges, e.g. (0, RecipRoot2, -RecipRoot2) has zero dot
		// product with the edge direction (0,.8,.8).
		case 0:
			//Front face
			tessellator.func_78375_b(0F, Values.RecipRoot2, -(Values.RecipRoot2));
			tessellator.func_78374_a(0,1,.8, maxU, minV);
			tessellator.func_78374_a(1,1,.8, minU, minV);
			tessellator.func_78374_a(1,.2,0, minU, maxV);
			tessellator.func_78374_a(0,.2,0, maxU, maxV);

			//Back face
			tessellator.func_78375_b(0F, -(Values.RecipRoot2), Values.RecipRoot2);
			tessellator.func_78374_a(1,.8,1, minU, minV);
			tessellator.func_78374_a(0,.8,1, maxU, minV);
			tessellator.func_78374_a(0,0,.2, maxU, maxV);
			tessellator.func_78374_a(1,0,.2, minU, maxV);

			//Left face
			tessellator.func_78375_b(-1F, 0F, 0F);
			tessellator.func_78374_a(0,.8,1, minU, minV);
			tessellator.func_78374_a(0,1,.8, maxU, minV);
			tessellator.func_78374_a(0,.2,0, maxU, maxV);
			tessellator.func_78374_a(0,0,.2, minU, maxV);

			//Lright face
			tessellator.func_78375_b(1F, 0F, 0F);
			tessellator.func_78374_a(1,1,.8, maxU, minV);
			tessellator.func_78374_a(1,.8,1, minU, minV);
			tessellator.func_78374_a(1,0,.2, minU, maxV);
			tessellator.func_78374_a(1,.2,0, maxU, maxV);

			//Top face
			tessellator.func_78375_b(0F, Values.RecipRoot2, Values.RecipRoot2);
			tessellator.func_78374_a(0,.8,1, maxU, minV);
			tessellator.func_78374_a(1,.8,1, minU, minV);
			tessellator.func_78374_a(1,1,.8, minU, maxV);
			tessellator.func_78374_a(0,1,.8, maxU, maxV);

			//Bottom face
			tessellator.func_78375_b(0F, -(Values.RecipRoot2), -(Values.RecipRoot2));
			tessellator.func_78374_a(0,.2,0, maxU, minV);
			tessellator.func_78374_a(1,.2,0, minU, minV);
			tessellator.func_78374_a(1,0,.2, minU, maxV);
			tessellator.func_78374_a(0,0,.2, maxU, maxV);
			break;
		// Long faces on x+y=1.2 and x+y=0.8, extruded along z; the caps sit at z=0 and z=1 and the
		// strips cut the (0,1) and (1,0) corners of the x-y square.
		case 1:
			//Front face
			tessellator.func_78375_b(Values.RecipRoot2, Values.RecipRoot2, 0F);
			tessellator.func_78374_a(.2,1,0, maxU, minV);
			tessellator.func_78374_a(.2,1,1, minU, minV);
			tessellator.func_78374_a(1,.2,1, minU, maxV);
			tessellator.func_78374_a(1,.2,0, maxU, maxV);

			//Back face
			tessellator.func_78375_b(-(Values.RecipRoot2), -(Values.RecipRoot2), 0F);
			tessellator.func_78374_a(0,.8,1, minU, minV);
			tessellator.func_78374_a(0,.8,0, maxU, minV);
			tessellator.func_78374_a(.8,0,0, maxU, maxV);
			tessellator.func_78374_a(.8,0,1, minU, maxV);

			//Left face
			tessellator.func_78375_b(0F, 0F, -1F);
			tessellator.func_78374_a(0,.8,0, minU, minV);
			tessellator.func_78374_a(.2,1,0, maxU, minV);
			tessellator.func_78374_a(1,.2,0, maxU, maxV);
			tessellator.func_78374_a(.8,0,0, minU, maxV);

			//Lright face
			tessellator.func_78375_b(0F, 0F, 1F);
			tessellator.func_78374_a(.2,1,1, maxU, minV);
			tessellator.func_78374_a(0,.8,1, minU, minV);
			tessellator.func_78374_a(.8,0,1, minU, maxV);
			tessellator.func_78374_a(1,.2,1, maxU, maxV);

			//Top face
			tessellator.func_78375_b(-(Values.RecipRoot2), Values.RecipRoot2, 0F);
			tessellator.func_78374_a(0,.8,0, maxU, minV);
			tessellator.func_78374_a(0,.8,1, minU, minV);
			tessellator.func_78374_a(.2,1,1, minU, maxV);
			tessellator.func_78374_a(.2,1,0, maxU, maxV);

			//Bottom face
			tessellator.func_78375_b(Values.RecipRoot2, -(Values.RecipRoot2), 0F);
			tessellator.func_78374_a(1,.2,0, maxU, minV);
			tessellator.func_78374_a(1,.2,1, minU, minV);
			tessellator.func_78374_a(.8,0,1, minU, maxV);
			tessellator.func_78374_a(.8,0,0, maxU, maxV);
			break;
		// Same x extrusion as case 0 but on y+z=1.2 and y+z=0.8, so the plate runs from the
		// (y=1,z=0) edge to the (y=0,z=1) edge; the face marked Left lies at x=1 here, opposite to
		// case 0.
		case 2:
			//Front face
			tessellator.func_78375_b(0F, Values.RecipRoot2, Values.RecipRoot2);
			tessellator.func_78374_a(1,1,.2, maxU, minV);
			tessellator.func_78374_a(0,1,.2, minU, minV);
			tessellator.func_78374_a(0,.2,1, minU, maxV);
			tessellator.func_78374_a(1,.2,1, maxU, maxV);

			//Back face
			tessellator.func_78375_b(0F, -(Values.RecipRoot2), -(Values.RecipRoot2));
			tessellator.func_78374_a(0,.8,0, minU, minV);
			tessellator.func_78374_a(1,.8,0, maxU, minV);
			tessellator.func_78374_a(1,0,.8, maxU, maxV);
			tessellator.func_78374_a(0,0,.8, minU, maxV);

			//Left face
			tessellator.func_78375_b(1F, 0F, 0F);
			tessellator.func_78374_a(1,.8,0, minU, minV);
			tessellator.func_78374_a(1,1,.2, maxU, minV);
			tessellator.func_78374_a(1,.2,1, maxU, maxV);
			tessellator.func_78374_a(1,0,.8, minU, maxV);

			//Lright face
			tessellator.func_78375_b(-1F, 0F, 0F);
			tessellator.func_78374_a(0,1,.2, maxU, minV);
			tessellator.func_78374_a(0,.8,0, minU, minV);
			tessellator.func_78374_a(0,0,.8, minU, maxV);
			tessellator.func_78374_a(0,.2,1, maxU, maxV);

			//Top face
			tessellator.func_78375_b(0F, Values.RecipRoot2, -(Values.RecipRoot2));
			tessellator.func_78374_a(1,.8,0, maxU, minV);
			tessellator.func_78374_a(0,.8,0, minU, minV);
			tessellator.func_78374_a(0,1,.2, minU, maxV);
			tessellator.func_78374_a(1,1,.2, maxU, maxV);

			//Bottom face
			tessellator.func_78375_b(0F, -(Values.RecipRoot2), Values.RecipRoot2);
			tessellator.func_78374_a(1,.2,1, maxU, minV);
			tessellator.func_78374_a(0,.2,1, minU, minV);
			tessellator.func_78374_a(0,0,.8, minU, maxV);
			tessellator.func_78374_a(1,0,.8, maxU, maxV);
			break;
		// Along z again, on y-x=0.2 and y-x=-0.2, the mirror of case 1: the strips cut the (0,0)
		// and (1,1) corners of the x-y square, and the face marked Left is at z=1.
		case 3:
			//Front face
			tessellator.func_78375_b(-(Values.RecipRoot2), Values.RecipRoot2, 0F);
			tessellator.func_78374_a(.8,1,1, maxU, minV);
			tessellator.func_78374_a(.8,1,0, minU, minV);
			tessellator.func_78374_a(0,.2,0, minU, maxV);
			tessellator.func_78374_a(0,.2,1, maxU, maxV);

			//Back face
			tessellator.func_78375_b(Values.RecipRoot2, -(Values.RecipRoot2), 0F);
			tessellator.func_78374_a(1,.8,0, minU, minV);
			tessellator.func_78374_a(1,.8,1, maxU, minV);
			tessellator.func_78374_a(.2,0,1, maxU, maxV);
			tessellator.func_78374_a(.2,0,0, minU, maxV);

			//Left face
			tessellator.func_78375_b(0F, 0F, 1F);
			tessellator.func_78374_a(1,.8,1, minU, minV);
			tessellator.func_78374_a(.8,1,1, maxU, minV);
			tessellator.func_78374_a(0,.2,1, maxU, maxV);
			tessellator.func_78374_a(.2,0,1, minU, maxV);

			//Lright face
			tessellator.func_78375_b(0F, 0F, -1F);
			tessellator.func_78374_a(.8,1,0, maxU, minV);
			tessellator.func_78374_a(1,.8,0, minU, minV);
			tessellator.func_78374_a(.2,0,0, minU, maxV);
			tessellator.func_78374_a(0,.2,0, maxU, maxV);

			//Top face
			tessellator.func_78375_b(Values.RecipRoot2, Values.RecipRoot2, 0F);
			tessellator.func_78374_a(1,.8,1, maxU, minV);
			tessellator.func_78374_a(1,.8,0, minU, minV);
			tessellator.func_78374_a(.8,1,0, minU, maxV);
			tessellator.func_78374_a(.8,1,1, maxU, maxV);

			//Bottom face
			tessellator.func_78375_b(-Values.RecipRoot2, -(Values.RecipRoot2), 0F);
			tessellator.func_78374_a(0,.2,1, maxU, minV);
			tessellator.func_78374_a(0,.2,0, minU, minV);
			tessellator.func_78374_a(.2,0,0, minU, maxV);
			tessellator.func_78374_a(.2,0,1, maxU, maxV);
			break;
		// Extruded along y, with long faces on x-z=0.2 and x-z=-0.2; the caps marked Left and
		// Lright are the horizontal faces at y=1 and y=0, and the strips cut the (1,1) and (0,0)
		// corners of the x-z square.
		case 4:
			//Front face
			tessellator.func_78375_b(Values.RecipRoot2, 0F, -(Values.RecipRoot2));
			tessellator.func_78374_a(1,1,.8, maxU, minV);
			tessellator.func_78374_a(1,0,.8, minU, minV);
			tessellator.func_78374_a(.2,0,0, minU, maxV);
			tessellator.func_78374_a(.2,1,0, maxU, maxV);

			//Back face
			tessellator.func_78375_b(-(Values.RecipRoot2), 0F, Values.RecipRoot2);
			tessellator.func_78374_a(.8,0,1, minU, minV);
			tessellator.func_78374_a(.8,1,1, maxU, minV);
			tessellator.func_78374_a(0,1,.2, maxU, maxV);
			tessellator.func_78374_a(0,0,.2, minU, maxV);

			//Left face
			tessellator.func_78375_b(0F, 1F, 0F);
			tessellator.func_78374_a(.8,1,1, minU, minV);
			tessellator.func_78374_a(1,1,.8, maxU, minV);
			tessellator.func_78374_a(.2,1,0, maxU, maxV);
			tessellator.func_78374_a(0,1,.2, minU, maxV);

			//Lright face
			tessellator.func_78375_b(0F, -1F, 0F);
			tessellator.func_78374_a(1,0,.8, maxU, minV);
			tessellator.func_78374_a(.8,0,1, minU, minV);
			tessellator.func_78374_a(0,0,.2, minU, maxV);
			tessellator.func_78374_a(.2,0,0, maxU, maxV);

			//Top face
			tessellator.func_78375_b(Values.RecipRoot2, 0F, Values.RecipRoot2);
			tessellator.func_78374_a(.8,1,1, maxU, minV);
			tessellator.func_78374_a(.8,0,1, minU, minV);
			tessellator.func_78374_a(1,0,.8, minU, maxV);
			tessellator.func_78374_a(1,1,.8, maxU, maxV);

			//Bottom face
			tessellator.func_78375_b(-(Values.RecipRoot2), 0F, -(Values.RecipRoot2));
			tessellator.func_78374_a(.2,1,0, maxU, minV);
			tessellator.func_78374_a(.2,0,0, minU, minV);
			tessellator.func_78374_a(0,0,.2, minU, maxV);
			tessellator.func_78374_a(0,1,.2, maxU, maxV);
			break;
		// Mirror of case 4 on x+z=0.8 and x+z=1.2; here the face marked Left is the bottom cap at
		// y=0, and the strips cut the (0,1) and (1,0) corners of the x-z square.
		case 5:
			//Front face
			tessellator.func_78375_b(-(Values.RecipRoot2), 0F, -(Values.RecipRoot2));
			tessellator.func_78374_a(0,0,.8, maxU, minV);
			tessellator.func_78374_a(0,1,.8, minU, minV);
			tessellator.func_78374_a(.8,1,0, minU, maxV);
			tessellator.func_78374_a(.8,0,0, maxU, maxV);

			//Back face
			tessellator.func_78375_b(Values.RecipRoot2, 0F, Values.RecipRoot2);
			tessellator.func_78374_a(.2,1,1, minU, minV);
			tessellator.func_78374_a(.2,0,1, maxU, minV);
			tessellator.func_78374_a(1,0,.2, maxU, maxV);
			tessellator.func_78374_a(1,1,.2, minU, maxV);

			//Left face
			tessellator.func_78375_b(0F, -1F, 0F);
			tessellator.func_78374_a(.2,0,1, minU, minV);
			tessellator.func_78374_a(0,0,.8, maxU, minV);
			tessellator.func_78374_a(.8,0,0, maxU, maxV);
			tessellator.func_78374_a(1,0,.2, minU, maxV);

			//Lright face
			tessellator.func_78375_b(0F, 1F, 0F);
			tessellator.func_78374_a(0,1,.8, maxU, minV);
			tessellator.func_78374_a(.2,1,1, minU, minV);
			tessellator.func_78374_a(1,1,.2, minU, maxV);
			tessellator.func_78374_a(.8,1,0, maxU, maxV);

			//Top face
			tessellator.func_78375_b(-(Values.RecipRoot2), 0F, Values.RecipRoot2);
			tessellator.func_78374_a(.2,0,1, maxU, minV);
			tessellator.func_78374_a(.2,1,1, minU, minV);
			tessellator.func_78374_a(0,1,.8, minU, maxV);
			tessellator.func_78374_a(0,0,.8, maxU, maxV);

			//Bottom face
			tessellator.func_78375_b(Values.RecipRoot2, 0F, -(Values.RecipRoot2));
			tessellator.func_78374_a(.8,0,0, maxU, minV);
			tessellator.func_78374_a(.8,1,0, minU, minV);
			tessellator.func_78374_a(1,1,.2, minU, maxV);
			tessellator.func_78374_a(1,0,.2, maxU, maxV);
			break;
		}
		// Runs for every metadata, including values the switch skips, so the offset is always
		// undone.
		tessellator.func_78372_c(-x, -y, -z);
	}



	@Override
	public boolean shouldRender3DInInventory(int modelId) {
		// True selects the 3D inventory path through renderInventoryBlock.
		return true;
	}

	@Override
	public int getRenderId() {
		// Reads the shared static field, so every instance reports the id from the most recent
		// construction.
		return renderID;
	}
}
