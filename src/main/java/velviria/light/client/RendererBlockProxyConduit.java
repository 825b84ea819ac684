/*
 * Renders a conduit block as a central cube spanning 0.3 to 0.7 on each axis, with an arm reaching
 * out toward each side it connects on. The world path packs per-side connection and hidden-face
 * flags into a six-entry byte array and hands it to renderBlock. The inventory path passes all
 * zeros, so only the bare cube is drawn. renderBlock turns the flags into tessellator quads and
 * picks the cap icon and its UV orientation from whether the connections form a straight line.
 */
package velviria.light.client;

import velviria.light.block.BlockProxyConduit;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.util.ForgeDirection;

import org.lwjgl.opengl.GL11;

public class RendererBlockProxyConduit implements ISimpleBlockRenderingHandler {

	/**
	 * Static, so every instance shares it: the last constructor call decides the id that all
	 * instances return from getRenderId.
	 */
	public static int renderID = 0;

	public RendererBlockProxyConduit(int id) {
		renderID = id;
	}

	public void renderInventoryBlock(Block block, int metadata, int modelID, RenderBlocks renderer) {
		block.func_149683_g();
		Tessellator tessellator = Tessellator.field_78398_a;
		GL11.glPushMatrix();
		// The item model is built at corner 0,0,0, so shifting by half a block centres the core
		// cube on the origin: 0.3–0.7 becomes -0.2–0.2.
		GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
		// This path opens and closes its own batch of quads around renderBlock, while the world
		// path only adds vertices to the tessellator.
		tessellator.func_78382_b();
		// All-zero flags mean no side connects, so renderBlock draws just the six cap faces of the
		// core cube.
		renderBlock(block, 0, 0, 0, metadata, new byte[] {0,0,0,0,0,0});
		tessellator.func_78381_a();
		GL11.glPopMatrix();
	}

	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
		// Metadata is only passed on to the icon lookups in renderBlock.
		int metadata = world.func_72805_g(x, y, z);
		Tessellator tessellator = Tessellator.field_78398_a;
		// Brightness and a white colour are set once here and apply to every vertex renderBlock
		// adds afterwards.
		tessellator.func_78380_c(block.func_149677_c(world, x, y, z));
		tessellator.func_78386_a(1.0F, 1.0F, 1.0F);

		//Per side: bit 1 = connects to neighbour, bit 2 = side face is hidden
		byte[] renderInfo = new byte[6];
		for (int side = 0; side < 6; side++) {
			ForgeDirection dir = ForgeDirection.getOrientation(side);
			// The cast requires that this handler be used only for BlockProxyConduit blocks.
			boolean connect = ((BlockProxyConduit) block).shouldConnect(world, x, y, z, dir);
			// Asks about the neighbouring position in direction side; bit 2 is set when that call
			// says the face should not be drawn.
			boolean dontRenderSide = !block.func_149646_a(world, x + dir.offsetX, y + dir.offsetY, z + dir.offsetZ, side);
			// Examples: connected with the face drawn gives 1, connected and hidden gives 3, and
			// unconnected gives 0 or 2. Bit 2 is read only for connected sides.
			renderInfo[side] = (byte) ((dontRenderSide ? 2 : 0) | (connect?1:0));
		}

