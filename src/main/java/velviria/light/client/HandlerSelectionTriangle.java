/*
 * Replaces the block highlight on two C9Light block types with a custom outline, and offers a ray
 * trace against a block's bounds. OnDrawBlockHighlight runs for each highlight event and sets up
 * translucent black line drawing. It then builds a box for the targeted block and passes it, with
 * the block's metadata, to drawMirrorSelection. That method outlines each face by a rule derived
 * from TileEntityLaserMirror2.getReflectionSides, then draws one diagonal loop chosen by metadata.
 * collisionRayTrace stands apart: it moves the ray into block-local space, intersects the six
 * bound planes, and returns the nearest valid hit with a side code in the same 0 to 5 order the
 * face switches use.
 */
package velviria.light.client;

import velviria.light.C9Light;
import velviria.light.tileentity.TileEntityLaserMirror2;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.common.util.ForgeDirection;

import org.lwjgl.opengl.GL11;

public class HandlerSelectionTriangle {
	
	@SubscribeEvent
	public void OnDrawBlockHighlight(DrawBlockHighlightEvent event) {
		// Both subID 0 and a block target are required; any other target, such as an entity or a
		// miss, leaves the default highlight untouched.
		if (event.subID == 0 && event.target.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
			WorldClient world = Minecraft.func_71410_x().field_71441_e;
			Block block =
					world.func_147439_a(event.target.field_72311_b, event.target.field_72312_c, event.target.field_72309_d);
			// Only the two C9Light blocks, compared by reference, are handled; any other block
			// falls through without cancelling.
			if (block == C9Light.laserPrism2 || block == C9Light.laserMirror2) {
				int metadata = world.func_72805_g(event.target.field_72311_b, event.target.field_72312_c, event.target.field_72309_d);
				// Cancelling stops the default highlight for this target, so only the outline
				// drawn below appears.
				event.setCanceled(true);
				// Lines come out black at 0.4 alpha, 2 wide, untextured and blended by source
				// alpha.
				GL11.glEnable(GL11.GL_BLEND);
				OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
				GL11.glColor4f(0.0F, 0.0F, 0.0F, 0.4F);
				GL11.glLineWidth(2.0F);
				GL11.glDisable(GL11.GL_TEXTURE_2D);
				// Depth writes stay off while the lines are drawn. The three calls after
				// drawMirrorSelection then set depth mask, texturing and blending to fixed values,
				// not to whatever they held before.
				GL11.glDepthMask(false);
				float offset = 0.002F;
				// Each coordinate moves from the older stored value toward the current one by
				// partialTicks. With old X 10.0, new X 10.5 and partialTicks 0.4, playerX = 10.0 +
				// 0.5 * 0.4 = 10.2.
				double playerX =
						event.player.field_70142_S
								+
								(event.player.field_70165_t - event.player.field_70142_S)
										* event.partialTicks;
				double playerY =
						event.player.field_70137_T
								+
								(event.player.field_70163_u - event.player.field_70137_T)
										* event.partialTicks;
				double playerZ =
						event.player.field_70136_U
								+
								(event.player.field_70161_v - event.player.field_70136_U)
										* event.partialTicks;
				// The box comes from func_149633_g at the hit position, then goes through
				// func_72314_b with offset on all three axes, then through func_72325_c with the
				// negated interpolated player position. The three zeros fill drawMirrorSelection's
				// x, y and z parameters.
				drawMirrorSelection(block
						.func_149633_g(world, event.target.field_72311_b, event.target.field_72312_c, event.target.field_72309_d)
						.func_72314_b(offset, offset, offset).func_72325_c(-playerX, -playerY, -playerZ),
						0, 0, 0, metadata);
				GL11.glDepthMask(true);
				GL11.glEnable(GL11.GL_TEXTURE_2D);
				GL11.glDisable(GL11.GL_BLEND);
			}
		}
	}
	
