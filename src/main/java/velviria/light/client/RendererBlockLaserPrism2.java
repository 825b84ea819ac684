/*
 * Draws a mirror-shaped block as individual textured quads, both placed in the world and as an
 * inventory item. Both entry points feed the same renderMirrorBlock. The world path supplies the
 * tile entity's type as icon selector, block metadata as orientation and per-side visibility flags
 * from the block. The inventory path supplies item metadata as icon selector, orientation 1 and
 * all six sides visible. renderMirrorBlock classifies each side from the two sides
 * TileEntityLaserMirror2.getReflectionSides returns, emits a full, triangular or no quad per
 * visible side, then a diagonal quad for the mirror surface.
 */
package velviria.light.client;

import velviria.light.Values;
import velviria.light.tileentity.TileEntityLaserMirror2;
import velviria.light.tileentity.TileEntityLaserPrism2;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.util.ForgeDirection;

import org.lwjgl.opengl.GL11;

/**
 * Holds no per-instance state; the only field is the static render id, so every instance draws
 * identically.
 */
public class RendererBlockLaserPrism2 implements ISimpleBlockRenderingHandler {

    /**
     * Shared by every instance: each constructor call overwrites it, so all instances report the
     * id given to the most recently built renderer, and it stays 0 until one is built.
     */
    public static int renderID = 0;

    public RendererBlockLaserPrism2(int id) {
        renderID = id;
    }

    /**
     * modelID is not consulted; the same geometry is drawn whatever id is passed.
     */
    @Override
    public void renderInventoryBlock(Block block, int metadata, int modelID, RenderBlocks renderer) {
        // Runs before any bounds are read, so whatever it changes on the block is in place when
        // the renderer copies the bounds and when renderMirrorBlock reads the min and max
        // coordinates.
        block.func_149683_g();
        Tessellator tessellator = Tessellator.field_78398_a;

        renderer.func_147775_a(block);

        GL11.glPushMatrix();
        // With x, y and z passed as 0 the quads use the block bounds unshifted, and this half-unit
        // shift centres a 0..1 block on the origin, e.g. corner (1,1,1) lands on (0.5,0.5,0.5).
        GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
        // The inventory path opens and closes its own batch around the vertices, while
        // renderWorldBlock emits into the tessellator without doing either, so renderMirrorBlock
        // itself never starts or finishes drawing.
        tessellator.func_78382_b();
        // Item metadata becomes the icon selector and orientation is fixed at 1; since output[0]'s
        // side always ends with a non-zero type, flagging every side visible makes renderShiny
        // true, so the diagonal is always drawn here.
        renderMirrorBlock(block, metadata, 0, 0, 0, 1, new boolean[] { true, true, true, true, true, true }, renderer);
        tessellator.func_78381_a();
        GL11.glPopMatrix();
    }

    /**
     * Draws only this one block; modelId is not consulted.
     */
    @Override
    public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
        // Runs before the bounds are read so renderMirrorBlock sees the bounds for this position.
        block.func_149719_a(world, x, y, z);

        renderer.func_147775_a(block);

        // Precondition: a TileEntityLaserPrism2 must sit at this position, because its type field
        // is read below with no check.
        TileEntityLaserPrism2 te = (TileEntityLaserPrism2) world.func_147438_o(x, y, z);
        Tessellator tessellator = Tessellator.field_78398_a;

        // Brightness taken from the block at this position and a white colour (1,1,1) are set once
        // before any vertex, so every quad of this block, diagonal included, shares them.
        tessellator.func_78380_c(block.func_149677_c(world, x, y, z));
        tessellator.func_78386_a(1.0F, 1.0F, 1.0F);

        boolean[] renderSide = new boolean[6];
        for (int i = 0; i < renderSide.length; i++) {
            ForgeDirection dir = ForgeDirection.getOrientation(i);
            // Index i follows ForgeDirection ordinals (0 down, 1 up, 2 north, 3 south, 4 west, 5
            // east), which match the normals in renderMirrorBlock; each flag comes from the
            // block's check against the neighbour one step that way, e.g. i = 5 looks at (x+1, y,
            // z).
            renderSide[i] = block.func_149646_a(world, x + dir.offsetX, y + dir.offsetY, z + dir.offsetZ, i);
        }

