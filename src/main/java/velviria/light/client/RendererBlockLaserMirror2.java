/*
 * Draws a block shaped as a cube cut by one diagonal mirror plane, both placed in the world and as
 * an inventory item. Both entry points set up the tessellator and a six-entry visibility array,
 * then call renderMirrorBlock. That method reads the metadata to decide which faces are drawn
 * whole, which are cut to triangles and which are left open, then emits quads for each. The static
 * renderID set by the constructor is what getRenderId reports, so all instances share the id
 * passed to the most recently constructed one.
 */
package velviria.light.client;

import velviria.light.Values;
import velviria.light.tileentity.TileEntityLaserMirror2;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.util.ForgeDirection;

import org.lwjgl.opengl.GL11;

public class RendererBlockLaserMirror2 implements ISimpleBlockRenderingHandler {
	/**
	 * Static rather than per instance: each construction overwrites it, and getRenderId returns
	 * it.
	 */
	public static int renderID = 0;

	public RendererBlockLaserMirror2(int renderIDIn) {
		renderID = renderIDIn;
	}

	/**
	 * Draws the item form with metadata fixed at 1 and every face marked visible, so the mirror
	 * surface is always included; the metadata argument is ignored. The block is drawn at the
	 * origin and the matrix is shifted half a unit on each axis, so a 0..1 block is centred on the
	 * point the caller draws around. The push and pop keep that shift from carrying over to later
	 * drawing.
	 */
	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelID, RenderBlocks renderer) {
		block.func_149683_g();
		Tessellator t = Tessellator.field_78398_a;
		renderer.func_147775_a(block);
		GL11.glPushMatrix();
		GL11.glTranslatef(-0.5f, -0.5f, -0.5f);
		// Every vertex emitted by renderMirrorBlock falls between this call on t and the
		// func_78381_a call that follows it.
		t.func_78382_b();
		boolean[] renderSides = new boolean[] { true, true, true, true, true, true };
		renderMirrorBlock(block, 0, 0, 0, 1, renderSides, renderer);
		t.func_78381_a();
		GL11.glPopMatrix();

	}

	/**
	 * Draws the placed block at its world coordinates using its stored metadata, and returns true
	 * on every call whether or not any face was emitted.
	 */
	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelID, RenderBlocks renderer) {
		block.func_149719_a(world, x, y, z);
		renderer.func_147775_a(block);

		Tessellator t = Tessellator.field_78398_a;
		// The light value comes from the block at this position and the colour is set to full
		// white, so the quads below carry no tint of their own.
		t.func_78380_c(block.func_149677_c(world, x, y, z));
		t.func_78386_a(1.0f, 1.0f, 1.0f);
		// Index i follows ForgeDirection ordinals, the same order renderMirrorBlock uses for
		// renderSide and sideType. For example, i = 0 gives offset (0, -1, 0), so side 0 is tested
		// against the block below.
		boolean[] renderSides = new boolean[6];
		for (int i = 0; i < renderSides.length; i++) {
			ForgeDirection dir = ForgeDirection.getOrientation(i);
			renderSides[i] = block.func_149646_a(world, x + dir.offsetX, y + dir.offsetY, z + dir.offsetZ, i);
		}
		renderMirrorBlock(block, x, y, z, world.func_72805_g(x, y, z), renderSides, renderer);

		return true;
	}

	/**
	 * Emits quads for the six faces and the mirror plane of one block, with faces indexed by
	 * ForgeDirection ordinal. renderSide says which faces may be drawn, and sideType chooses a
	 * full square, a triangle or nothing. Frame texture bounds are read once and shared by all
	 * faces, then replaced by the reflective bounds for the diagonal quad, so the mirror must stay
	 * last.
	 */
	private void renderMirrorBlock(Block block, int x, int y, int z, int meta, boolean[] renderSide, RenderBlocks renderer) {
		ForgeDirection[] output = TileEntityLaserMirror2.getReflectionSides(meta);
		// 2: reflecting sides (not drawn), 1: sides cut diagonally by the mirror (drawn as triangles)
		int[] sideType = new int[6];
		// No switch below has a case 2, so these reflecting faces are left open.
		sideType[output[0].ordinal()] = 2;
		sideType[output[1].ordinal()] = 2;
		// When the two reflecting directions are perpendicular, rotating each about the other's
		// axis gives a direction perpendicular to both. These two lines therefore mark the pair of
		// faces the diagonal plane crosses, and the two faces still at 0 are drawn whole.
		sideType[output[0].getRotation(output[1]).ordinal()] = 1;
		sideType[output[1].getRotation(output[0]).ordinal()] = 1;

		// The mirror quad is drawn only if at least one reflecting or cut face is visible. If all
		// four are hidden by neighbours it is skipped, and the two whole faces being visible does
		// not change that.
		boolean renderShiny = false;
		for (int i = 0; i < 6; i++) {
			if (sideType[i] != 0 && renderSide[i]) {
				renderShiny = true;
				break;
			}
		}

		// Block bounds are offset by the position; in the inventory path, where x = y = z = 0,
		// they stay in block-local units.
		double minX = block.func_149704_x() + x;
		double minY = block.func_149665_z() + y;
		double minZ = block.func_149706_B() + z;
		double maxX = block.func_149753_y() + x;
		double maxY = block.func_149669_A() + y;
		double maxZ = block.func_149693_C() + z;

		IIcon reflective;
		IIcon frame;
		reflective = block.func_149691_a(0, meta);
		frame = block.func_149691_a(1, meta);
		// When this renderer check holds, both icons are replaced by the same renderer field, so
		// frame and mirror share one texture.
		if (renderer.func_147744_b()) {
			reflective = renderer.field_147840_d;
			frame = renderer.field_147840_d;
		}
		Tessellator t = Tessellator.field_78398_a;
		double minU = frame.func_94209_e();
		double maxU = frame.func_94212_f();
		double minV = frame.func_94206_g();
		double maxV = frame.func_94210_h();

		// Each face block follows the same pattern: a normal along the face's outward axis, then
		// four vertices given as a position plus a U,V pair taken from the frame icon bounds.
		if (renderSide[0]) {
			switch (sideType[0]) {
			case 0: {// bottom
				t.func_78375_b(0.0f, -1.0f, 0.0f);
				t.func_78374_a(minX, minY, minZ, minU, maxV);
				t.func_78374_a(maxX, minY, minZ, maxU, maxV);
				t.func_78374_a(maxX, minY, maxZ, maxU, minV);
				t.func_78374_a(minX, minY, maxZ, minU, minV);
				break;
			}
			// On a cut face one corner is emitted twice, so the four-vertex quad collapses to a
			// triangle, and the metadata picks which corner is dropped. For example, meta 0
			// repeats (maxX, minY, maxZ) and leaves out (maxX, minY, minZ). Only metadata 0 to 3
			// have triangles on this face; any other value reaching case 1 draws nothing.
			case 1: {// frame
				t.func_78375_b(0.0f, -1.0f, 0.0f);
				switch (meta) {
				case 0: {
					t.func_78374_a(minX, minY, minZ, minU, maxV);
					t.func_78374_a(maxX, minY, maxZ, maxU, minV);
					t.func_78374_a(maxX, minY, maxZ, maxU, minV);
					t.func_78374_a(minX, minY, maxZ, minU, minV);
					break;
				}
				case 1: {
					t.func_78374_a(minX, minY, minZ, minU, maxV);
					t.func_78374_a(maxX, minY, minZ, maxU, maxV);
					t.func_78374_a(minX, minY, maxZ, minU, minV);
					t.func_78374_a(minX, minY, maxZ, minU, minV);
					break;
				}
				case 2: {
					t.func_78374_a(minX, minY, minZ, minU, maxV);
					t.func_78374_a(maxX, minY, minZ, maxU, maxV);
					t.func_78374_a(maxX, minY, maxZ, maxU, minV);
					t.func_78374_a(minX, minY, minZ, minU, maxV);
					break;
				}
				case 3: {
					t.func_78374_a(maxX, minY, minZ, maxU, maxV);
					t.func_78374_a(maxX, minY, minZ, maxU, maxV);
					t.func_78374_a(maxX, minY, maxZ, maxU, minV);
					t.func_78374_a(minX, minY, maxZ, minU, minV);
					break;
				}
				default: {
					break;
				}
				}
				break;
			}
			}
		}
		if (renderSide[1]) {
			switch (sideType[1]) {
			case 0: {// top
				t.func_78375_b(0.0f, 1.0f, 0.0f);
				t.func_78374_a(maxX, maxY, minZ, maxU, maxV);
				t.func_78374_a(minX, maxY, minZ, minU, maxV);
				t.func_78374_a(minX, maxY, maxZ, minU, minV);
				t.func_78374_a(maxX, maxY, maxZ, maxU, minV);
				break;
			}
			case 1: {// frame
				t.func_78375_b(0.0f, 1.0f, 0.0f);
				// This mirrors the bottom face on the top plane. For example, meta 1 repeats
				// (minX, maxY, maxZ) and drops (maxX, maxY, maxZ) from the full square.
				switch (meta) {
				case 0: {
					t.func_78374_a(maxX, maxY, maxZ, maxU, minV);
					t.func_78374_a(minX, maxY, minZ, minU, maxV);
					t.func_78374_a(minX, maxY, maxZ, minU, minV);
					t.func_78374_a(maxX, maxY, maxZ, maxU, minV);
					break;
				}
				case 1: {
					t.func_78374_a(maxX, maxY, minZ, maxU, maxV);
					t.func_78374_a(minX, maxY, minZ, minU, maxV);
					t.func_78374_a(minX, maxY, maxZ, minU, minV);
					t.func_78374_a(minX, maxY, maxZ, minU, minV);
					break;
				}
				case 2: {
					t.func_78374_a(maxX, maxY, minZ, maxU, maxV);
					t.func_78374_a(minX, maxY, minZ, minU, maxV);
					t.func_78374_a(minX, maxY, minZ, minU, maxV);
					t.func_78374_a(maxX, maxY, maxZ, maxU, minV);
					break;
				}
				case 3: {
					t.func_78374_a(maxX, maxY, minZ, maxU, maxV);
					t.func_78374_a(maxX, maxY, minZ, maxU, maxV);
					t.func_78374_a(minX, maxY, maxZ, minU, minV);
					t.func_78374_a(maxX, maxY, maxZ, maxU, minV);
					break;
				}
				default: {
					break;
				}
				}
				break;
			}
			}
		}
		if (renderSide[2]) {
			switch (sideType[2]) {
			case 0: {// near
				t.func_78375_b(0.0f, 0.0f, -1.0f);
				t.func_78374_a(minX, maxY, minZ, maxU, minV);
				t.func_78374_a(maxX, maxY, minZ, minU, minV);
				t.func_78374_a(maxX, minY, minZ, minU, maxV);
				t.func_78374_a(minX, minY, minZ, maxU, maxV);
				break;
			}
			case 1: {// frame
				t.func_78375_b(0.0f, 0.0f, -1.0f);
				// On the minZ face only metadata 5, 7, 9 and 11 have triangles, matching the
				// mirror normals below that lie in the x–y plane for those values. For example,
				// meta 7 emits (maxX, maxY) twice and drops (minX, maxY).
				switch (meta) {
				case 5: {
					t.func_78374_a(minX, maxY, minZ, maxU, minV);
					t.func_78374_a(maxX, minY, minZ, minU, maxV);
					t.func_78374_a(maxX, minY, minZ, minU, maxV);
					t.func_78374_a(minX, minY, minZ, maxU, maxV);
					break;
				}
				case 7: {
					t.func_78374_a(maxX, maxY, minZ, minU, minV);
					t.func_78374_a(maxX, maxY, minZ, minU, minV);
					t.func_78374_a(maxX, minY, minZ, minU, maxV);
					t.func_78374_a(minX, minY, minZ, maxU, maxV);
					break;
				}
				case 9: {
					t.func_78374_a(minX, maxY, minZ, maxU, minV);
					t.func_78374_a(maxX, maxY, minZ, minU, minV);
					t.func_78374_a(minX, minY, minZ, maxU, maxV);
					t.func_78374_a(minX, minY, minZ, maxU, maxV);
					break;
				}
				case 11: {
					t.func_78374_a(minX, maxY, minZ, maxU, minV);
					t.func_78374_a(maxX, maxY, minZ, minU, minV);
					t.func_78374_a(maxX, minY, minZ, minU, maxV);
					t.func_78374_a(minX, maxY, minZ, maxU, minV);
					break;
				}
				default: {
					break;
				}
				}
				break;
			}
			}
		}
		if (renderSide[3]) {
			switch (sideType[3]) {
			case 0: {// far
				t.func_78375_b(0.0f, 0.0f, 1.0f);
				t.func_78374_a(maxX, maxY, maxZ, minU, minV);
				t.func_78374_a(minX, maxY, maxZ, maxU, minV);
				t.func_78374_a(minX, minY, maxZ, maxU, maxV);
				t.func_78374_a(maxX, minY, maxZ, minU, maxV);
				break;
			}
			case 1: {// frame
				t.func_78375_b(0.0f, 0.0f, 1.0f);
				// The maxZ face uses the same four metadata values, each again emitting one corner
				// twice.
				switch (meta) {
				case 5: {
					t.func_78374_a(maxX, minY, maxZ, minU, maxV);
					t.func_78374_a(minX, maxY, maxZ, maxU, minV);
					t.func_78374_a(minX, minY, maxZ, maxU, maxV);
					t.func_78374_a(maxX, minY, maxZ, minU, maxV);
					break;
				}
				case 7: {
					t.func_78374_a(maxX, maxY, maxZ, minU, minV);
					t.func_78374_a(maxX, maxY, maxZ, minU, minV);
					t.func_78374_a(minX, minY, maxZ, maxU, maxV);
					t.func_78374_a(maxX, minY, maxZ, minU, maxV);
					break;
				}
				case 9: {
					t.func_78374_a(maxX, maxY, maxZ, minU, minV);
					t.func_78374_a(minX, maxY, maxZ, maxU, minV);
					t.func_78374_a(minX, minY, maxZ, maxU, maxV);
					t.func_78374_a(minX, minY, maxZ, maxU, maxV);
					break;
				}
				case 11: {
					t.func_78374_a(maxX, maxY, maxZ, minU, minV);
					t.func_78374_a(minX, maxY, maxZ, maxU, minV);
					t.func_78374_a(minX, maxY, maxZ, maxU, minV);
					t.func_78374_a(maxX, minY, maxZ, minU, maxV);
					break;
				}
				default: {
					break;
				}
				}
				break;
			}
			}
		}
		if (renderSide[4]) {
			switch (sideType[4]) {
			case 0: {// left
				t.func_78375_b(-1.0f, 0.0f, 0.0f);
				t.func_78374_a(minX, minY, maxZ, maxU, minV);
				t.func_78374_a(minX, maxY, maxZ, minU, minV);
				t.func_78374_a(minX, maxY, minZ, minU, maxV);
				t.func_78374_a(minX, minY, minZ, maxU, maxV);
				break;
			}
			case 1: {// frame
				t.func_78375_b(-1.0f, 0.0f, 0.0f);
				// On the x faces only metadata 4, 6, 8 and 10 have triangles, pairing with mirror
				// normals in the y–z plane. For example, meta 10 repeats (minX, maxY, maxZ) and
				// drops (minX, minY, maxZ).
				switch (meta) {
				case 4: {
					t.func_78374_a(minX, minY, maxZ, maxU, minV);
					t.func_78374_a(minX, maxY, maxZ, minU, minV);
					t.func_78374_a(minX, minY, minZ, maxU, maxV);
					t.func_78374_a(minX, minY, minZ, maxU, maxV);
					break;
				}
				case 6: {
					t.func_78374_a(minX, minY, maxZ, maxU, minV);
					t.func_78374_a(minX, maxY, minZ, minU, maxV);
					t.func_78374_a(minX, maxY, minZ, minU, maxV);
					t.func_78374_a(minX, minY, minZ, maxU, maxV);
					break;
				}
				case 8: {
					t.func_78374_a(minX, minY, maxZ, maxU, minV);
					t.func_78374_a(minX, maxY, maxZ, minU, minV);
					t.func_78374_a(minX, maxY, minZ, minU, maxV);
					t.func_78374_a(minX, minY, maxZ, maxU, minV);
					break;
				}
				case 10: {
					t.func_78374_a(minX, maxY, maxZ, minU, minV);
					t.func_78374_a(minX, maxY, maxZ, minU, minV);
					t.func_78374_a(minX, maxY, minZ, minU, maxV);
					t.func_78374_a(minX, minY, minZ, maxU, maxV);
					break;
				}
				default: {
					break;
				}
				}
				break;
			}
			}
		}
		if (renderSide[5]) {
			switch (sideType[5]) {
			case 0: {// right
				t.func_78375_b(1.0f, 0.0f, 0.0f);
				t.func_78374_a(maxX, maxY, maxZ, minU, minV);
				t.func_78374_a(maxX, minY, maxZ, maxU, minV);
				t.func_78374_a(maxX, minY, minZ, maxU, maxV);
				t.func_78374_a(maxX, maxY, minZ, minU, maxV);
				break;
			}
			case 1: {// frame
				t.func_78375_b(1.0f, 0.0f, 0.0f);
				// These cases match the minX face one for one, with every vertex moved to maxX.
				switch (meta) {
				case 4: {
					t.func_78374_a(maxX, maxY, maxZ, minU, minV);
					t.func_78374_a(maxX, minY, maxZ, maxU, minV);
					t.func_78374_a(maxX, minY, minZ, maxU, maxV);
					t.func_78374_a(maxX, minY, minZ, maxU, maxV);
					break;
				}
				case 6: {
					t.func_78374_a(maxX, maxY, minZ, minU, maxV);
					t.func_78374_a(maxX, minY, maxZ, maxU, minV);
					t.func_78374_a(maxX, minY, minZ, maxU, maxV);
					t.func_78374_a(maxX, maxY, minZ, minU, maxV);
					break;
				}
				case 8: {
					t.func_78374_a(maxX, maxY, maxZ, minU, minV);
					t.func_78374_a(maxX, minY, maxZ, maxU, minV);
					t.func_78374_a(maxX, minY, maxZ, maxU, minV);
					t.func_78374_a(maxX, maxY, minZ, minU, maxV);
					break;
				}
				case 10: {
					t.func_78374_a(maxX, maxY, maxZ, minU, minV);
					t.func_78374_a(maxX, maxY, maxZ, minU, minV);
					t.func_78374_a(maxX, minY, minZ, maxU, maxV);
					t.func_78374_a(maxX, maxY, minZ, minU, maxV);
					break;
				}
				default: {
					break;
				}
				}
				break;
			}
			}
		}

		// diagonal mirror surface
		if (renderShiny) {
			// The texture bounds are overwritten here, so any face emitted after this point would
			// use the reflective icon.
			minU = reflective.func_94209_e();
			maxU = reflective.func_94212_f();
			minV = reflective.func_94206_g();
			maxV = reflective.func_94210_h();
			// Each mirror normal has two equal-magnitude components from Values.RecipRoot2 and one
			// zero, so it points at 45 degrees between two axes.
			float recipRoot2 = Values.RecipRoot2;
			// Each quad spans a diagonal of the block. For meta 0 its corners run from (minX,
			// minZ) to (maxX, maxZ) at both heights, giving a vertical plane whose normal (r, 0,
			// -r) faces +x and -z. Metadata 0–3 give vertical planes, the even values 4–10 give
			// planes containing the x axis, and the odd values 5–11 give planes containing the z
			// axis. Values outside 0–11 draw no mirror.
			switch (meta) {
			case 0: {
				t.func_78375_b(recipRoot2, 0.0f, -recipRoot2);
				t.func_78374_a(minX, maxY, minZ, maxU, minV);
				t.func_78374_a(maxX, maxY, maxZ, minU, minV);
				t.func_78374_a(maxX, minY, maxZ, minU, maxV);
				t.func_78374_a(minX, minY, minZ, maxU, maxV);
				break;
			}
			case 1: {
				t.func_78375_b(recipRoot2, 0.0f, recipRoot2);
				t.func_78374_a(maxX, maxY, minZ, minU, minV);
				t.func_78374_a(minX, maxY, maxZ, maxU, minV);
				t.func_78374_a(minX, minY, maxZ, maxU, maxV);
				t.func_78374_a(maxX, minY, minZ, minU, maxV);
				break;
			}
			case 2: {
				t.func_78375_b(-recipRoot2, 0.0f, recipRoot2);
				t.func_78374_a(maxX, maxY, maxZ, minU, minV);
				t.func_78374_a(minX, maxY, minZ, maxU, minV);
				t.func_78374_a(minX, minY, minZ, maxU, maxV);
				t.func_78374_a(maxX, minY, maxZ, minU, maxV);
				break;
			}
			case 3: {
				t.func_78375_b(-recipRoot2, 0.0f, -recipRoot2);
				t.func_78374_a(minX, maxY, maxZ, maxU, minV);
				t.func_78374_a(maxX, maxY, minZ, minU, minV);
				t.func_78374_a(maxX, minY, minZ, minU, maxV);
				t.func_78374_a(minX, minY, maxZ, maxU, maxV);
				break;
			}
			case 4: {
				t.func_78375_b(0.0f, recipRoot2, -recipRoot2);
				t.func_78374_a(maxX, minY, minZ, maxU, maxV);
				t.func_78374_a(minX, minY, minZ, minU, maxV);
				t.func_78374_a(minX, maxY, maxZ, minU, minV);
				t.func_78374_a(maxX, maxY, maxZ, maxU, minV);
				break;
			}
			case 5: {
				t.func_78375_b(recipRoot2, recipRoot2, 0.0f);
				t.func_78374_a(maxX, minY, minZ, maxU, maxV);
				t.func_78374_a(minX, maxY, minZ, minU, maxV);
				t.func_78374_a(minX, maxY, maxZ, minU, minV);
				t.func_78374_a(maxX, minY, maxZ, maxU, minV);
				break;
			}
			case 6: {
				t.func_78375_b(0.0f, recipRoot2, recipRoot2);
				t.func_78374_a(maxX, maxY, minZ, maxU, maxV);
				t.func_78374_a(minX, maxY, minZ, minU, maxV);
				t.func_78374_a(minX, minY, maxZ, minU, minV);
				t.func_78374_a(maxX, minY, maxZ, maxU, minV);
				break;
			}
			case 7: {
				t.func_78375_b(-recipRoot2, recipRoot2, 0.0f);
				t.func_78374_a(maxX, maxY, minZ, maxU, maxV);
				t.func_78374_a(minX, minY, minZ, minU, maxV);
				t.func_78374_a(minX, minY, maxZ, minU, minV);
				t.func_78374_a(maxX, maxY, maxZ, maxU, minV);
				break;
			}
			case 8: {
				t.func_78375_b(0.0f, -recipRoot2, -recipRoot2);
				t.func_78374_a(minX, maxY, minZ, minU, maxV);
				t.func_78374_a(maxX, maxY, minZ, maxU, maxV);
				t.func_78374_a(maxX, minY, maxZ, maxU, minV);
				t.func_78374_a(minX, minY, maxZ, minU, minV);
				break;
			}
			case 9: {
				t.func_78375_b(recipRoot2, -recipRoot2, 0.0f);
				t.func_78374_a(minX, minY, minZ, minU, maxV);
				t.func_78374_a(maxX, maxY, minZ, maxU, maxV);
				t.func_78374_a(maxX, maxY, maxZ, maxU, minV);
				t.func_78374_a(minX, minY, maxZ, minU, minV);
				break;
			}
			case 10: {
				t.func_78375_b(0.0f, -recipRoot2, recipRoot2);
				t.func_78374_a(minX, minY, minZ, minU, maxV);
				t.func_78374_a(maxX, minY, minZ, maxU, maxV);
				t.func_78374_a(maxX, maxY, maxZ, maxU, minV);
				t.func_78374_a(minX, maxY, maxZ, minU, minV);
				break;
			}
			case 11: {
				t.func_78375_b(-recipRoot2, -recipRoot2, 0.0f);
				t.func_78374_a(minX, maxY, minZ, minU, maxV);
				t.func_78374_a(maxX, minY, minZ, maxU, maxV);
				t.func_78374_a(maxX, minY, maxZ, maxU, minV);
				t.func_78374_a(minX, maxY, maxZ, minU, minV);
				break;
			}
			default: {
				break;
			}
			}
		}
	}

	/**
	 * Returning true for every model id sends inventory drawing through renderInventoryBlock.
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