		return renderBlock(block, x, y, z, metadata, renderInfo);
	}

	/**
	 * Draws at block corner x,y,z, where renderInfo needs at least six entries indexed 0 bottom, 1
	 * top, 2 north, 3 south, 4 west, 5 east. A side without bit 1 gets one cap face on the core
	 * cube. A side with bit 1 gets an arm of four walls from the core to the block edge, plus an
	 * end cap just inside the edge unless bit 2 is set. It returns true on every path.
	 */
	private boolean renderBlock(Block block, int x, int y, int z, int meta, byte[] renderInfo) {
		double minX = x;
		double minY = y;
		double minZ = z;
		// srt and lng are the core cube bounds and min and max the block bounds. An arm moves min
		// or max inward to 0.01 or 0.99 only when it draws an end cap.
		double srtX = 0.3 + x;
		double srtY = 0.3 + y;
		double srtZ = 0.3 + z;
		double lngX = 0.7 + x;
		double lngY = 0.7 + y;
		double lngZ = 0.7 + z;
		double maxX = 1 + x;
		double maxY = 1 + y;
		double maxZ = 1 + z;
		// Collects connected side indices in ascending order, so with exactly two connections the
		// smaller index sits at position 0; used counts them.
		int[] connections = new int[renderInfo.length];
		int used = 0;
		for (int i = 0; i < renderInfo.length; i++) {
			if ((renderInfo[i] & 1) != 0) {
				connections[used] = i;
				used += 1;
			}
		}
		boolean linear = false;
		boolean rotateNS = false;
		boolean rotateEW = false;
		boolean rotateUD = false;
		// A straight piece needs exactly two connections on opposite sides. Sides 2 and 3 give
		// linear with no rotation, while a corner such as 2 and 5, or three connections, stay
		// non-linear.
		if (used == 2) {
			if (connections[0] == 0 && connections[1] == 1) {
				linear = true;
				rotateEW = true;
			} else if (connections[0] == 2 && connections[1] == 3) {
				linear = true;
			} else if (connections[0] == 4 && connections[1] == 5) {
				linear = true;
				rotateNS = true;
				rotateUD = true;
			}
		}
		// Cap faces use the side-1 icon on straight runs and the side-0 icon otherwise. The arm
		// walls below always use the side-1 icon.
		IIcon texture = block.func_149691_a(linear?1:0, meta);
		double nU = texture.func_94209_e();
		double xU = texture.func_94212_f();
		double nV = texture.func_94206_g();
		double xV = texture.func_94210_h();

		IIcon texture2 = block.func_149691_a(1, meta);
		// Arm walls take U only from the icon's interpolated point at 4 up to its max U, so they
		// show part of the icon's width, and they take the full V range.
		double sU2 = texture2.func_94214_a(4);
		double xU2 = texture2.func_94212_f();
		double nV2 = texture2.func_94206_g();
		double xV2 = texture2.func_94210_h();

		//North
		Tessellator tessellator = Tessellator.field_78398_a;
		// A normal is set before each face group, and each run of four vertex calls (x, y, z, u,
		// v) forms one quad.
		tessellator.func_78375_b(0F, 0F, -1F);
		if ((renderInfo[2] & 1) == 0) {
			// rotateNS shifts which UV corner each vertex gets, turning the cap texture a quarter
			// turn. It is set only for a west–east run.
			if (rotateNS) {
				tessellator.func_78374_a(srtX, lngY, srtZ, nU, nV);
				tessellator.func_78374_a(lngX, lngY, srtZ, xU, nV);
				tessellator.func_78374_a(lngX, srtY, srtZ, xU, xV);
				tessellator.func_78374_a(srtX, srtY, srtZ, nU, xV);
			} else {
				tessellator.func_78374_a(srtX, lngY, srtZ, xU, nV);
				tessellator.func_78374_a(lngX, lngY, srtZ, xU, xV);
				tessellator.func_78374_a(lngX, srtY, srtZ, nU, xV);
				tessellator.func_78374_a(srtX, srtY, srtZ, nU, nV);
			}
		} else {
			// With bit 2 clear, the arm end is pulled in to 0.01 and capped there; otherwise minZ
			// stays at z and the arm meets the block edge uncapped. The assignment must come
			// before the wall quads, which span minZ to srtZ.
			if ((renderInfo[2] & 2) == 0) {
				minZ = (0.01 + z);
				tessellator.func_78374_a(srtX, lngY, minZ, nU, nV);
				tessellator.func_78374_a(lngX, lngY, minZ, nU, xV);
				tessellator.func_78374_a(lngX, srtY, minZ, xU, xV);
				tessellator.func_78374_a(srtX, srtY, minZ, xU, nV);
			}
			// The arm's four walls (top, bottom, west, east) each get their own normal and run
			// from the block edge to the core face.
			tessellator.func_78375_b(0F, 1F, 0F);
			tessellator.func_78374_a(lngX, lngY, minZ, sU2, xV2);
			tessellator.func_78374_a(srtX, lngY, minZ, sU2, nV2);
			tessellator.func_78374_a(srtX, lngY, srtZ, xU2, nV2);
			tessellator.func_78374_a(lngX, lngY, srtZ, xU2, xV2);
			tessellator.func_78375_b(0F, -1F, 0F);
			tessellator.func_78374_a(srtX, srtY, minZ, xU2, nV2);
			tessellator.func_78374_a(lngX, srtY, minZ, xU2, xV2);
			tessellator.func_78374_a(lngX, srtY, srtZ, sU2, xV2);
			tessellator.func_78374_a(srtX, srtY, srtZ, sU2, nV2);
			tessellator.func_78375_b(-1F, 0F, 0F);
			tessellator.func_78374_a(srtX, lngY, minZ, sU2, xV2);
			tessellator.func_78374_a(srtX, srtY, minZ, sU2, nV2);
			tessellator.func_78374_a(srtX, srtY, srtZ, xU2, nV2);
			tessellator.func_78374_a(srtX, lngY, srtZ, xU2, xV2);
			tessellator.func_78375_b(1F, 0F, 0F);
			tessellator.func_78374_a(lngX, srtY, minZ, xU2, nV2);
			tessellator.func_78374_a(lngX, lngY, minZ, xU2, xV2);
			tessellator.func_78374_a(lngX, lngY, srtZ, sU2, xV2);
			tessellator.func_78374_a(lngX, srtY, srtZ, sU2, nV2);
		}
		//South
		tessellator.func_78375_b(0F, 0F, 1F);
		// Mirrors the north logic on the far face at lngZ, with maxZ pulled in to 0.99 when
		// capped.
		if ((renderInfo[3] & 1) == 0) {
			if (rotateNS) {
				tessellator.func_78374_a(srtX, srtY, lngZ, nU, nV);
				tessellator.func_78374_a(lngX, srtY, lngZ, xU, nV);
				tessellator.func_78374_a(lngX, lngY, lngZ, xU, xV);
				tessellator.func_78374_a(srtX, lngY, lngZ, nU, xV);
			} else {
				tessellator.func_78374_a(srtX, srtY, lngZ, xU, nV);
				tessellator.func_78374_a(lngX, srtY, lngZ, xU, xV);
				tessellator.func_78374_a(lngX, lngY, lngZ, nU, xV);
				tessellator.func_78374_a(srtX, lngY, lngZ, nU, nV);
			}
		} else {
			if ((renderInfo[3] & 2) == 0) {
				maxZ = (0.99 + z);
				tessellator.func_78374_a(srtX, srtY, maxZ, xU, xV);
				tessellator.func_78374_a(lngX, srtY, maxZ, xU, nV);
				tessellator.func_78374_a(lngX, lngY, maxZ, nU, nV);
				tessellator.func_78374_a(srtX, lngY, maxZ, nU, xV);
			}
			tessellator.func_78375_b(0F, 1F, 0F);
			tessellator.func_78374_a(srtX, lngY, maxZ, xU2, nV2);
			tessellator.func_78374_a(lngX, lngY, maxZ, xU2, xV2);
			tessellator.func_78374_a(lngX, lngY, lngZ, sU2, xV2);
			tessellator.func_78374_a(srtX, lngY, lngZ, sU2, nV2);
			tessellator.func_78375_b(0F, -1F, 0F);
			tessellator.func_78374_a(lngX, srtY, maxZ, sU2, xV2);
			tessellator.func_78374_a(srtX, srtY, maxZ, sU2, nV2);
			tessellator.func_78374_a(srtX, srtY, lngZ, xU2, nV2);
			tessellator.func_78374_a(lngX, srtY, lngZ, xU2, xV2);
			tessellator.func_78375_b(-1F, 0F, 0F);
			tessellator.func_78374_a(srtX, srtY, maxZ, xU2, nV2);
			tessellator.func_78374_a(srtX, lngY, maxZ, xU2, xV2);
			tessellator.func_78374_a(srtX, lngY, lngZ, sU2, xV2);
			tessellator.func_78374_a(srtX, srtY, lngZ, sU2, nV2);
			tessellator.func_78375_b(1F, 0F, 0F);
			tessellator.func_78374_a(lngX, lngY, maxZ, sU2, xV2);
			tessellator.func_78374_a(lngX, srtY, maxZ, sU2, nV2);
			tessellator.func_78374_a(lngX, srtY, lngZ, xU2, nV2);
			tessellator.func_78374_a(lngX, lngY, lngZ, xU2, xV2);
		}
		//Bottom
		tessellator.func_78375_b(0F, -1F, 0F);
		// Bottom and top caps are rotated only for a west–east run, through rotateUD.
		if ((renderInfo[0] & 1) == 0) {
			if (rotateUD) {
				tessellator.func_78374_a(srtX, srtY, srtZ, xU, xV);
				tessellator.func_78374_a(lngX, srtY, srtZ, nU, xV);
				tessellator.func_78374_a(lngX, srtY, lngZ, nU, nV);
				tessellator.func_78374_a(srtX, srtY, lngZ, xU, nV);
			} else {
				tessellator.func_78374_a(srtX, srtY, srtZ, nU, xV);
				tessellator.func_78374_a(lngX, srtY, srtZ, nU, nV);
				tessellator.func_78374_a(lngX, srtY, lngZ, xU, nV);
				tessellator.func_78374_a(srtX, srtY, lngZ, xU, xV);
			}
		} else {
			// minY must be set before the vertical walls, which run from minY up to srtY.
			if ((renderInfo[0] & 2) == 0) {
				minY = (0.01 + y);
				tessellator.func_78374_a(srtX, minY, srtZ, xU, xV);
				tessellator.func_78374_a(lngX, minY, srtZ, xU, nV);
				tessellator.func_78374_a(lngX, minY, lngZ, nU, nV);
				tessellator.func_78374_a(srtX, minY, lngZ, nU, xV);
			}
			tessellator.func_78375_b(-1F, 0F, 0F);
			tessellator.func_78374_a(srtX, minY, srtZ, xU2, nV2);
			tessellator.func_78374_a(srtX, minY, lngZ, xU2, xV2);
			tessellator.func_78374_a(srtX, srtY, lngZ, sU2, xV2);
			tessellator.func_78374_a(srtX, srtY, srtZ, sU2, nV2);
			tessellator.func_78375_b(1F, 0F, 0F);
			tessellator.func_78374_a(lngX, minY, lngZ, sU2, xV2);
			tessellator.func_78374_a(lngX, minY, srtZ, sU2, nV2);
			tessellator.func_78374_a(lngX, srtY, srtZ, xU2, nV2);
			tessellator.func_78374_a(lngX, srtY, lngZ, xU2, xV2);
			tessellator.func_78375_b(0F, 0F, -1F);
			tessellator.func_78374_a(srtX, minY, srtZ, xU2, xV2);
			tessellator.func_78374_a(srtX, srtY, srtZ, sU2, xV2);
			tessellator.func_78374_a(lngX, srtY, srtZ, sU2, nV2);
			tessellator.func_78374_a(lngX, minY, srtZ, xU2, nV2);
			tessellator.func_78375_b(0F, 0F, 1F);
			tessellator.func_78374_a(srtX, srtY, lngZ, xU2, xV2);
			tessellator.func_78374_a(srtX, minY, lngZ, sU2, xV2);
			tessellator.func_78374_a(lngX, minY, lngZ, sU2, nV2);
			tessellator.func_78374_a(lngX, srtY, lngZ, xU2, nV2);
		}
		//Top
		tessellator.func_78375_b(0F, 1F, 0F);
		// Mirrors the bottom logic at lngY, and the arm walls run up to maxY.
		if ((renderInfo[1] & 1) == 0) {
			if (rotateUD) {
				tessellator.func_78374_a(srtX, lngY, lngZ, xU, xV);
				tessellator.func_78374_a(lngX, lngY, lngZ, nU, xV);
				tessellator.func_78374_a(lngX, lngY, srtZ, nU, nV);
				tessellator.func_78374_a(srtX, lngY, srtZ, xU, nV);
			} else {
				tessellator.func_78374_a(srtX, lngY, lngZ, nU, xV);
				tessellator.func_78374_a(lngX, lngY, lngZ, nU, nV);
				tessellator.func_78374_a(lngX, lngY, srtZ, xU, nV);
				tessellator.func_78374_a(srtX, lngY, srtZ, xU, xV);
			}
		} else {
			if ((renderInfo[1] & 2) == 0) {
				// 0.99 keeps the top end cap just inside the block edge, matching the 0.01 inset
				// used on the opposite sides.
				maxY = (0.99 + y);
				tessellator.func_78374_a(srtX, maxY, lngZ, nU, nV);
				tessellator.func_78374_a(lngX, maxY, lngZ, nU, xV);
				tessellator.func_78374_a(lngX, maxY, srtZ, xU, xV);
				tessellator.func_78374_a(srtX, maxY, srtZ, xU, nV);
			}
			tessellator.func_78375_b(-1F, 0F, 0F);
			tessellator.func_78374_a(srtX, maxY, lngZ, sU2, xV2);
			tessellator.func_78374_a(srtX, maxY, srtZ, sU2, nV2);
			tessellator.func_78374_a(srtX, lngY, srtZ, xU2, nV2);
			tessellator.func_78374_a(srtX, lngY, lngZ, xU2, xV2);
			tessellator.func_78375_b(1F, 0F, 0F);
			tessellator.func_78374_a(lngX, maxY, srtZ, xU2, nV2);
			tessellator.func_78374_a(lngX, maxY, lngZ, xU2, xV2);
			tessellator.func_78374_a(lngX, lngY, lngZ, sU2, xV2);
			tessellator.func_78374_a(lngX, lngY, srtZ, sU2, nV2);
			tessellator.func_78375_b(0F, 0F, -1F);
			tessellator.func_78374_a(srtX, lngY, srtZ, xU2, xV2);
			tessellator.func_78374_a(srtX, maxY, srtZ, sU2, xV2);
			tessellator.func_78374_a(lngX, maxY, srtZ, sU2, nV2);
			tessellator.func_78374_a(lngX, lngY, srtZ, xU2, nV2);
			tessellator.func_78375_b(0F, 0F, 1F);
			tessellator.func_78374_a(srtX, maxY, lngZ, xU2, xV2);
			tessellator.func_78374_a(srtX, lngY, lngZ, sU2, xV2);
			tessellator.func_78374_a(lngX, lngY, lngZ, sU2, nV2);
			tessellator.func_78374_a(lngX, maxY, lngZ, xU2, nV2);
		}
		//West
		tessellator.func_78375_b(-1F, 0F, 0F);
		if ((renderInfo[4] & 1) == 0) {
			// rotateEW is set only for a bottom–top run.
			if (rotateEW) {
				tessellator.func_78374_a(srtX, srtY, lngZ, nU, nV);
				tessellator.func_78374_a(srtX, lngY, lngZ, xU, nV);
				tessellator.func_78374_a(srtX, lngY, srtZ, xU, xV);
				tessellator.func_78374_a(srtX, srtY, srtZ, nU, xV);
			} else {
				tessellator.func_78374_a(srtX, srtY, lngZ, xU, nV);
				tessellator.func_78374_a(srtX, lngY, lngZ, xU, xV);
				tessellator.func_78374_a(srtX, lngY, srtZ, nU, xV);
				tessellator.func_78374_a(srtX, srtY, srtZ, nU, nV);
			}
		} else {
			if ((renderInfo[4] & 2) == 0) {
				// minX must be set before the west arm walls, which span minX to srtX.
				minX = (0.01 + x);
				tessellator.func_78374_a(minX, srtY, lngZ, nU, nV);
				tessellator.func_78374_a(minX, lngY, lngZ, nU, xV);
				tessellator.func_78374_a(minX, lngY, srtZ, xU, xV);
				tessellator.func_78374_a(minX, srtY, srtZ, xU, nV);
			}
			tessellator.func_78375_b(0F, 1F, 0F);
			tessellator.func_78374_a(srtX, lngY, srtZ, xU2, xV2);
			tessellator.func_78374_a(minX, lngY, srtZ, sU2, xV2);
			tessellator.func_78374_a(minX, lngY, lngZ, sU2, nV2);
			tessellator.func_78374_a(srtX, lngY, lngZ, xU2, nV2);
			tessellator.func_78375_b(0F, -1F, 0F);
			tessellator.func_78374_a(minX, srtY, srtZ, xU2, xV2);
			tessellator.func_78374_a(srtX, srtY, srtZ, sU2, xV2);
			tessellator.func_78374_a(srtX, srtY, lngZ, sU2, nV2);
			tessellator.func_78374_a(minX, srtY, lngZ, xU2, nV2);
			tessellator.func_78375_b(0F, 0F, -1F);
			tessellator.func_78374_a(srtX, srtY, srtZ, xU2, xV2);
			tessellator.func_78374_a(minX, srtY, srtZ, sU2, xV2);
			tessellator.func_78374_a(minX, lngY, srtZ, sU2, nV2);
			tessellator.func_78374_a(srtX, lngY, srtZ, xU2, nV2);
			tessellator.func_78375_b(0F, 0F, 1F);
			tessellator.func_78374_a(minX, srtY, lngZ, xU2, xV2);
			tessellator.func_78374_a(srtX, srtY, lngZ, sU2, xV2);
			tessellator.func_78374_a(srtX, lngY, lngZ, sU2, nV2);
			tessellator.func_78374_a(minX, lngY, lngZ, xU2, nV2);
		}
		//East
		tessellator.func_78375_b(1F, 0F, 0F);
		if ((renderInfo[5] & 1) == 0) {
			if (rotateEW) {
				tessellator.func_78374_a(lngX, srtY, srtZ, nU, nV);
				tessellator.func_78374_a(lngX, lngY, srtZ, xU, nV);
				tessellator.func_78374_a(lngX, lngY, lngZ, xU, xV);
				tessellator.func_78374_a(lngX, srtY, lngZ, nU, xV);
			} else {
				tessellator.func_78374_a(lngX, srtY, srtZ, xU, nV);
				tessellator.func_78374_a(lngX, lngY, srtZ, xU, xV);
				tessellator.func_78374_a(lngX, lngY, lngZ, nU, xV);
				tessellator.func_78374_a(lngX, srtY, lngZ, nU, nV);
			}
		} else {
			if ((renderInfo[5] & 2) == 0) {
				// maxX must be set before the east arm walls, which span lngX to maxX.
				maxX = (0.99 + x);
				tessellator.func_78374_a(maxX, srtY, srtZ, xU, xV);
				tessellator.func_78374_a(maxX, lngY, srtZ, xU, nV);
				tessellator.func_78374_a(maxX, lngY, lngZ, nU, nV);
				tessellator.func_78374_a(maxX, srtY, lngZ, nU, xV);
			}
			tessellator.func_78375_b(0F, 1F, 0F);
			tessellator.func_78374_a(maxX, lngY, srtZ, xU2, xV2);
			tessellator.func_78374_a(lngX, lngY, srtZ, sU2, xV2);
			tessellator.func_78374_a(lngX, lngY, lngZ, sU2, nV2);
			tessellator.func_78374_a(maxX, lngY, lngZ, xU2, nV2);
			tessellator.func_78375_b(0F, -1F, 0F);
			tessellator.func_78374_a(lngX, srtY, srtZ, xU2, xV2);
			tessellator.func_78374_a(maxX, srtY, srtZ, sU2, xV2);
			tessellator.func_78374_a(maxX, srtY, lngZ, sU2, nV2);
			tessellator.func_78374_a(lngX, srtY, lngZ, xU2, nV2);
			tessellator.func_78375_b(0F, 0F, -1F);
			tessellator.func_78374_a(maxX, srtY, srtZ, xU2, xV2);
			tessellator.func_78374_a(lngX, srtY, srtZ, sU2, xV2);
			tessellator.func_78374_a(lngX, lngY, srtZ, sU2, nV2);
			tessellator.func_78374_a(maxX, lngY, srtZ, xU2, nV2);
			tessellator.func_78375_b(0F, 0F, 1F);
			tessellator.func_78374_a(lngX, srtY, lngZ, xU2, xV2);
			tessellator.func_78374_a(maxX, srtY, lngZ, sU2, xV2);
			tessellator.func_78374_a(maxX, lngY, lngZ, sU2, nV2);
			tessellator.func_78374_a(lngX, lngY, lngZ, xU2, nV2);
		}

		// No path reports that nothing was drawn: even a fully connected block adds its arm walls.
		return true;
	}

	/**
	 * Returning true makes the inventory path above draw the core cube as a 3D model.
	 */
	public boolean shouldRender3DInInventory(int modelId) {
		return true;
	}

	public int getRenderId() {
		return renderID;
	}
}