	/**
	 * Draws one closed line loop per face not marked 2, then one diagonal loop for the metadata.
	 * Every corner is built only from the six box extremes.
	 */
	private void drawMirrorSelection(AxisAlignedBB aabb, int x, int y, int z, int metadata) {
		// Only the first two entries of the returned array are read.
		ForgeDirection[] output = TileEntityLaserMirror2.getReflectionSides(metadata);
		// 0 = full face outline, 1 = triangle outline, 2 = no outline
		int[] sideType = new int[6];
		// Both reflection sides get 2 and draw nothing; every other index keeps Java's default 0
		// unless set to 1 below. The rotation results are assigned after these, so an index hit by
		// both ends up as 1.
		sideType[output[0].ordinal()] = 2;
		sideType[output[1].ordinal()] = 2;
		// Each reflection side, rotated about the other's axis, picks a face for a triangle
		// outline. sideType is indexed by ForgeDirection ordinal, and the switches below treat
		// index 0 as the minY face, 1 as maxY, 2 as minZ, 3 as maxZ, 4 as minX and 5 as maxX.
		sideType[output[0].getRotation(output[1]).ordinal()] = 1;
		sideType[output[1].getRotation(output[0]).ordinal()] = 1;
		
		double minX = aabb.field_72340_a;
		double minY = aabb.field_72338_b;
		double minZ = aabb.field_72339_c;
		double maxX = aabb.field_72336_d;
		double maxY = aabb.field_72337_e;
		double maxZ = aabb.field_72334_f;
		
		// Each face block opens the tessellator in GL_LINE_LOOP mode, feeds its corners and draws,
		// so the last corner joins back to the first.
		Tessellator tessellator = Tessellator.field_78398_a;
		
		// Bottom face, every corner at minY. Case 0 draws all four edges, case 1 draws half the
		// face chosen by metadata, and 2 matches no case, so nothing is drawn.
		switch (sideType[0]) {
		case 0:
			tessellator.func_78371_b(GL11.GL_LINE_LOOP);
			tessellator.func_78377_a(minX, minY, minZ);
			tessellator.func_78377_a(maxX, minY, minZ);
			tessellator.func_78377_a(maxX, minY, maxZ);
			tessellator.func_78377_a(minX, minY, maxZ);
			tessellator.func_78381_a();
			break;
		case 1:
			// Triangles on the Y faces exist only for metadata 0 to 3; any other metadata with
			// sideType 1 here draws nothing. For metadata 0 the corners are (minX,minZ),
			// (maxX,maxZ) and (minX,maxZ), so its long edge is the same diagonal the metadata 0
			// loop at the end runs along this face.
			switch (metadata) {
			case 0:
				tessellator.func_78371_b(GL11.GL_LINE_LOOP);
				tessellator.func_78377_a(minX, minY, minZ);
				tessellator.func_78377_a(maxX, minY, maxZ);
				tessellator.func_78377_a(minX, minY, maxZ);
				tessellator.func_78381_a();
				break;
			case 1:
				tessellator.func_78371_b(GL11.GL_LINE_LOOP);
				tessellator.func_78377_a(minX, minY, minZ);
				tessellator.func_78377_a(maxX, minY, minZ);
				tessellator.func_78377_a(minX, minY, maxZ);
				tessellator.func_78381_a();
				break;
			case 2:
				tessellator.func_78371_b(GL11.GL_LINE_LOOP);
				tessellator.func_78377_a(minX, minY, minZ);
				tessellator.func_78377_a(maxX, minY, minZ);
				tessellator.func_78377_a(maxX, minY, maxZ);
				tessellator.func_78381_a();
				break;
			case 3:
				tessellator.func_78371_b(GL11.GL_LINE_LOOP);
				tessellator.func_78377_a(maxX, minY, minZ);
				tessellator.func_78377_a(maxX, minY, maxZ);
				tessellator.func_78377_a(minX, minY, maxZ);
				tessellator.func_78381_a();
				break;
			}
			break;
		}
		
		// Top face at maxY, following the same rule as the bottom face.
		switch (sideType[1]) {
		case 0:
			tessellator.func_78371_b(GL11.GL_LINE_LOOP);
			tessellator.func_78377_a(maxX, maxY, minZ);
			tessellator.func_78377_a(minX, maxY, minZ);
			tessellator.func_78377_a(minX, maxY, maxZ);
			tessellator.func_78377_a(maxX, maxY, maxZ);
			tessellator.func_78381_a();
			break;
		case 1:
			switch (metadata) {
			case 0:
				tessellator.func_78371_b(GL11.GL_LINE_LOOP);
				tessellator.func_78377_a(minX, maxY, minZ);
				tessellator.func_78377_a(minX, maxY, maxZ);
				tessellator.func_78377_a(maxX, maxY, maxZ);
				tessellator.func_78381_a();
				break;
			case 1:
				tessellator.func_78371_b(GL11.GL_LINE_LOOP);
				tessellator.func_78377_a(maxX, maxY, minZ);
				tessellator.func_78377_a(minX, maxY, minZ);
				tessellator.func_78377_a(minX, maxY, maxZ);
				tessellator.func_78381_a();
				break;
			case 2:
				tessellator.func_78371_b(GL11.GL_LINE_LOOP);
				tessellator.func_78377_a(maxX, maxY, minZ);
				tessellator.func_78377_a(minX, maxY, minZ);
				tessellator.func_78377_a(maxX, maxY, maxZ);
				tessellator.func_78381_a();
				break;
			case 3:
				tessellator.func_78371_b(GL11.GL_LINE_LOOP);
				tessellator.func_78377_a(maxX, maxY, minZ);
				tessellator.func_78377_a(minX, maxY, maxZ);
				tessellator.func_78377_a(maxX, maxY, maxZ);
				tessellator.func_78381_a();
				break;
			}
			break;
		}
		
		// Face at minZ; its triangles are keyed by the odd metadata 5, 7, 9 and 11, and other
		// metadata draws nothing in case 1.
		switch (sideType[2]) {
		case 0:
			tessellator.func_78371_b(GL11.GL_LINE_LOOP);
			tessellator.func_78377_a(minX, maxY, minZ);
			tessellator.func_78377_a(maxX, maxY, minZ);
			tessellator.func_78377_a(maxX, minY, minZ);
			tessellator.func_78377_a(minX, minY, minZ);
			tessellator.func_78381_a();
			break;
		case 1:
			switch (metadata) {
			case 5:
				tessellator.func_78371_b(GL11.GL_LINE_LOOP);
				tessellator.func_78377_a(minX, maxY, minZ);
				tessellator.func_78377_a(maxX, minY, minZ);
				tessellator.func_78377_a(minX, minY, minZ);
				tessellator.func_78381_a();
				break;
			case 7:
				tessellator.func_78371_b(GL11.GL_LINE_LOOP);
				tessellator.func_78377_a(maxX, maxY, minZ);
				tessellator.func_78377_a(maxX, minY, minZ);
				tessellator.func_78377_a(minX, minY, minZ);
				tessellator.func_78381_a();
				break;
			case 9:
				tessellator.func_78371_b(GL11.GL_LINE_LOOP);
				tessellator.func_78377_a(minX, maxY, minZ);
				tessellator.func_78377_a(maxX, maxY, minZ);
				tessellator.func_78377_a(minX, minY, minZ);
				tessellator.func_78381_a();
				break;
			case 11:
				tessellator.func_78371_b(GL11.GL_LINE_LOOP);
				tessellator.func_78377_a(minX, maxY, minZ);
				tessellator.func_78377_a(maxX, maxY, minZ);
				tessellator.func_78377_a(maxX, minY, minZ);
				tessellator.func_78381_a();
				break;
			}
			break;
		}
		
		// Face at maxZ, keyed by the same odd metadata as the minZ face.
		switch (sideType[3]) {
		case 0:
			tessellator.func_78371_b(GL11.GL_LINE_LOOP);
			tessellator.func_78377_a(maxX, maxY, maxZ);
			tessellator.func_78377_a(minX, maxY, maxZ);
			tessellator.func_78377_a(minX, minY, maxZ);
			tessellator.func_78377_a(maxX, minY, maxZ);
			tessellator.func_78381_a();
			break;
		case 1:
			switch (metadata) {
			case 5:
				tessellator.func_78371_b(GL11.GL_LINE_LOOP);
				tessellator.func_78377_a(minX, maxY, maxZ);
				tessellator.func_78377_a(minX, minY, maxZ);
				tessellator.func_78377_a(maxX, minY, maxZ);
				tessellator.func_78381_a();
				break;
			case 7:
				tessellator.func_78371_b(GL11.GL_LINE_LOOP);
				tessellator.func_78377_a(maxX, maxY, maxZ);
				tessellator.func_78377_a(minX, minY, maxZ);
				tessellator.func_78377_a(maxX, minY, maxZ);
				tessellator.func_78381_a();
				break;
			case 9:
				tessellator.func_78371_b(GL11.GL_LINE_LOOP);
				tessellator.func_78377_a(maxX, maxY, maxZ);
				tessellator.func_78377_a(minX, maxY, maxZ);
				tessellator.func_78377_a(minX, minY, maxZ);
				tessellator.func_78381_a();
				break;
			case 11:
				tessellator.func_78371_b(GL11.GL_LINE_LOOP);
				tessellator.func_78377_a(maxX, maxY, maxZ);
				tessellator.func_78377_a(minX, maxY, maxZ);
				tessellator.func_78377_a(maxX, minY, maxZ);
				tessellator.func_78381_a();
				break;
			}
			break;
		}
		
		// Face at minX; its triangles are keyed by the even metadata 4, 6, 8 and 10.
		switch (sideType[4]) {
		case 0:
			tessellator.func_78371_b(GL11.GL_LINE_LOOP);
			tessellator.func_78377_a(minX, minY, maxZ);
			tessellator.func_78377_a(minX, maxY, maxZ);
			tessellator.func_78377_a(minX, maxY, minZ);
			tessellator.func_78377_a(minX, minY, minZ);
			tessellator.func_78381_a();
			break;
		case 1:
			switch (metadata) {
			case 4:
				tessellator.func_78371_b(GL11.GL_LINE_LOOP);
				tessellator.func_78377_a(minX, minY, maxZ);
				tessellator.func_78377_a(minX, maxY, maxZ);
				tessellator.func_78377_a(minX, minY, minZ);
				tessellator.func_78381_a();
				break;
			case 6:
				tessellator.func_78371_b(GL11.GL_LINE_LOOP);
				tessellator.func_78377_a(minX, minY, maxZ);
				tessellator.func_78377_a(minX, maxY, minZ);
				tessellator.func_78377_a(minX, minY, minZ);
				tessellator.func_78381_a();
				break;
			case 8:
				tessellator.func_78371_b(GL11.GL_LINE_LOOP);
				tessellator.func_78377_a(minX, minY, maxZ);
				tessellator.func_78377_a(minX, maxY, maxZ);
				tessellator.func_78377_a(minX, maxY, minZ);
				tessellator.func_78381_a();
				break;
			case 10:
				tessellator.func_78371_b(GL11.GL_LINE_LOOP);
				tessellator.func_78377_a(minX, maxY, maxZ);
				tessellator.func_78377_a(minX, maxY, minZ);
				tessellator.func_78377_a(minX, minY, minZ);
				tessellator.func_78381_a();
				break;
			}
			break;
		}
		
		// Face at maxX, keyed like the minX face.
		switch (sideType[5]) {
		case 0:
			tessellator.func_78371_b(GL11.GL_LINE_LOOP);
			tessellator.func_78377_a(maxX, maxY, maxZ);
			tessellator.func_78377_a(maxX, minY, maxZ);
			tessellator.func_78377_a(maxX, minY, minZ);
			tessellator.func_78377_a(maxX, maxY, minZ);
			tessellator.func_78381_a();
			break;
		case 1:
			switch (metadata) {
			case 4:
				tessellator.func_78371_b(GL11.GL_LINE_LOOP);
				tessellator.func_78377_a(maxX, maxY, maxZ);
				tessellator.func_78377_a(maxX, minY, maxZ);
				tessellator.func_78377_a(maxX, minY, minZ);
				tessellator.func_78381_a();
				break;
			case 6:
				tessellator.func_78371_b(GL11.GL_LINE_LOOP);
				tessellator.func_78377_a(maxX, minY, maxZ);
				tessellator.func_78377_a(maxX, minY, minZ);
				tessellator.func_78377_a(maxX, maxY, minZ);
				tessellator.func_78381_a();
				break;
			case 8:
				tessellator.func_78371_b(GL11.GL_LINE_LOOP);
				tessellator.func_78377_a(maxX, maxY, maxZ);
				tessellator.func_78377_a(maxX, minY, maxZ);
				tessellator.func_78377_a(maxX, maxY, minZ);
				tessellator.func_78381_a();
				break;
			case 10:
				tessellator.func_78371_b(GL11.GL_LINE_LOOP);
				tessellator.func_78377_a(maxX, maxY, maxZ);
				tessellator.func_78377_a(maxX, minY, minZ);
				tessellator.func_78377_a(maxX, maxY, minZ);
				tessellator.func_78381_a();
				break;
			}
			break;
		}
		
		// The diagonal loop is drawn whatever sideType holds. Each of metadata 0 to 11 gives four
		// corners joining one box edge to the opposite edge. Metadata 0 to 3 pair vertical edges,
		// even values 4 to 10 pair edges along X, and odd values 5 to 11 pair edges along Z, which
		// matches the faces each group gives triangles. Any other value adds no corners.
		tessellator.func_78371_b(GL11.GL_LINE_LOOP);
		switch (metadata) {
		case 0:
			tessellator.func_78377_a(minX, maxY, minZ);
			tessellator.func_78377_a(maxX, maxY, maxZ);
			tessellator.func_78377_a(maxX, minY, maxZ);
			tessellator.func_78377_a(minX, minY, minZ);
			break;
		case 1:
			tessellator.func_78377_a(maxX, maxY, minZ);
			tessellator.func_78377_a(minX, maxY, maxZ);
			tessellator.func_78377_a(minX, minY, maxZ);
			tessellator.func_78377_a(maxX, minY, minZ);
			break;
		case 2:
			tessellator.func_78377_a(maxX, maxY, maxZ);
			tessellator.func_78377_a(minX, maxY, minZ);
			tessellator.func_78377_a(minX, minY, minZ);
			tessellator.func_78377_a(maxX, minY, maxZ);
			break;
		case 3:
			tessellator.func_78377_a(minX, maxY, maxZ);
			tessellator.func_78377_a(maxX, maxY, minZ);
			tessellator.func_78377_a(maxX, minY, minZ);
			tessellator.func_78377_a(minX, minY, maxZ);
			break;
		case 4:
			tessellator.func_78377_a(maxX, minY, minZ);
			tessellator.func_78377_a(minX, minY, minZ);
			tessellator.func_78377_a(minX, maxY, maxZ);
			tessellator.func_78377_a(maxX, maxY, maxZ);
			break;
		case 5:
			tessellator.func_78377_a(maxX, minY, minZ);
			tessellator.func_78377_a(minX, maxY, minZ);
			tessellator.func_78377_a(minX, maxY, maxZ);
			tessellator.func_78377_a(maxX, minY, maxZ);
			break;
		case 6:
			tessellator.func_78377_a(maxX, maxY, minZ);
			tessellator.func_78377_a(minX, maxY, minZ);
			tessellator.func_78377_a(minX, minY, maxZ);
			tessellator.func_78377_a(maxX, minY, maxZ);
			break;
		case 7:
			tessellator.func_78377_a(maxX, maxY, minZ);
			tessellator.func_78377_a(minX, minY, minZ);
			tessellator.func_78377_a(minX, minY, maxZ);
			tessellator.func_78377_a(maxX, maxY, maxZ);
			break;
		case 8:
			tessellator.func_78377_a(minX, maxY, minZ);
			tessellator.func_78377_a(maxX, maxY, minZ);
			tessellator.func_78377_a(maxX, minY, maxZ);
			tessellator.func_78377_a(minX, minY, maxZ);
			break;
		case 9:
			tessellator.func_78377_a(minX, minY, minZ);
			tessellator.func_78377_a(maxX, maxY, minZ);
			tessellator.func_78377_a(maxX, maxY, maxZ);
			tessellator.func_78377_a(minX, minY, maxZ);
			break;
		case 10:
			tessellator.func_78377_a(minX, minY, minZ);
			tessellator.func_78377_a(maxX, minY, minZ);
			tessellator.func_78377_a(maxX, maxY, maxZ);
			tessellator.func_78377_a(minX, maxY, maxZ);
			break;
		case 11:
			tessellator.func_78377_a(minX, maxY, minZ);
			tessellator.func_78377_a(maxX, minY, minZ);
			tessellator.func_78377_a(maxX, minY, maxZ);
			tessellator.func_78377_a(minX, maxY, maxZ);
			break;
		}
		tessellator.func_78381_a();
	}
	