        // World metadata is the orientation that picks the open sides, the triangles and the
        // diagonal.
        renderMirrorBlock(block, te.type, x, y, z, world.func_72805_g(x, y, z), renderSide, renderer);

        // Reports true even when every side flag was false and no vertex was emitted.
        return true;
    }

    /**
     * Emits vertices only, so the caller must have a tessellator batch open. Triangles and the
     * diagonal have cases for orientations 0 to 11 only; for other metadata those switches match
     * nothing and emit nothing, while type-0 sides are still drawn in full.
     */
    private void renderMirrorBlock(Block block, int type, int x, int y, int z, int metadata, boolean[] renderSide, RenderBlocks renderer) {
        // Only the first two entries are used; each must be a real side with ordinal 0 to 5 or the
        // array writes below go out of bounds.
        ForgeDirection[] output = TileEntityLaserMirror2.getReflectionSides(metadata);
        // 0 = full face, 1 = triangular face, 2 = open face behind the mirror
        int[] sideType = new int[6];
        // Type 2 has no case in any face switch below, so the two sides the mirror works between
        // get no geometry at all.
        sideType[output[0].ordinal()] = 2;
        sideType[output[1].ordinal()] = 2;
        // Rotating one output side about the other's axis gives a side perpendicular to both, on
        // the third axis; these get type 1. They are written after the 2s, so they would win any
        // overlap, and every other side keeps the default 0.
        sideType[output[0].getRotation(output[1]).ordinal()] = 1;
        sideType[output[1].getRotation(output[0]).ordinal()] = 1;

        // The diagonal is drawn only if some visible side is not full. E.g. outputs down and west
        // give types {2,0,1,1,2,0}; with flags only on sides 1 and 5 every visible side has type
        // 0, so renderShiny stays false.
        boolean renderShiny = false;
        for (int i = 0; i < 6; i++) {
            if (sideType[i] != 0 && renderSide[i]) {
                renderShiny = true;
                break;
            }
        }

        // Box corners in world coordinates: block bounds shifted by the position; in the inventory
        // x, y and z are 0, so a full block gives 0..1 on each axis.
        double minX = block.func_149704_x() + x;
        double minY = block.func_149665_z() + y;
        double minZ = block.func_149706_B() + z;
        double maxX = block.func_149753_y() + x;
        double maxY = block.func_149669_A() + y;
        double maxZ = block.func_149693_C() + z;

        // The first argument is the icon selector (tile entity type or item metadata), not a side
        // index; this single icon textures every face.
        IIcon shinyIcon = block.func_149691_a(type, metadata);

        // When the renderer carries an override texture, that icon replaces the block's on every
        // face.
        if (renderer.func_147744_b()) {
            shinyIcon = renderer.field_147840_d;
        }

        Tessellator tessellator = Tessellator.field_78398_a;

        // Each quad maps its corners onto these UV extremes, so full faces and the diagonal show
        // the whole icon and triangles show half of it.
        double minU = shinyIcon.func_94209_e();
        double maxU = shinyIcon.func_94212_f();
        double minV = shinyIcon.func_94206_g();
        double maxV = shinyIcon.func_94210_h();

        // Every side block works the same way: type 0 emits four distinct corners, type 1 emits
        // four vertices with one corner repeated so the quad collapses into a triangle, and type 2
        // falls through with nothing drawn.
        if (renderSide[0]) {
            switch (sideType[0]) {
            case 0:
                tessellator.func_78375_b(0.0F, -1.0F, 0.0F);
                tessellator.func_78374_a(minX, minY, minZ, minU, maxV);
                tessellator.func_78374_a(maxX, minY, minZ, maxU, maxV);
                tessellator.func_78374_a(maxX, minY, maxZ, maxU, minV);
                tessellator.func_78374_a(minX, minY, maxZ, minU, minV);
                break;
            case 1:
                tessellator.func_78375_b(0.0F, -1.0F, 0.0F);
                // Down and up handle orientations 0 to 3, north and south 5, 7, 9, 11, west and
                // east 4, 6, 8, 10; a type-1 side whose orientation is not listed in its switch
                // draws nothing.
                switch (metadata) {
                case 0:
                    // For a unit box at the origin this emits (0,0,0), (1,0,1), (1,0,1), (0,0,1):
                    // the repeated corner leaves the triangle on the z ≥ x side of the x = z line
                    // that orientation 0's diagonal follows.
                    tessellator.func_78374_a(minX, minY, minZ, minU, maxV);
                    tessellator.func_78374_a(maxX, minY, maxZ, maxU, minV);
                    tessellator.func_78374_a(maxX, minY, maxZ, maxU, minV);
                    tessellator.func_78374_a(minX, minY, maxZ, minU, minV);
                    break;
                case 1:
                    tessellator.func_78374_a(minX, minY, minZ, minU, maxV);
                    tessellator.func_78374_a(maxX, minY, minZ, maxU, maxV);
                    tessellator.func_78374_a(minX, minY, maxZ, minU, minV);
                    tessellator.func_78374_a(minX, minY, maxZ, minU, minV);
                    break;
                case 2:
                    tessellator.func_78374_a(minX, minY, minZ, minU, maxV);
                    tessellator.func_78374_a(maxX, minY, minZ, maxU, maxV);
                    tessellator.func_78374_a(maxX, minY, maxZ, maxU, minV);
                    tessellator.func_78374_a(minX, minY, minZ, minU, maxV);
                    break;
                case 3:
                    tessellator.func_78374_a(maxX, minY, minZ, maxU, maxV);
                    tessellator.func_78374_a(maxX, minY, minZ, maxU, maxV);
                    tessellator.func_78374_a(maxX, minY, maxZ, maxU, minV);
                    tessellator.func_78374_a(minX, minY, maxZ, minU, minV);
                    break;
                }
                break;
            }
        }
        // Top face at maxY, emitting the bottom face's corners in reverse order to go with the
        // upward normal.
        if (renderSide[1]) {
            switch (sideType[1]) {
            case 0:
                tessellator.func_78375_b(0.0F, 1.0F, 0.0F);
                tessellator.func_78374_a(maxX, maxY, minZ, maxU, maxV);
                tessellator.func_78374_a(minX, maxY, minZ, minU, maxV);
                tessellator.func_78374_a(minX, maxY, maxZ, minU, minV);
                tessellator.func_78374_a(maxX, maxY, maxZ, maxU, minV);
                break;
            case 1:
                tessellator.func_78375_b(0.0F, 1.0F, 0.0F);
                switch (metadata) {
                case 0:
                    // Here the first and last vertices repeat, leaving the same z ≥ x half that
                    // the bottom triangle covers for orientation 0.
                    tessellator.func_78374_a(maxX, maxY, maxZ, maxU, minV);
                    tessellator.func_78374_a(minX, maxY, minZ, minU, maxV);
                    tessellator.func_78374_a(minX, maxY, maxZ, minU, minV);
                    tessellator.func_78374_a(maxX, maxY, maxZ, maxU, minV);
                    break;
                case 1:
                    tessellator.func_78374_a(maxX, maxY, minZ, maxU, maxV);
                    tessellator.func_78374_a(minX, maxY, minZ, minU, maxV);
                    tessellator.func_78374_a(minX, maxY, maxZ, minU, minV);
                    tessellator.func_78374_a(minX, maxY, maxZ, minU, minV);
                    break;
                case 2:
                    tessellator.func_78374_a(maxX, maxY, minZ, maxU, maxV);
                    tessellator.func_78374_a(minX, maxY, minZ, minU, maxV);
                    tessellator.func_78374_a(minX, maxY, minZ, minU, maxV);
                    tessellator.func_78374_a(maxX, maxY, maxZ, maxU, minV);
                    break;
                case 3:
                    tessellator.func_78374_a(maxX, maxY, minZ, maxU, maxV);
                    tessellator.func_78374_a(maxX, maxY, minZ, maxU, maxV);
                    tessellator.func_78374_a(minX, maxY, maxZ, minU, minV);
                    tessellator.func_78374_a(maxX, maxY, maxZ, maxU, minV);
                    break;
                }
                break;
            }
        }
        // North face at minZ, taking its triangle cases from orientations 5, 7, 9 and 11.
        if (renderSide[2]) {
            switch (sideType[2]) {
            case 0:
                tessellator.func_78375_b(0.0F, 0.0F, -1.0F);
                tessellator.func_78374_a(minX, maxY, minZ, maxU, minV);
                tessellator.func_78374_a(maxX, maxY, minZ, minU, minV);
                tessellator.func_78374_a(maxX, minY, minZ, minU, maxV);
                tessellator.func_78374_a(minX, minY, minZ, maxU, maxV);
                break;
            case 1:
                tessellator.func_78375_b(0.0F, 0.0F, -1.0F);
                switch (metadata) {
                case 5:
                    // For a unit box the repeated (x,y) = (1,0) corner leaves the triangle (0,1),
                    // (1,0), (0,0), the half below the x + y = 1 line along which orientation 5's
                    // diagonal runs.
                    tessellator.func_78374_a(minX, maxY, minZ, maxU, minV);
                    tessellator.func_78374_a(maxX, minY, minZ, minU, maxV);
                    tessellator.func_78374_a(maxX, minY, minZ, minU, maxV);
                    tessellator.func_78374_a(minX, minY, minZ, maxU, maxV);
                    break;
                case 7:
                    tessellator.func_78374_a(maxX, maxY, minZ, minU, minV);
                    tessellator.func_78374_a(maxX, maxY, minZ, minU, minV);
                    tessellator.func_78374_a(maxX, minY, minZ, minU, maxV);
                    tessellator.func_78374_a(minX, minY, minZ, maxU, maxV);
                    break;
                case 9:
                    tessellator.func_78374_a(minX, maxY, minZ, maxU, minV);
                    tessellator.func_78374_a(maxX, maxY, minZ, minU, minV);
                    tessellator.func_78374_a(minX, minY, minZ, maxU, maxV);
                    tessellator.func_78374_a(minX, minY, minZ, maxU, maxV);
                    break;
                case 11:
                    tessellator.func_78374_a(minX, maxY, minZ, maxU, minV);
                    tessellator.func_78374_a(maxX, maxY, minZ, minU, minV);
                    tessellator.func_78374_a(maxX, minY, minZ, minU, maxV);
                    tessellator.func_78374_a(minX, maxY, minZ, maxU, minV);
                    break;
                }
                break;
            }
        }
        // South face at maxZ, with the same triangle orientations as the north face and a +z
        // normal.
        if (renderSide[3]) {
            switch (sideType[3]) {
            case 0:
                tessellator.func_78375_b(0.0F, 0.0F, 1.0F);
                tessellator.func_78374_a(maxX, maxY, maxZ, minU, minV);
                tessellator.func_78374_a(minX, maxY, maxZ, maxU, minV);
                tessellator.func_78374_a(minX, minY, maxZ, maxU, maxV);
                tessellator.func_78374_a(maxX, minY, maxZ, minU, maxV);
                break;
            case 1:
                tessellator.func_78375_b(0.0F, 0.0F, 1.0F);
                switch (metadata) {
                case 5:
                    tessellator.func_78374_a(maxX, minY, maxZ, minU, maxV);
                    tessellator.func_78374_a(minX, maxY, maxZ, maxU, minV);
                    tessellator.func_78374_a(minX, minY, maxZ, maxU, maxV);
                    tessellator.func_78374_a(maxX, minY, maxZ, minU, maxV);
                    break;
                case 7:
                    tessellator.func_78374_a(maxX, maxY, maxZ, minU, minV);
                    tessellator.func_78374_a(maxX, maxY, maxZ, minU, minV);
                    tessellator.func_78374_a(minX, minY, maxZ, maxU, maxV);
                    tessellator.func_78374_a(maxX, minY, maxZ, minU, maxV);
                    break;
                case 9:
                    tessellator.func_78374_a(maxX, maxY, maxZ, minU, minV);
                    tessellator.func_78374_a(minX, maxY, maxZ, maxU, minV);
                    tessellator.func_78374_a(minX, minY, maxZ, maxU, maxV);
                    tessellator.func_78374_a(minX, minY, maxZ, maxU, maxV);
                    break;
                case 11:
                    tessellator.func_78374_a(maxX, maxY, maxZ, minU, minV);
                    tessellator.func_78374_a(minX, maxY, maxZ, maxU, minV);
                    tessellator.func_78374_a(minX, maxY, maxZ, maxU, minV);
                    tessellator.func_78374_a(maxX, minY, maxZ, minU, maxV);
                    break;
                }
                break;
            }
        }
        // West face at minX, taking its triangle cases from orientations 4, 6, 8 and 10.
        if (renderSide[4]) {
            switch (sideType[4]) {
            case 0:
                tessellator.func_78375_b(-1.0F, 0.0F, 0.0F);
                tessellator.func_78374_a(minX, minY, maxZ, maxU, minV);
                tessellator.func_78374_a(minX, maxY, maxZ, minU, minV);
                tessellator.func_78374_a(minX, maxY, minZ, minU, maxV);
                tessellator.func_78374_a(minX, minY, minZ, maxU, maxV);
                break;
            case 1:
                tessellator.func_78375_b(-1.0F, 0.0F, 0.0F);
                switch (metadata) {
                case 4:
                    // For a unit box this gives (z,y) corners (1,0), (1,1), (0,0) with (0,0)
                    // repeated: the z ≥ y half, bounded by the y = z line that orientation 4's
                    // diagonal follows.
                    tessellator.func_78374_a(minX, minY, maxZ, maxU, minV);
                    tessellator.func_78374_a(minX, maxY, maxZ, minU, minV);
                    tessellator.func_78374_a(minX, minY, minZ, maxU, maxV);
                    tessellator.func_78374_a(minX, minY, minZ, maxU, maxV);
                    break;
                case 6:
                    tessellator.func_78374_a(minX, minY, maxZ, maxU, minV);
                    tessellator.func_78374_a(minX, maxY, minZ, minU, maxV);
                    tessellator.func_78374_a(minX, maxY, minZ, minU, maxV);
                    tessellator.func_78374_a(minX, minY, minZ, maxU, maxV);
                    break;
                case 8:
                    tessellator.func_78374_a(minX, minY, maxZ, maxU, minV);
                    tessellator.func_78374_a(minX, maxY, maxZ, minU, minV);
                    tessellator.func_78374_a(minX, maxY, minZ, minU, maxV);
                    tessellator.func_78374_a(minX, minY, maxZ, maxU, minV);
                    break;
                case 10:
                    tessellator.func_78374_a(minX, maxY, maxZ, minU, minV);
                    tessellator.func_78374_a(minX, maxY, maxZ, minU, minV);
                    tessellator.func_78374_a(minX, maxY, minZ, minU, maxV);
                    tessellator.func_78374_a(minX, minY, minZ, maxU, maxV);
                    break;
                }
                break;
            }
        }
        // East face at maxX, sharing the west face's orientations with a +x normal.
        if (renderSide[5]) {
            switch (sideType[5]) {
            case 0:
                tessellator.func_78375_b(1.0F, 0.0F, 0.0F);
                tessellator.func_78374_a(maxX, maxY, maxZ, minU, minV);
                tessellator.func_78374_a(maxX, minY, maxZ, maxU, minV);
                tessellator.func_78374_a(maxX, minY, minZ, maxU, maxV);
                tessellator.func_78374_a(maxX, maxY, minZ, minU, maxV);
                break;
            case 1:
                tessellator.func_78375_b(1.0F, 0.0F, 0.0F);
                switch (metadata) {
                case 4:
                    tessellator.func_78374_a(maxX, maxY, maxZ, minU, minV);
                    tessellator.func_78374_a(maxX, minY, maxZ, maxU, minV);
                    tessellator.func_78374_a(maxX, minY, minZ, maxU, maxV);
                    tessellator.func_78374_a(maxX, minY, minZ, maxU, maxV);
                    break;
                case 6:
                    tessellator.func_78374_a(maxX, maxY, minZ, minU, maxV);
                    tessellator.func_78374_a(maxX, minY, maxZ, maxU, minV);
                    tessellator.func_78374_a(maxX, minY, minZ, maxU, maxV);
                    tessellator.func_78374_a(maxX, maxY, minZ, minU, maxV);
                    break;
                case 8:
                    tessellator.func_78374_a(maxX, maxY, maxZ, minU, minV);
                    tessellator.func_78374_a(maxX, minY, maxZ, maxU, minV);
                    tessellator.func_78374_a(maxX, minY, maxZ, maxU, minV);
                    tessellator.func_78374_a(maxX, maxY, minZ, minU, maxV);
                    break;
                case 10:
                    // For a unit box the repeated (y,z) = (1,1) corner leaves the triangle (1,1),
                    // (0,0), (1,0), the y ≥ z half on the y = z line that orientation 10's
                    // diagonal follows.
                    tessellator.func_78374_a(maxX, maxY, maxZ, minU, minV);
                    tessellator.func_78374_a(maxX, maxY, maxZ, minU, minV);
                    tessellator.func_78374_a(maxX, minY, minZ, maxU, maxV);
                    tessellator.func_78374_a(maxX, maxY, minZ, minU, maxV);
                    break;
                }
                break;
            }
        }
        // Mirror surface: one quad per orientation 0 to 11 joining two opposite edges of the box.
        // Its normal has two non-zero components of magnitude Values.RecipRoot2 and zero along the
        // axis the quad spans in full. Orientations 0 to 3 stand upright with zero y; 4 to 11
        // tilt, with zero x or zero z.
        if (renderShiny) {
            switch (metadata) {
            case 0:
                // this side
                tessellator.func_78375_b(Values.RecipRoot2, 0.0F, -Values.RecipRoot2);
                tessellator.func_78374_a(minX, maxY, minZ, maxU, minV);
                tessellator.func_78374_a(maxX, maxY, maxZ, minU, minV);
                tessellator.func_78374_a(maxX, minY, maxZ, minU, maxV);
                tessellator.func_78374_a(minX, minY, minZ, maxU, maxV);
                break;
            case 1:
                // other side
                tessellator.func_78375_b(Values.RecipRoot2, 0.0F, Values.RecipRoot2);
                tessellator.func_78374_a(maxX, maxY, minZ, minU, minV);
                tessellator.func_78374_a(minX, maxY, maxZ, maxU, minV);
                tessellator.func_78374_a(minX, minY, maxZ, maxU, maxV);
                tessellator.func_78374_a(maxX, minY, minZ, minU, maxV);
                break;
            case 2:
                // flipped side
                tessellator.func_78375_b(-Values.RecipRoot2, 0.0F, Values.RecipRoot2);
                tessellator.func_78374_a(maxX, maxY, maxZ, minU, minV);
                tessellator.func_78374_a(minX, maxY, minZ, maxU, minV);
                tessellator.func_78374_a(minX, minY, minZ, maxU, maxV);
                tessellator.func_78374_a(maxX, minY, maxZ, minU, maxV);
                break;
            case 3:
                // flipped other
                tessellator.func_78375_b(-Values.RecipRoot2, 0.0F, -Values.RecipRoot2);
                tessellator.func_78374_a(minX, maxY, maxZ, maxU, minV);
                tessellator.func_78374_a(maxX, maxY, minZ, minU, minV);
                tessellator.func_78374_a(maxX, minY, minZ, minU, maxV);
                tessellator.func_78374_a(minX, minY, maxZ, maxU, maxV);
                break;
            case 4:
                // lying-standing side
                tessellator.func_78375_b(0.0F, Values.RecipRoot2, -Values.RecipRoot2);
                tessellator.func_78374_a(maxX, minY, minZ, maxU, maxV);
                tessellator.func_78374_a(minX, minY, minZ, minU, maxV);
                tessellator.func_78374_a(minX, maxY, maxZ, minU, minV);
                tessellator.func_78374_a(maxX, maxY, maxZ, maxU, minV);
                break;
            case 5:
                // lying-standing other
                tessellator.func_78375_b(Values.RecipRoot2, Values.RecipRoot2, 0.0F);
                tessellator.func_78374_a(maxX, minY, minZ, maxU, maxV);
                tessellator.func_78374_a(minX, maxY, minZ, minU, maxV);
                tessellator.func_78374_a(minX, maxY, maxZ, minU, minV);
                tessellator.func_78374_a(maxX, minY, maxZ, maxU, minV);
                break;
            case 6:
                // lying-standing flipped side
                tessellator.func_78375_b(0.0F, Values.RecipRoot2, Values.RecipRoot2);
                tessellator.func_78374_a(maxX, maxY, minZ, maxU, maxV);
                tessellator.func_78374_a(minX, maxY, minZ, minU, maxV);
                tessellator.func_78374_a(minX, minY, maxZ, minU, minV);
                tessellator.func_78374_a(maxX, minY, maxZ, maxU, minV);
                break;
            case 7:
                // lying-standing flipped other
                tessellator.func_78375_b(-Values.RecipRoot2, Values.RecipRoot2, 0.0F);
                tessellator.func_78374_a(maxX, maxY, minZ, maxU, maxV);
                tessellator.func_78374_a(minX, minY, minZ, minU, maxV);
                tessellator.func_78374_a(minX, minY, maxZ, minU, minV);
                tessellator.func_78374_a(maxX, maxY, maxZ, maxU, minV);
                break;
            case 8:
                // lying-lying side
                tessellator.func_78375_b(0.0F, -Values.RecipRoot2, -Values.RecipRoot2);
                tessellator.func_78374_a(minX, maxY, minZ, minU, maxV);
                tessellator.func_78374_a(maxX, maxY, minZ, maxU, maxV);
                tessellator.func_78374_a(maxX, minY, maxZ, maxU, minV);
                tessellator.func_78374_a(minX, minY, maxZ, minU, minV);
                break;
            case 9:
                // lying-lying other
                tessellator.func_78375_b(Values.RecipRoot2, -Values.RecipRoot2, 0.0F);
                tessellator.func_78374_a(minX, minY, minZ, minU, maxV);
                tessellator.func_78374_a(maxX, maxY, minZ, maxU, maxV);
                tessellator.func_78374_a(maxX, maxY, maxZ, maxU, minV);
                tessellator.func_78374_a(minX, minY, maxZ, minU, minV);
                break;
            case 10:
                // lying-lying flipped side
                tessellator.func_78375_b(0.0F, -Values.RecipRoot2, Values.RecipRoot2);
                tessellator.func_78374_a(minX, minY, minZ, minU, maxV);
                tessellator.func_78374_a(maxX, minY, minZ, maxU, maxV);
                tessellator.func_78374_a(maxX, maxY, maxZ, maxU, minV);
                tessellator.func_78374_a(minX, maxY, maxZ, minU, minV);
                break;
            case 11:
                // lying-lying flipped other
                tessellator.func_78375_b(-Values.RecipRoot2, -Values.RecipRoot2, 0.0F);
                tessellator.func_78374_a(minX, maxY, minZ, minU, maxV);
                tessellator.func_78374_a(maxX, minY, minZ, maxU, maxV);
                tessellator.func_78374_a(maxX, minY, maxZ, maxU, minV);
                tessellator.func_78374_a(minX, maxY, maxZ, minU, minV);
                break;
            }
        }
    }

    /**
     * Returning true asks for the item form to be drawn through renderInventoryBlock rather than
     * flat.
     */
    @Override
    public boolean shouldRender3DInInventory(int modelId) {
        return true;
    }

    /**
     * Reports the static id: the value from the latest constructor call, or 0 if none has run.
     */
    @Override
    public int getRenderId() {
        return renderID;
    }
}
