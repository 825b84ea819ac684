/*
 * Draws an item tube on the client, together with the item stacks moving through it. func_147500_a
 * moves the GL origin to the tile's corner and hands off to renderItemTube. renderItemTube reads
 * the tile's connect bytes, penalty, masterRoute and extraMode and builds one tessellator batch: a
 * central box whose faces are textured by which neighbours connect, plus an arm toward each
 * connected side. The faces are worked out in pairs along each axis, because opposite faces share
 * the same ring of four perpendicular sides. After the batch is drawn and culling is restored,
 * each packet from readPackets is drawn as a floating item placed along its entry or exit
 * direction.
 */
package velviria.light.client;

import velviria.light.TubePacket;
import velviria.light.tileentity.TileEntityItemTube;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import org.lwjgl.opengl.GL11;

/**
 * Per-tube values in the shown code are all locals of renderItemTube, so one instance can draw any
 * number of tubes in turn.
 */
public class RendererTileEntityItemTube extends TileEntitySpecialRenderer {
	/**
	 * Item renderer tuned for display in a tube: no bobbing, no spreading, and a mini count of 1
	 * so that a stack of any size draws as a single model.
	 */
	private RenderItem itemRenderer = new RenderItem() {
		public boolean shouldBob() {
			return false;
		}
		public boolean shouldSpreadItems() {
			return false;
		}
		public byte getMiniItemCount(ItemStack stack, byte original) {
			return 1;
		}
		public byte getMiniBlockCount(ItemStack stack, byte original) {
			return 1;
		}
	};
	private static float[][] shifts = new float[][] {
		new float[] {.3F,.45F,.3F},
		new float[] {.7F,.45F,.3F},
		new float[] {.3F,.45F,.7F},
		new float[] {.7F,.45F,.7F},
		new float[] {.3F,.1F,.3F},
		new float[] {.7F,.1F,.3F},
		new float[] {.3F,.1F,.7F},
		new float[] {.7F,.1F,.7F},
		new float[] {.5F,.32F,.5F},};

	public RendererTileEntityItemTube() {
		// Gives the item renderer the static RenderManager instance, so it can draw the display
		// entity used for packets.
		itemRenderer.func_76976_a(RenderManager.field_78727_a);
	}