	// Ray trace against the block's current bounds; returns the closest hit face or null
	public static MovingObjectPosition collisionRayTrace(Block block, World world, int x, int y, int z,
			Vec3 start, Vec3 end) {
		// func_149719_a runs with the block's position before any bound getter is read, so the
		// plane values below belong to this position. The ray ends are then shifted by -x, -y, -z
		// into the same block-local space as those bounds.
		block.func_149719_a(world, x, y, z);
		start = start.func_72441_c(-x, -y, -z);
		end = end.func_72441_c(-x, -y, -z);
		// Each pair intersects the segment with the planes at one axis's lower and upper bound. A
		// candidate may be null, which the checks below turn into a rejection.
		Vec3 hitMinX = start.func_72429_b(end, block.func_149704_x());
		Vec3 hitMaxX = start.func_72429_b(end, block.func_149753_y());
		Vec3 hitMinY = start.func_72435_c(end, block.func_149665_z());
		Vec3 hitMaxY = start.func_72435_c(end, block.func_149669_A());
		Vec3 hitMinZ = start.func_72434_d(end, block.func_149706_B());
		Vec3 hitMaxZ = start.func_72434_d(end, block.func_149693_C());
		
		// A plane hit counts only if its other two coordinates lie within the bounds, inclusive at
		// both ends; otherwise it becomes null and drops out of the comparison.
		if (!isVecInsideYZBounds(block, hitMinX)) {
			hitMinX = null;
		}
		if (!isVecInsideYZBounds(block, hitMaxX)) {
			hitMaxX = null;
		}
		if (!isVecInsideXZBounds(block, hitMinY)) {
			hitMinY = null;
		}
		if (!isVecInsideXZBounds(block, hitMaxY)) {
			hitMaxY = null;
		}
		if (!isVecInsideXYBounds(block, hitMinZ)) {
			hitMinZ = null;
		}
		if (!isVecInsideXYBounds(block, hitMaxZ)) {
			hitMaxZ = null;
		}
		
		// side stays -1 only while closest stays null, and that case returns null.
		Vec3 closest = null;
		byte side = -1;
		
		// Candidates are compared by start.func_72436_e, keeping the smaller one. Because the test
		// is a strict <, a tie keeps the earlier candidate in the order minX, maxX, minY, maxY,
		// minZ, maxZ. Side codes 4, 5, 0, 1, 2, 3 follow the same face numbering as the sideType
		// indexes above.
		if (hitMinX != null && (closest == null || start.func_72436_e(hitMinX) < start.func_72436_e(closest))) {
			closest = hitMinX;
			side = 4;
		}
		if (hitMaxX != null && (closest == null || start.func_72436_e(hitMaxX) < start.func_72436_e(closest))) {
			closest = hitMaxX;
			side = 5;
		}
		if (hitMinY != null && (closest == null || start.func_72436_e(hitMinY) < start.func_72436_e(closest))) {
			closest = hitMinY;
			side = 0;
		}
		if (hitMaxY != null && (closest == null || start.func_72436_e(hitMaxY) < start.func_72436_e(closest))) {
			closest = hitMaxY;
			side = 1;
		}
		if (hitMinZ != null && (closest == null || start.func_72436_e(hitMinZ) < start.func_72436_e(closest))) {
			closest = hitMinZ;
			side = 2;
		}
		if (hitMaxZ != null && (closest == null || start.func_72436_e(hitMaxZ) < start.func_72436_e(closest))) {
			closest = hitMaxZ;
			side = 3;
		}
		
		if (closest == null) {
			return null;
		} else {
			// The hit point is moved back by +x, +y, +z so the caller gets world coordinates. For
			// a block at (10, 64, 5), a local hit (0.5, 1, 0.5) becomes (10.5, 65, 5.5).
			return new MovingObjectPosition(x, y, z, side, closest.func_72441_c(x, y, z));
		}
	}
	
	/**
	 * Checks a hit on an X plane against the Y and Z bound getters, the same ones used to build
	 * hitMinY/hitMaxY and hitMinZ/hitMaxZ. The hit's own X coordinate needs no check; a null
	 * vector counts as outside.
	 */
	private static boolean isVecInsideYZBounds(Block block, Vec3 vec) {
		return vec == null ? false : vec.field_72448_b >= block.func_149665_z()
				&& vec.field_72448_b <= block.func_149669_A() && vec.field_72449_c >= block.func_149706_B()
				&& vec.field_72449_c <= block.func_149693_C();
	}
	
	/**
	 * Checks a hit on a Y plane against the X and Z bounds, inclusive at both ends; null counts as
	 * outside.
	 */
	private static boolean isVecInsideXZBounds(Block block, Vec3 vec) {
		return vec == null ? false : vec.field_72450_a >= block.func_149704_x()
				&& vec.field_72450_a <= block.func_149753_y() && vec.field_72449_c >= block.func_149706_B()
				&& vec.field_72449_c <= block.func_149693_C();
	}
	
	/**
	 * Checks a hit on a Z plane against the X and Y bounds, inclusive at both ends; null counts as
	 * outside.
	 */
	private static boolean isVecInsideXYBounds(Block block, Vec3 vec) {
		return vec == null ? false : vec.field_72450_a >= block.func_149704_x()
				&& vec.field_72450_a <= block.func_149753_y() && vec.field_72448_b >= block.func_149665_z()
				&& vec.field_72448_b <= block.func_149669_A();
	}
	
}