	@Override
	public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTickTime) {
		// The push/pop pair keeps the translation from leaking into whatever draws next; inside
		// it, local coordinates 0 to 1 span the block.
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x, (float)y, (float)z);
		TileEntityItemTube te = (TileEntityItemTube)tileEntity;
		this.renderItemTube(te, partialTickTime);
		GL11.glPopMatrix();
	}

	@SuppressWarnings("unused")
	public void prepareLightmap(World blockAccess, int x, int y, int z, Block block) {
		int brightness = blockAccess.func_72802_i(x, y, z, 0);
		int blockLight = brightness % 65536;
		int skyLight = brightness / 65536;
		OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, (float)blockLight / 1.0F, (float)skyLight / 1.0F);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}

	/**
	 * Expects the GL origin at the block's corner, as func_147500_a sets it. connect must hold at
	 * least six entries indexed by ForgeDirection ordinal (0 down, 1 up, 2 north, 3 south, 4 west,
	 * 5 east), and bit 0x01 marks that side as connected.
	 */
	public void renderItemTube(TileEntityItemTube te, float partialTickTime) {
		// Saves the polygon state and then turns culling off, so every quad shows whatever its
		// vertex order. glPopAttrib restores this after the tube batch, before the items are
		// drawn.
		GL11.glPushAttrib(GL11.GL_POLYGON_BIT);
		GL11.glDisable(GL11.GL_CULL_FACE);
		func_147499_a(new ResourceLocation("c9light:textures/blocks/itemTube.png"));
		Block block = te.func_145838_q();
		int x = te.field_145851_c, y = te.field_145848_d, z = te.field_145849_e;
		boolean renderSide[] = new boolean[6];
		// renderSide[side] holds the block's answer for the face toward the neighbour at this
		// tile's position plus the direction offset. When it is true, a connected arm gets an end
		// cap.
		for (int side = 0; side < 6; side++) {
			ForgeDirection dir = ForgeDirection.getOrientation(side);
			renderSide[side] = block.func_149646_a(te.func_145831_w(), x + dir.offsetX, y + dir.offsetY, z + dir.offsetZ, side);
		}
		byte connect[] = te.connect;
		// By default an arm runs to the block edge (0 or 1). Each of these is set to .01 or .99
		// only when that side gets an end cap, which keeps the cap just inside the block edge.
		double minX = 0D, minY = 0D, minZ = 0D, maxX, maxY, maxZ;
		// The srt values are the near corner and the lng values the far corner of the central box,
		// read from the block. Flat faces sit on these planes, and arms run from them out to the
		// min or max bounds.
		double srtX = block.func_149704_x();
		double srtY = block.func_149665_z();
		double srtZ = block.func_149706_B();
		double lngX = block.func_149753_y();
		double lngY = block.func_149669_A();
		double lngZ = block.func_149693_C();

		maxX = maxY = maxZ = 1D;

		// Texture layout: the square U [0,.5] by V [0,.5] holds the tiles for faces with 0 to 2
		// connections. U [.5,1] by V [0,.25] holds the 3 and 4 connection tiles. The end cap is U
		// [.5,.75] by V [.25,.5], and the arm strips come from U [.5,1] with V [.75,1] (from
		// minV4), or [.25,.5] when extraMode bit 0x02 is set.
		double minU1 = 0D, srtU1 = .125D, midU1 = .25D, maxU1 = .5D;
		double minV1 = 0D, midV1 = .25D, maxV1 = .5D;

		double minU2 = .5D, srtU2 = .625D, midU2 = .75D, lngU2 = .875D, maxU2 = 1D;
		double minV2 = 0D, midV2 = .25D, maxV2 = .5D;
		double minV4 = .5D, midV4 = .75D, maxV4 = 1D;

		// sU, lU, sV and lV are the arm strip's UVs; nU, xU, nV and xV are the face tile's UVs.
		double sU, lU, sV, lV, nU, xU, nV, xV;

		Tessellator tessellator = Tessellator.field_78398_a;

		// Opens one batch; everything up to func_78381_a is drawn in a single call, four vertices
		// per quad.
		tessellator.func_78382_b();

		// rotate180 swaps both ends of U and V. rotate90 picks the other vertex-to-UV pairing,
		// which turns the tile a quarter turn.
		boolean rotate180, rotate90;
		int type;

		// North
		type = 0;
		// type counts connections on down, up, west and east, the ring around the north-south
		// axis. For example, down and up connected gives type 2. The south face reuses this
		// result.
		if ((connect[0] & 0x01) != 0) {
			type++;
		}
		if ((connect[1] & 0x01) != 0) {
			type++;
		}
		if ((connect[4] & 0x01) != 0) {
			type++;
		}
		if ((connect[5] & 0x01) != 0) {
			type++;
		}
		// Type 0, no ring connections: tile U [0,.25] by V [0,.25] with no rotation.
		nU = minU1;
		xU = midU1;
		nV = minV1;
		xV = midV1;
		rotate180 = false;
		rotate90 = false;
		switch (type) {
			case 1:
				// One connection: tile U [.25,.5]. It is turned toward the connected side: down
				// gives 90, up gives 90 plus 180, east gives 180, and west keeps no rotation.
				nU = midU1;
				xU = maxU1;
				nV = minV1;
				xV = midV1;
				if ((connect[0] & 0x01) != 0) {
					rotate90 = true;
				} else if ((connect[1] & 0x01) != 0) {
					rotate90 = true;
					rotate180 = true;
				} else if ((connect[5] & 0x01) != 0) {
					rotate180 = true;
				}
				break;
			case 2:
				// With two connections, equal bits on down and up means both are set or both are
				// clear, so the pair is down+up or west+east. rotate90 marks west+east.
				if ((connect[0] & 0x01) == (connect[1] & 0x01)) {
					// Connections on opposite sides
					nU = minU1;
					xU = midU1;
					nV = midV1;
					xV = maxV1;
					rotate90 = (connect[0] & 0x01) == 0;
				} else {
					// Corner pair: rotate180 when up is clear, meaning down is the connected one.
					// Since == binds tighter than ^, rotate90 is (east clear) XOR rotate180; for
					// down plus east that is false XOR true, so both rotations apply.
					nU = midU1;
					xU = maxU1;
					nV = midV1;
					xV = maxV1;
					rotate180 = (connect[1] & 0x01) == 0;
					rotate90 = (connect[5] & 0x01) == 0 ^ rotate180;
				}
				break;
			case 3:
				// Three connections: tile U [.5,.75]. The single missing side sets the rotation,
				// using the same pattern as one connection but tested for a clear bit.
				nU = minU2;
				xU = midU2;
				nV = minV2;
				xV = midV2;
				if ((connect[0] & 0x01) == 0) {
					rotate90 = true;
				} else if ((connect[1] & 0x01) == 0) {
					rotate90 = true;
					rotate180 = true;
				} else if ((connect[5] & 0x01) == 0) {
					rotate180 = true;
				}
				break;
			case 4:
				// All four connected: junction tile U [.75,1] with no rotation.
				nU = midU2;
				xU = maxU2;
				nV = minV2;
				xV = midV2;
				break;
		}
		if (rotate180) {
			// Swapping both ends mirrors the tile in U and V, which is a half turn.
			double temp = nU;
			nU = xU;
			xU = temp;
			temp = nV;
			nV = xV;
			xV = temp;
		}
		if (te.penalty > 1) {
			// A penalty above 1 moves the tile half the texture down; for example, type 0 V
			// [0,.25] becomes [.5,.75].
			nV += .5D;
			xV += .5D;
		}
		tessellator.func_78375_b(0F, 0F, -1F);
		// Unconnected north side: a flat face on the srtZ plane. Connected: an arm from srtZ out
		// to minZ.
		if ((connect[2] & 0x01) == 0) {
			if (rotate90) {
				tessellator.func_78374_a(srtX, lngY, srtZ, nU, xV); // Bottom Right
				tessellator.func_78374_a(lngX, lngY, srtZ, xU, xV); // Bottom Left
				tessellator.func_78374_a(lngX, srtY, srtZ, xU, nV); // Top Left
				tessellator.func_78374_a(srtX, srtY, srtZ, nU, nV); // Top Right
			} else {
				tessellator.func_78374_a(srtX, lngY, srtZ, nU, nV); // Bottom Right
				tessellator.func_78374_a(lngX, lngY, srtZ, nU, xV); // Bottom Left
				tessellator.func_78374_a(lngX, srtY, srtZ, xU, xV); // Top Left
				tessellator.func_78374_a(srtX, srtY, srtZ, xU, nV); // Top Right
			}
		} else {// Tubes stuff
			// Arm strip defaults to U [.5,.625], V [.75,1]. This stays the choice when there is no
			// cap and masterRoute is UNKNOWN.
			sU = minU2;
			lU = srtU2;
			sV = midV4;
			lV = maxV4;
			// A capped arm gets a cap quad at z .01 and uses the strip U [.625,.75].
			if (renderSide[2]) {
				minZ = .01D;
				tessellator.func_78374_a(srtX, lngY, minZ, minU2, midV2); // Bottom Right
				tessellator.func_78374_a(lngX, lngY, minZ, minU2, maxV2); // Bottom Left
				tessellator.func_78374_a(lngX, srtY, minZ, midU2, maxV2); // Top Left
				tessellator.func_78374_a(srtX, srtY, minZ, midU2, midV2); // Top Right
				sU = srtU2;
				lU = midU2;
			} else {
				// Uncapped: the strip U [.75,.875] marks the side equal to masterRoute, and U
				// [.875,1] marks any other side when a route is set. Bit 0x02 of extraMode moves V
				// to [.25,.5].
				if (te.masterRoute == ForgeDirection.NORTH) {
					sU = midU2;
					lU = lngU2;
					if ((te.extraMode & 0x02) != 0) {
						sV = midV2;
						lV = maxV2;
					}
				} else if (te.masterRoute != ForgeDirection.UNKNOWN) {
					sU = lngU2;
					lU = maxU2;
					if ((te.extraMode & 0x02) != 0) {
						sV = midV2;
						lV = maxV2;
					}
				}
			}
			// The four walls of the arm span z from minZ to srtZ; it has no faces on the z planes
			// apart from the cap.
			tessellator.func_78375_b(0F, 1F, 0F);
			tessellator.func_78374_a(lngX, lngY, minZ, sU, lV);
			tessellator.func_78374_a(srtX, lngY, minZ, sU, sV);
			tessellator.func_78374_a(srtX, lngY, srtZ, lU, sV);
			tessellator.func_78374_a(lngX, lngY, srtZ, lU, lV);
			tessellator.func_78375_b(0F, -1F, 0F);
			tessellator.func_78374_a(srtX, srtY, minZ, sU, sV);
			tessellator.func_78374_a(lngX, srtY, minZ, sU, lV);
			tessellator.func_78374_a(lngX, srtY, srtZ, lU, lV);
			tessellator.func_78374_a(srtX, srtY, srtZ, lU, sV);
			tessellator.func_78375_b(-1F, 0F, 0F);
			tessellator.func_78374_a(srtX, lngY, minZ, sU, lV);
			tessellator.func_78374_a(srtX, srtY, minZ, sU, sV);
			tessellator.func_78374_a(srtX, srtY, srtZ, lU, sV);
			tessellator.func_78374_a(srtX, lngY, srtZ, lU, lV);
			tessellator.func_78375_b(1F, 0F, 0F);
			tessellator.func_78374_a(lngX, srtY, minZ, sU, sV);
			tessellator.func_78374_a(lngX, lngY, minZ, sU, lV);
			tessellator.func_78374_a(lngX, lngY, srtZ, lU, lV);
			tessellator.func_78374_a(lngX, srtY, srtZ, lU, sV);
		}

		// South
		tessellator.func_78375_b(0F, 0F, 1F);
		// South face: reuses the type and rotation computed for north, since both faces share the
		// same ring, with vertices in mirrored order. Its arm runs from lngZ to maxZ.
		if ((connect[3] & 0x01) == 0) {
			if (rotate90) {
				tessellator.func_78374_a(srtX, srtY, lngZ, nU, nV); // Top Right
				tessellator.func_78374_a(lngX, srtY, lngZ, xU, nV); // Top Left
				tessellator.func_78374_a(lngX, lngY, lngZ, xU, xV); // Bottom Left
				tessellator.func_78374_a(srtX, lngY, lngZ, nU, xV); // Bottom Right
			} else {
				tessellator.func_78374_a(srtX, srtY, lngZ, xU, nV); // Top Right
				tessellator.func_78374_a(lngX, srtY, lngZ, xU, xV); // Top Left
				tessellator.func_78374_a(lngX, lngY, lngZ, nU, xV); // Bottom Left
				tessellator.func_78374_a(srtX, lngY, lngZ, nU, nV); // Bottom Right
			}
		} else {// Tubes stuff
			sU = minU2;
			lU = srtU2;
			sV = midV4;
			lV = maxV4;
			if (renderSide[3]) {
				// The cap sits at .99 so it stays just inside the south edge.
				maxZ = .99D;
				tessellator.func_78374_a(srtX, srtY, maxZ, midU2, maxV2); // Top Right
				tessellator.func_78374_a(lngX, srtY, maxZ, midU2, midV2); // Top Left
				tessellator.func_78374_a(lngX, lngY, maxZ, minU2, midV2); // Bottom Left
				tessellator.func_78374_a(srtX, lngY, maxZ, minU2, maxV2); // Bottom Right
				sU = srtU2;
				lU = midU2;
			} else {
				if (te.masterRoute == ForgeDirection.SOUTH) {
					sU = midU2;
					lU = lngU2;
					if ((te.extraMode & 0x02) != 0) {
						sV = midV2;
						lV = maxV2;
					}
				} else if (te.masterRoute != ForgeDirection.UNKNOWN) {
					sU = lngU2;
					lU = maxU2;
					if ((te.extraMode & 0x02) != 0) {
						sV = midV2;
						lV = maxV2;
					}
				}
			}
			tessellator.func_78375_b(0F, 1F, 0F);
			tessellator.func_78374_a(srtX, lngY, maxZ, sU, sV);
			tessellator.func_78374_a(lngX, lngY, maxZ, sU, lV);
			tessellator.func_78374_a(lngX, lngY, lngZ, lU, lV);
			tessellator.func_78374_a(srtX, lngY, lngZ, lU, sV);
			tessellator.func_78375_b(0F, -1F, 0F);
			tessellator.func_78374_a(lngX, srtY, maxZ, sU, lV);
			tessellator.func_78374_a(srtX, srtY, maxZ, sU, sV);
			tessellator.func_78374_a(srtX, srtY, lngZ, lU, sV);
			tessellator.func_78374_a(lngX, srtY, lngZ, lU, lV);
			tessellator.func_78375_b(-1F, 0F, 0F);
			tessellator.func_78374_a(srtX, srtY, maxZ, sU, sV);
			tessellator.func_78374_a(srtX, lngY, maxZ, sU, lV);
			tessellator.func_78374_a(srtX, lngY, lngZ, lU, lV);
			tessellator.func_78374_a(srtX, srtY, lngZ, lU, sV);
			tessellator.func_78375_b(1F, 0F, 0F);
			tessellator.func_78374_a(lngX, lngY, maxZ, sU, lV);
			tessellator.func_78374_a(lngX, srtY, maxZ, sU, sV);
			tessellator.func_78374_a(lngX, srtY, lngZ, lU, sV);
			tessellator.func_78374_a(lngX, lngY, lngZ, lU, lV);
		}

		// Down
		type = 0;
		// The down and up faces count north, south, west and east, and both faces use this one
		// result.
		if ((connect[2] & 0x01) != 0) {
			type++;
		}
		if ((connect[3] & 0x01) != 0) {
			type++;
		}
		if ((connect[4] & 0x01) != 0) {
			type++;
		}
		if ((connect[5] & 0x01) != 0) {
			type++;
		}
		nU = minU1;
		xU = midU1;
		nV = minV1;
		xV = midV1;
		rotate180 = false;
		rotate90 = false;
		switch (type) {
			case 1:
				// One connection: north gives 90, south gives 90 plus 180, west gives 180, and
				// east keeps no rotation.
				nU = midU1;
				xU = maxU1;
				nV = minV1;
				xV = midV1;
				if ((connect[2] & 0x01) != 0) {
					rotate90 = true;
				} else if ((connect[3] & 0x01) != 0) {
					rotate90 = true;
					rotate180 = true;
				} else if ((connect[4] & 0x01) != 0) {
					rotate180 = true;
				}
				break;
			case 2:
				// Equal north and south bits mean north+south or west+east; rotate90 marks
				// west+east.
				if ((connect[2] & 0x01) == (connect[3] & 0x01)) {
					// Connections on opposite sides
					nU = minU1;
					xU = midU1;
					nV = midV1;
					xV = maxV1;
					rotate90 = (connect[2] & 0x01) == 0;
				} else {
					nU = midU1;
					xU = maxU1;
					nV = midV1;
					xV = maxV1;
					// Corner pair: rotate180 when south is clear, and rotate90 is (west clear) XOR
					// rotate180.
					rotate180 = (connect[3] & 0x01) == 0;
					rotate90 = (connect[4] & 0x01) == 0 ^ rotate180;
				}
				break;
			case 3:
				// Three connections: the missing side of north, south or west sets the rotation as
				// above; a missing east leaves none.
				nU = minU2;
				xU = midU2;
				nV = minV2;
				xV = midV2;
				if ((connect[2] & 0x01) == 0) {
					rotate90 = true;
				} else if ((connect[3] & 0x01) == 0) {
					rotate90 = true;
					rotate180 = true;
				} else if ((connect[4] & 0x01) == 0) {
					rotate180 = true;
				}
				break;
			case 4:
				nU = midU2;
				xU = maxU2;
				nV = minV2;
				xV = midV2;
				break;
		}
		// Half turn for the down and up tile, as for north and south.
		if (rotate180) {
			double temp = nU;
			nU = xU;
			xU = temp;
			temp = nV;
			nV = xV;
			xV = temp;
		}
		if (te.penalty > 1) {
			nV += .5D;
			xV += .5D;
		}
		tessellator.func_78375_b(0F, -1F, 0F);
		// Unconnected down side: a face on the srtY plane. Connected: an arm from srtY down to
		// minY.
		if ((connect[0] & 0x01) == 0) {
			if (rotate90) {
				tessellator.func_78374_a(srtX, srtY, srtZ, xU, nV); // Bottom Right
				tessellator.func_78374_a(lngX, srtY, srtZ, nU, nV); // Bottom Left
				tessellator.func_78374_a(lngX, srtY, lngZ, nU, xV); // Top Left
				tessellator.func_78374_a(srtX, srtY, lngZ, xU, xV); // Top Right
			} else {
				tessellator.func_78374_a(srtX, srtY, srtZ, xU, xV); // Bottom Right
				tessellator.func_78374_a(lngX, srtY, srtZ, xU, nV); // Bottom Left
				tessellator.func_78374_a(lngX, srtY, lngZ, nU, nV); // Top Left
				tessellator.func_78374_a(srtX, srtY, lngZ, nU, xV); // Top Right
			}
		} else {// Tubes stuff
			sU = minU2;
			lU = srtU2;
			sV = midV4;
			lV = maxV4;
			if (renderSide[0]) {
				// Cap at y .01 when the block reports that face should render.
				minY = .01D;
				tessellator.func_78374_a(srtX, minY, srtZ, midU2, maxV2); // Bottom
																			// Right
				tessellator.func_78374_a(lngX, minY, srtZ, midU2, midV2); // Bottom
																			// Left
				tessellator.func_78374_a(lngX, minY, lngZ, minU2, midV2); // Top Left
				tessellator.func_78374_a(srtX, minY, lngZ, minU2, maxV2); // Top Right
				sU = srtU2;
				lU = midU2;
			} else {
				// Strip choice as for the other arms, keyed to DOWN.
				if (te.masterRoute == ForgeDirection.DOWN) {
					sU = midU2;
					lU = lngU2;
					if ((te.extraMode & 0x02) != 0) {
						sV = midV2;
						lV = maxV2;
					}
				} else if (te.masterRoute != ForgeDirection.UNKNOWN) {
					sU = lngU2;
					lU = maxU2;
					if ((te.extraMode & 0x02) != 0) {
						sV = midV2;
						lV = maxV2;
					}
				}
			}
			// Walls of the downward arm, spanning y from minY to srtY.
			tessellator.func_78375_b(-1F, 0F, 0F);
			tessellator.func_78374_a(srtX, minY, srtZ, sU, sV);
			tessellator.func_78374_a(srtX, minY, lngZ, sU, lV);
			tessellator.func_78374_a(srtX, srtY, lngZ, lU, lV);
			tessellator.func_78374_a(srtX, srtY, srtZ, lU, sV);
			tessellator.func_78375_b(1F, 0F, 0F);
			tessellator.func_78374_a(lngX, minY, lngZ, sU, lV);
			tessellator.func_78374_a(lngX, minY, srtZ, sU, sV);
			tessellator.func_78374_a(lngX, srtY, srtZ, lU, sV);
			tessellator.func_78374_a(lngX, srtY, lngZ, lU, lV);
			tessellator.func_78375_b(0F, 0F, -1F);
			tessellator.func_78374_a(srtX, minY, srtZ, sU, lV);
			tessellator.func_78374_a(srtX, srtY, srtZ, lU, lV);
			tessellator.func_78374_a(lngX, srtY, srtZ, lU, sV);
			tessellator.func_78374_a(lngX, minY, srtZ, sU, sV);
			tessellator.func_78375_b(0F, 0F, 1F);
			tessellator.func_78374_a(srtX, srtY, lngZ, lU, lV);
			tessellator.func_78374_a(srtX, minY, lngZ, sU, lV);
			tessellator.func_78374_a(lngX, minY, lngZ, sU, sV);
			tessellator.func_78374_a(lngX, srtY, lngZ, lU, sV);
		}

		// Up
		tessellator.func_78375_b(0F, 1F, 0F);
		// Up face: uses the down face's type and rotation; its arm runs from lngY to maxY.
		if ((connect[1] & 0x01) == 0) {
			if (rotate90) {
				tessellator.func_78374_a(srtX, lngY, lngZ, xU, xV); // Bottom Right
				tessellator.func_78374_a(lngX, lngY, lngZ, nU, xV); // Bottom Left
				tessellator.func_78374_a(lngX, lngY, srtZ, nU, nV); // Top Left
				tessellator.func_78374_a(srtX, lngY, srtZ, xU, nV); // Top Right
			} else {
				tessellator.func_78374_a(srtX, lngY, lngZ, nU, xV); // Bottom Right
				tessellator.func_78374_a(lngX, lngY, lngZ, nU, nV); // Bottom Left
				tessellator.func_78374_a(lngX, lngY, srtZ, xU, nV); // Top Left
				tessellator.func_78374_a(srtX, lngY, srtZ, xU, xV); // Top Right
			}
		} else {// Tubes stuff
			sU = minU2;
			lU = srtU2;
			sV = midV4;
			lV = maxV4;
			if (renderSide[1]) {
				// Cap at y .99.
				maxY = .99D;
				tessellator.func_78374_a(srtX, maxY, lngZ, minU2, midV2); // Bottom
																			// Right
				tessellator.func_78374_a(lngX, maxY, lngZ, minU2, maxV2); // Bottom
																			// Left
				tessellator.func_78374_a(lngX, maxY, srtZ, midU2, maxV2); // Top Left
				tessellator.func_78374_a(srtX, maxY, srtZ, midU2, midV2); // Top Right
				sU = srtU2;
				lU = midU2;
			} else {
				// Strip choice keyed to UP.
				if (te.masterRoute == ForgeDirection.UP) {
					sU = midU2;
					lU = lngU2;
					if ((te.extraMode & 0x02) != 0) {
						sV = midV2;
						lV = maxV2;
					}
				} else if (te.masterRoute != ForgeDirection.UNKNOWN) {
					sU = lngU2;
					lU = maxU2;
					if ((te.extraMode & 0x02) != 0) {
						sV = midV2;
						lV = maxV2;
					}
				}
			}
			// Walls of the upward arm, spanning y from maxY to lngY.
			tessellator.func_78375_b(-1F, 0F, 0F);
			tessellator.func_78374_a(srtX, maxY, lngZ, sU, lV);
			tessellator.func_78374_a(srtX, maxY, srtZ, sU, sV);
			tessellator.func_78374_a(srtX, lngY, srtZ, lU, sV);
			tessellator.func_78374_a(srtX, lngY, lngZ, lU, lV);
			tessellator.func_78375_b(1F, 0F, 0F);
			tessellator.func_78374_a(lngX, maxY, srtZ, sU, sV);
			tessellator.func_78374_a(lngX, maxY, lngZ, sU, lV);
			tessellator.func_78374_a(lngX, lngY, lngZ, lU, lV);
			tessellator.func_78374_a(lngX, lngY, srtZ, lU, sV);
			tessellator.func_78375_b(0F, 0F, -1F);
			tessellator.func_78374_a(srtX, lngY, srtZ, lU, lV);
			tessellator.func_78374_a(srtX, maxY, srtZ, sU, lV);
			tessellator.func_78374_a(lngX, maxY, srtZ, sU, sV);
			tessellator.func_78374_a(lngX, lngY, srtZ, lU, sV);
			tessellator.func_78375_b(0F, 0F, 1F);
			tessellator.func_78374_a(srtX, maxY, lngZ, sU, lV);
			tessellator.func_78374_a(srtX, lngY, lngZ, lU, lV);
			tessellator.func_78374_a(lngX, lngY, lngZ, lU, sV);
			tessellator.func_78374_a(lngX, maxY, lngZ, sU, sV);
		}

		// West
		type = 0;
		// The west and east faces count north, south, down and up.
		if ((connect[2] & 0x01) != 0) {
			type++;
		}
		if ((connect[3] & 0x01) != 0) {
			type++;
		}
		if ((connect[0] & 0x01) != 0) {
			type++;
		}
		if ((connect[1] & 0x01) != 0) {
			type++;
		}
		nU = minU1;
		xU = midU1;
		nV = minV1;
		xV = midV1;
		rotate180 = false;
		rotate90 = false;
		switch (type) {
			case 1:
				// One connection: north gives 90, south gives 90 plus 180, up gives 180, and down
				// keeps no rotation.
				nU = midU1;
				xU = maxU1;
				nV = minV1;
				xV = midV1;
				if ((connect[2] & 0x01) != 0) {
					rotate90 = true;
				} else if ((connect[3] & 0x01) != 0) {
					rotate90 = true;
					rotate180 = true;
				} else if ((connect[1] & 0x01) != 0) {
					rotate180 = true;
				}
				break;
			case 2:
				// Equal north and south bits mean north+south or down+up; rotate90 marks down+up.
				if ((connect[2] & 0x01) == (connect[3] & 0x01)) {
					// Connections on opposite sides
					nU = minU1;
					xU = midU1;
					nV = midV1;
					xV = maxV1;
					rotate90 = (connect[2] & 0x01) == 0;
				} else {
					nU = midU1;
					xU = maxU1;
					nV = midV1;
					xV = maxV1;
					// Corner pair: rotate180 when south is clear, and rotate90 is (up clear) XOR
					// rotate180.
					rotate180 = (connect[3] & 0x01) == 0;
					rotate90 = (connect[1] & 0x01) == 0 ^ rotate180;
				}
				break;
			case 3:
				// Three connections: the missing side of north, south or up sets the rotation; a
				// missing down leaves none.
				nU = minU2;
				xU = midU2;
				nV = minV2;
				xV = midV2;
				if ((connect[2] & 0x01) == 0) {
					rotate90 = true;
				} else if ((connect[3] & 0x01) == 0) {
					rotate90 = true;
					rotate180 = true;
				} else if ((connect[1] & 0x01) == 0) {
					rotate180 = true;
				}
				break;
			case 4:
				nU = midU2;
				xU = maxU2;
				nV = minV2;
				xV = midV2;
				break;
		}
		// Half turn for the west and east tile.
		if (rotate180) {
			double temp = nU;
			nU = xU;
			xU = temp;
			temp = nV;
			nV = xV;
			xV = temp;
		}
		// Penalty shift as for the other axes, so all six faces use the same half of the texture.
		if (te.penalty > 1) {
			nV += .5D;
			xV += .5D;
		}
		tessellator.func_78375_b(-1F, 0F, 0F);
		// Unconnected west side: a face on the srtX plane. Connected: an arm from srtX out to
		// minX.
		if ((connect[4] & 0x01) == 0) {
			if (rotate90) {
				tessellator.func_78374_a(srtX, srtY, lngZ, nU, xV); // Bottom Right
				tessellator.func_78374_a(srtX, lngY, lngZ, xU, xV); // Bottom Left
				tessellator.func_78374_a(srtX, lngY, srtZ, xU, nV); // Top Left
				tessellator.func_78374_a(srtX, srtY, srtZ, nU, nV); // Top Right
			} else {
				tessellator.func_78374_a(srtX, srtY, lngZ, nU, nV); // Bottom Right
				tessellator.func_78374_a(srtX, lngY, lngZ, nU, xV); // Bottom Left
				tessellator.func_78374_a(srtX, lngY, srtZ, xU, xV); // Top Left
				tessellator.func_78374_a(srtX, srtY, srtZ, xU, nV); // Top Right
			}
		} else {// Tubes stuff
			sU = minU2;
			lU = srtU2;
			sV = midV4;
			lV = maxV4;
			if (renderSide[4]) {
				// Cap at x .01.
				minX = .01D;
				tessellator.func_78374_a(minX, srtY, lngZ, minU2, midV2); // Bottom
																			// Right
				tessellator.func_78374_a(minX, lngY, lngZ, minU2, maxV2); // Bottom
																			// Left
				tessellator.func_78374_a(minX, lngY, srtZ, midU2, maxV2); // Top Left
				tessellator.func_78374_a(minX, srtY, srtZ, midU2, midV2); // Top Right
				sU = srtU2;
				lU = midU2;
			} else {
				// Strip choice keyed to WEST.
				if (te.masterRoute == ForgeDirection.WEST) {
					sU = midU2;
					lU = lngU2;
					if ((te.extraMode & 0x02) != 0) {
						sV = midV2;
						lV = maxV2;
					}
				} else if (te.masterRoute != ForgeDirection.UNKNOWN) {
					sU = lngU2;
					lU = maxU2;
					if ((te.extraMode & 0x02) != 0) {
						sV = midV2;
						lV = maxV2;
					}
				}
			}
			// Walls of the west arm, spanning x from minX to srtX.
			tessellator.func_78375_b(0F, 1F, 0F);
			tessellator.func_78374_a(srtX, lngY, srtZ, lU, lV);
			tessellator.func_78374_a(minX, lngY, srtZ, sU, lV);
			tessellator.func_78374_a(minX, lngY, lngZ, sU, sV);
			tessellator.func_78374_a(srtX, lngY, lngZ, lU, sV);
			tessellator.func_78375_b(0F, -1F, 0F);
			tessellator.func_78374_a(minX, srtY, srtZ, sU, lV);
			tessellator.func_78374_a(srtX, srtY, srtZ, lU, lV);
			tessellator.func_78374_a(srtX, srtY, lngZ, lU, sV);
			tessellator.func_78374_a(minX, srtY, lngZ, sU, sV);
			tessellator.func_78375_b(0F, 0F, -1F);
			tessellator.func_78374_a(srtX, srtY, srtZ, lU, lV);
			tessellator.func_78374_a(minX, srtY, srtZ, sU, lV);
			tessellator.func_78374_a(minX, lngY, srtZ, sU, sV);
			tessellator.func_78374_a(srtX, lngY, srtZ, lU, sV);
			tessellator.func_78375_b(0F, 0F, 1F);
			tessellator.func_78374_a(minX, srtY, lngZ, sU, lV);
			tessellator.func_78374_a(srtX, srtY, lngZ, lU, lV);
			tessellator.func_78374_a(srtX, lngY, lngZ, lU, sV);
			tessellator.func_78374_a(minX, lngY, lngZ, sU, sV);
		}

		// East
		tessellator.func_78375_b(1F, 0F, 0F);
		// East face: uses the west face's type and rotation; its arm runs from lngX to maxX.
		if ((connect[5] & 0x01) == 0) {
			if (rotate90) {
				tessellator.func_78374_a(lngX, srtY, srtZ, nU, nV); // Bottom Right
				tessellator.func_78374_a(lngX, lngY, srtZ, xU, nV); // Bottom Left
				tessellator.func_78374_a(lngX, lngY, lngZ, xU, xV); // Top Left
				tessellator.func_78374_a(lngX, srtY, lngZ, nU, xV); // Top Right
			} else {
				tessellator.func_78374_a(lngX, srtY, srtZ, xU, nV); // Bottom Right
				tessellator.func_78374_a(lngX, lngY, srtZ, xU, xV); // Bottom Left
				tessellator.func_78374_a(lngX, lngY, lngZ, nU, xV); // Top Left
				tessellator.func_78374_a(lngX, srtY, lngZ, nU, nV); // Top Right
			}
		} else {// Tubes stuff
			sU = minU2;
			lU = srtU2;
			sV = midV4;
			lV = maxV4;
			if (renderSide[5]) {
				// Cap at x .99.
				maxX = .99D;
				tessellator.func_78374_a(maxX, srtY, srtZ, midU2, maxV2); // Bottom
																			// Right
				tessellator.func_78374_a(maxX, lngY, srtZ, midU2, midV2); // Bottom
																			// Left
				tessellator.func_78374_a(maxX, lngY, lngZ, minU2, midV2); // Top Left
				tessellator.func_78374_a(maxX, srtY, lngZ, minU2, maxV2); // Top Right
				sU = srtU2;
				lU = midU2;
			} else {
				// Strip choice keyed to EAST.
				if (te.masterRoute == ForgeDirection.EAST) {
					sU = midU2;
					lU = lngU2;
					if ((te.extraMode & 0x02) != 0) {
						sV = midV2;
						lV = maxV2;
					}
				} else if (te.masterRoute != ForgeDirection.UNKNOWN) {
					sU = lngU2;
					lU = maxU2;
					if ((te.extraMode & 0x02) != 0) {
						sV = midV2;
						lV = maxV2;
					}
				}
			}
			// Walls of the east arm, spanning x from lngX to maxX.
			tessellator.func_78375_b(0F, 1F, 0F);
			tessellator.func_78374_a(maxX, lngY, srtZ, sU, lV);
			tessellator.func_78374_a(lngX, lngY, srtZ, lU, lV);
			tessellator.func_78374_a(lngX, lngY, lngZ, lU, sV);
			tessellator.func_78374_a(maxX, lngY, lngZ, sU, sV);
			tessellator.func_78375_b(0F, -1F, 0F);
			tessellator.func_78374_a(lngX, srtY, srtZ, lU, lV);
			tessellator.func_78374_a(maxX, srtY, srtZ, sU, lV);
			tessellator.func_78374_a(maxX, srtY, lngZ, sU, sV);
			tessellator.func_78374_a(lngX, srtY, lngZ, lU, sV);
			tessellator.func_78375_b(0F, 0F, -1F);
			tessellator.func_78374_a(maxX, srtY, srtZ, sU, lV);
			tessellator.func_78374_a(lngX, srtY, srtZ, lU, lV);
			tessellator.func_78374_a(lngX, lngY, srtZ, lU, sV);
			tessellator.func_78374_a(maxX, lngY, srtZ, sU, sV);
			tessellator.func_78375_b(0F, 0F, 1F);
			tessellator.func_78374_a(lngX, srtY, lngZ, lU, lV);
			tessellator.func_78374_a(maxX, srtY, lngZ, sU, lV);
			tessellator.func_78374_a(maxX, lngY, lngZ, sU, sV);
			tessellator.func_78374_a(lngX, lngY, lngZ, lU, sV);
		}
		// Draws the whole batch. This has to come before glPopAttrib, so culling is still off
		// while the quads are drawn.
		tessellator.func_78381_a();

		GL11.glPopAttrib();

		// A single display entity serves every packet; its stack is replaced for each packet
		// before drawing.
		EntityItem entityitem = new EntityItem(te.func_145831_w());
		entityitem.field_70290_d = 0;
		double offsetR;
		// Each packet is drawn inside its own matrix push/pop, so the item renderer's transforms
		// do not build up from one packet to the next.
		for (TubePacket p : te.readPackets()) {
			GL11.glPushMatrix();
			// The distance from the centre in blocks. For example, ani 45 with partial tick .5
			// gives 45.5 / 91 = .5, the block face. Negative values place the item on its entry
			// half.
			offsetR = ((double)p.ani + partialTickTime) / 91D;
			// With offsetR non-negative, the item moves out along the first route step's left
			// direction. With it negative, the opposite of coming is scaled by a negative number,
			// which points back toward the entry side: coming SOUTH gives NORTH (offsetZ -1), and
			// with offsetR -.25 the result is z = .5 + .25 = .75.
			ForgeDirection dir = (offsetR >= 0.0D ? p.route.getFirst().left : p.coming.getOpposite());
			entityitem.func_92058_a(p.stack);
			// Coordinates are relative to the already translated origin, so .5 on each axis is the
			// block centre, and the item sits on the line from there toward dir.
			itemRenderer.func_76986_a(
					entityitem,
					0.5D + dir.offsetX * offsetR,
					0.5D + dir.offsetY * offsetR,
					0.5D + dir.offsetZ * offsetR,
					0.0F, 0.0F);
			GL11.glPopMatrix();
		}
	}

}
