/*
 * Draws a flow base block as a small square stub attached to one face of its cell, both placed in
 * the world and as an inventory item. The low three bits of metadata pick that face, with 0 to 5
 * meaning -y, +y, -z, +z, -x and +x, matching the normals used below. Both entry points funnel
 * into renderBlock, which adds normals and textured vertices to the shared tessellator. The world
 * path reads metadata, the tile entity and a neighbour check, then adds quads to a drawing its
 * caller already has open. The inventory path wraps its own matrix push, start and draw around a
 * larger version of the same shape that always includes the back face.
 */
package velviria.light.client;

import velviria.light.block.BlockFlowBase;
import velviria.light.tileentity.TileEntityFlowBase;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.util.ForgeDirection;

import org.lwjgl.opengl.GL11;

public class RendererBlockFlowBase implements ISimpleBlockRenderingHandler {

    /**
     * Static, so one value is shared by every instance: whatever id the latest constructor call
     * passed is what getRenderId reports for all of them. It stays 0 until a handler is
     * constructed.
     */
    public static int renderID = 0;

    public RendererBlockFlowBase(int id) {
        renderID = id;
    }

    /**
     * Draws the item form, where no world is available: position is the origin, the back quad is
     * always drawn, featureOverlays is 0 and the enlarged proportions are used.
     */
    @Override
    public void renderInventoryBlock(Block block, int metadata, int modelID, RenderBlocks renderer) {
        block.func_149683_g();
        final Tessellator tessellator = Tessellator.field_78398_a;
        GL11.glPushMatrix();
        // The shape is built in cell coordinates 0 to 1 from the origin, and shifting by -0.5 on
        // each axis puts the cell's centre at the origin. For example, meta 0 enlarged spans x and
        // z 0.25 to 0.75 and y 0 to 0.5, so after the shift it sits at x and z -0.25 to 0.25 and y
        // -0.5 to 0.
        GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
        // Unlike the world path, nothing has a drawing open here, so this path starts its own
        // batch and draws it after renderBlock; the pop afterwards undoes the translate.
        tessellator.func_78382_b();
        // The base icon is the block's icon for arguments (0, 0). metadata still selects the face,
        // so an item whose low three bits are 6 or 7 matches no case in renderBlock and shows
        // nothing.
        renderBlock(block, 0, 0, 0, metadata, true, 0, block.func_149691_a(0, 0), true);
        tessellator.func_78381_a();
        GL11.glPopMatrix();
    }

    @Override
    public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
        // Only metadata & 7 is used below as the face index; higher bits have no effect on
        // rendering.
        final int metadata = world.func_72805_g(x, y, z);
        block.func_149719_a(world, x, y, z);
        // The cast requires the tile entity at this position to be a TileEntityFlowBase; only its
        // feature overlay value is read, and it is passed straight through to renderBlock.
        final TileEntityFlowBase te = (TileEntityFlowBase) world.func_147438_o(x, y, z);
        final Tessellator tessellator = Tessellator.field_78398_a;
        // Tessellator state set here applies to vertices added afterwards, so it has to come
        // before renderBlock. The first value is taken from the block at this position, and the
        // colour is fixed at 1, 1, 1 for every vertex.
        tessellator.func_78380_c(block.func_149677_c(world, x, y, z));
        tessellator.func_78386_a(1.0F, 1.0F, 1.0F);
        // getOrientation turns 0 to 5 into directions whose offsets step from this cell into the
        // neighbour on the attached face; 6 and 7 give a direction with zero offsets.
        final ForgeDirection dir = ForgeDirection.getOrientation(metadata & 7);
        // The back quad is drawn only when the block's side check, called with the neighbour cell
        // in direction dir and side index meta & 7, returns true. For meta 0 at (5, 64, 5) the
        // neighbour checked is (5, 63, 5). The result returned is renderBlock's, which is true at
        // its only return.
        return renderBlock(block, x, y, z, metadata, block.func_149646_a(world, x + dir.offsetX, y + dir.offsetY, z + dir.offsetZ, metadata & 7),
                te.getFeatureOverlays(), block.func_149673_e(world, x, y, z, 0), false);
    }

    /**
     * Emits the stub in three groups: the back quad on the attached face (only when
     * renderBackside), the inner end face, and four sides joining them. The first loop draws the
     * back and end faces twice, first with base and then with the front overlay at identical
     * coordinates; the second loop does the same for the sides with the side overlay. Across the
     * face the cross-section spans offset35 to offset65. In depth it runs from the face to
     * offset30 for faces 0, 2 and 4, and from offset70 to the face for 1, 3 and 5.
     */
    private boolean renderBlock(Block block, int x, int y, int z, int meta, boolean renderBackside, int featureOverlays, IIcon base, boolean enlarge) {
        // Without enlarge the stub is 0.3 wide (0.35 to 0.65) and 0.3 deep, for example y 0 to 0.3
        // on face 0. With enlarge it is 0.5 wide (0.25 to 0.75) and 0.5 deep, because offset30 and
        // offset70 both become 0.5.
        final double offset30 = enlarge ? 0.5 : 0.3; //Base length
        final double offset35 = enlarge ? 0.25 : 0.35; //Down and short-left
        final double offset65 = enlarge ? 0.75 : 0.65; //Up and short-right
        final double offset70 = enlarge ? 0.5 : 0.7;//Short-up and short-down
        // Both casts require the block to be a BlockFlowBase; these overlays are the second layer
        // drawn over base in each loop.
        IIcon front = ((BlockFlowBase) block).getFrontOverlay();
        IIcon side = ((BlockFlowBase) block).getSideOverlay();
        IIcon icon = base;
        double minU, maxU, minV, maxV;
        // renderBlock only sets normals and adds vertices and never starts or draws, so each
        // caller must have a drawing open on this tessellator before calling it.
        final Tessellator tessellator = Tessellator.field_78398_a;
        // Pass 0 uses base and pass 1 the front overlay, so every back and end quad is emitted
        // twice, base first.
        for (int i = 0; i < 2; i++) {
            switch (i) {
                case 0: {
                    icon = base;
                }
                break;
                case 1: {
                    icon = front;
                }
                break;
            }
            // The icon's full U and V range is stretched over each quad whatever its size, so a
            // 0.3 by 0.3 face shows the whole texture.
            minU = icon.func_94209_e();
            maxU = icon.func_94212_f();
            minV = icon.func_94206_g();
            maxV = icon.func_94210_h();
            // The back quad lies on the cell boundary, at coordinate 0 or 1 on the face's axis,
            // with its normal pointing out of the cell. For face 0 it is the square x and z 0.35
            // to 0.65 at y = 0, facing -y.
            if (renderBackside) {
                switch (meta & 7) {
                    case 0: {
                        // Each normal is set just before the four vertices it belongs to; the next
                        // quad sets its own.
                        tessellator.func_78375_b(0.0F, -1.0F, 0.0F);
                        // The vertices step +x then +z, which winds counter-clockwise seen from
                        // below, matching the -y normal. Each x, z corner gets the same U and V as
                        // the corresponding corner of the end face at y = offset30, so both layers
                        // line up.
                        tessellator.func_78374_a(x + offset35, y + 0, z + offset35, maxU, minV);
                        tessellator.func_78374_a(x + offset65, y + 0, z + offset35, minU, minV);
                        tessellator.func_78374_a(x + offset65, y + 0, z + offset65, minU, maxV);
                        tessellator.func_78374_a(x + offset35, y + 0, z + offset65, maxU, maxV);
                    }
                    break;
                    case 1: {
                        tessellator.func_78375_b(0.0F, 1.0F, 0.0F);
                        tessellator.func_78374_a(x + offset35, y + 1, z + offset65, maxU, minV);
                        tessellator.func_78374_a(x + offset65, y + 1, z + offset65, minU, minV);
                        tessellator.func_78374_a(x + offset65, y + 1, z + offset35, minU, maxV);
                        tessellator.func_78374_a(x + offset35, y + 1, z + offset35, maxU, maxV);
                    }
                    break;
                    case 2: {
                        tessellator.func_78375_b(0.0F, 0.0F, -1.0F);
                        tessellator.func_78374_a(x + offset35, y + offset65, z + 0, maxU, minV);
                        tessellator.func_78374_a(x + offset65, y + offset65, z + 0, minU, minV);
                        tessellator.func_78374_a(x + offset65, y + offset35, z + 0, minU, maxV);
                        tessellator.func_78374_a(x + offset35, y + offset35, z + 0, maxU, maxV);
                    }
                    break;
                    case 3: {
                        tessellator.func_78375_b(0.0F, 0.0F, 1.0F);
                        tessellator.func_78374_a(x + offset35, y + offset35, z + 1, maxU, minV);
                        tessellator.func_78374_a(x + offset65, y + offset35, z + 1, minU, minV);
                        tessellator.func_78374_a(x + offset65, y + offset65, z + 1, minU, maxV);
                        tessellator.func_78374_a(x + offset35, y + offset65, z + 1, maxU, maxV);
                    }
                    break;
                    case 4: {
                        tessellator.func_78375_b(-1.0F, 0.0F, 0.0F);
                        tessellator.func_78374_a(x + 0, y + offset35, z + offset35, maxU, minV);
                        tessellator.func_78374_a(x + 0, y + offset35, z + offset65, minU, minV);
                        tessellator.func_78374_a(x + 0, y + offset65, z + offset65, minU, maxV);
                        tessellator.func_78374_a(x + 0, y + offset65, z + offset35, maxU, maxV);
                    }
                    break;
                    case 5: {
                        tessellator.func_78375_b(1.0F, 0.0F, 0.0F);
                        tessellator.func_78374_a(x + 1, y + offset35, z + offset65, maxU, minV);
                        tessellator.func_78374_a(x + 1, y + offset35, z + offset35, minU, minV);
                        tessellator.func_78374_a(x + 1, y + offset65, z + offset35, minU, maxV);
                        tessellator.func_78374_a(x + 1, y + offset65, z + offset65, maxU, maxV);
                    }
                    break;
                }
            }
            // The end face is always drawn. It is parallel to the back quad but set offset30 or
            // offset70 into the cell with the opposite normal, so it faces the cell's middle; for
            // face 0 without enlarge it is the square at y = 0.3 facing +y.
            switch (meta & 7) {
                case 0: {
                    tessellator.func_78375_b(0.0F, 1.0F, 0.0F);
                    // These vertices go -x then +z, the reverse of the back quad's order, so they
                    // wind counter-clockwise seen from above to match the +y normal.
                    tessellator.func_78374_a(x + offset65, y + offset30, z + offset35, minU, minV);
                    tessellator.func_78374_a(x + offset35, y + offset30, z + offset35, maxU, minV);
                    tessellator.func_78374_a(x + offset35, y + offset30, z + offset65, maxU, maxV);
                    tessellator.func_78374_a(x + offset65, y + offset30, z + offset65, minU, maxV);
                }
                break;
                case 1: {
                    tessellator.func_78375_b(0.0F, -1.0F, 0.0F);
                    tessellator.func_78374_a(x + offset65, y + offset70, z + offset65, minU, minV);
                    tessellator.func_78374_a(x + offset35, y + offset70, z + offset65, maxU, minV);
                    tessellator.func_78374_a(x + offset35, y + offset70, z + offset35, maxU, maxV);
                    tessellator.func_78374_a(x + offset65, y + offset70, z + offset35, minU, maxV);
                }
                break;
                case 2: {
                    // For face 2 the end face sits at z = offset30 facing +z, toward the cell
                    // centre and opposite the back quad at z = 0.
                    tessellator.func_78375_b(0.0F, 0.0F, 1.0F);
                    tessellator.func_78374_a(x + offset65, y + offset65, z + offset30, minU, minV);
                    tessellator.func_78374_a(x + offset35, y + offset65, z + offset30, maxU, minV);
                    tessellator.func_78374_a(x + offset35, y + offset35, z + offset30, maxU, maxV);
                    tessellator.func_78374_a(x + offset65, y + offset35, z + offset30, minU, maxV);
                }
                break;
                case 3: {
                    tessellator.func_78375_b(0.0F, 0.0F, -1.0F);
                    tessellator.func_78374_a(x + offset65, y + offset35, z + offset70, minU, minV);
                    tessellator.func_78374_a(x + offset35, y + offset35, z + offset70, maxU, minV);
                    tessellator.func_78374_a(x + offset35, y + offset65, z + offset70, maxU, maxV);
                    tessellator.func_78374_a(x + offset65, y + offset65, z + offset70, minU, maxV);
                }
                break;
                case 4: {
                    tessellator.func_78375_b(1.0F, 0.0F, 0.0F);
                    tessellator.func_78374_a(x + offset30, y + offset35, z + offset65, minU, minV);
                    tessellator.func_78374_a(x + offset30, y + offset35, z + offset35, maxU, minV);
                    tessellator.func_78374_a(x + offset30, y + offset65, z + offset35, maxU, maxV);
                    tessellator.func_78374_a(x + offset30, y + offset65, z + offset65, minU, maxV);
                }
                break;
                case 5: {
                    tessellator.func_78375_b(-1.0F, 0.0F, 0.0F);
                    tessellator.func_78374_a(x + offset70, y + offset35, z + offset35, minU, minV);
                    tessellator.func_78374_a(x + offset70, y + offset35, z + offset65, maxU, minV);
                    tessellator.func_78374_a(x + offset70, y + offset65, z + offset65, maxU, maxV);
                    tessellator.func_78374_a(x + offset70, y + offset65, z + offset35, minU, maxV);
                }
                break;
            }
        }
        // Draws the four sides, first with base and then with the side overlay at identical
        // coordinates.
        for (int i = 0; i < 2; i++) {
            if (i <= 1 || (featureOverlays & (1 << (i - 2))) != 0) {
                switch (i) {
                    case 0: {
                        icon = base;
                    }
                    break;
                    case 1: {
                        icon = side;
                    }
                    break;
                }
                minU = icon.func_94209_e();
                maxU = icon.func_94212_f();
                minV = icon.func_94206_g();
                maxV = icon.func_94210_h();
                // Each side runs along the face's axis from the face (0 or 1) to the end face's
                // depth and lies at offset35 or offset65 on one of the other axes, with its normal
                // pointing away from the stub's centre. For face 0 the sides stand at x = 0.35
                // (-x), x = 0.65 (+x), z = 0.65 (+z) and z = 0.35 (-z), each 0 to 0.3 tall.
                switch (meta & 7) {
                    case 0: {
                        tessellator.func_78375_b(-1.0F, 0.0F, 0.0F);
                        // V runs from minV at the attached face to maxV at the end face's depth,
                        // here minV at y = 0 and maxV at y = 0.3, so the texture's V direction
                        // follows the stub's length.
                        tessellator.func_78374_a(x + offset35, y + offset30, z + offset35, maxU, maxV);
                        tessellator.func_78374_a(x + offset35, y + 0, z + offset35, maxU, minV);
                        tessellator.func_78374_a(x + offset35, y + 0, z + offset65, minU, minV);
                        tessellator.func_78374_a(x + offset35, y + offset30, z + offset65, minU, maxV);
                        tessellator.func_78375_b(1.0F, 0.0F, 0.0F);
                        tessellator.func_78374_a(x + offset65, y + 0, z + offset35, minU, minV);
                        tessellator.func_78374_a(x + offset65, y + offset30, z + offset35, minU, maxV);
                        tessellator.func_78374_a(x + offset65, y + offset30, z + offset65, maxU, maxV);
                        tessellator.func_78374_a(x + offset65, y + 0, z + offset65, maxU, minV);
                        tessellator.func_78375_b(0.0F, 0.0F, 1.0F);
                        tessellator.func_78374_a(x + offset65, y + 0, z + offset65, minU, minV);
                        tessellator.func_78374_a(x + offset65, y + offset30, z + offset65, minU, maxV);
                        tessellator.func_78374_a(x + offset35, y + offset30, z + offset65, maxU, maxV);
                        tessellator.func_78374_a(x + offset35, y + 0, z + offset65, maxU, minV);
                        tessellator.func_78375_b(0.0F, 0.0F, -1.0F);
                        tessellator.func_78374_a(x + offset65, y + offset30, z + offset35, maxU, maxV);
                        tessellator.func_78374_a(x + offset65, y + 0, z + offset35, maxU, minV);
                        tessellator.func_78374_a(x + offset35, y + 0, z + offset35, minU, minV);
                        tessellator.func_78374_a(x + offset35, y + offset30, z + offset35, minU, maxV);
                    }
                    break;
                    case 1: {
                        // For face 1 the sides span y = offset70 to 1; V still starts at minV on
                        // the attached face, here y = 1, and reaches maxV at y = offset70.
                        tessellator.func_78375_b(-1.0F, 0.0F, 0.0F);
                        tessellator.func_78374_a(x + offset35, y + offset70, z + offset65, maxU, maxV);
                        tessellator.func_78374_a(x + offset35, y + 1, z + offset65, maxU, minV);
                        tessellator.func_78374_a(x + offset35, y + 1, z + offset35, minU, minV);
                        tessellator.func_78374_a(x + offset35, y + offset70, z + offset35, minU, maxV);
                        tessellator.func_78375_b(1.0F, 0.0F, 0.0F);
                        tessellator.func_78374_a(x + offset65, y + 1, z + offset65, minU, minV);
                        tessellator.func_78374_a(x + offset65, y + offset70, z + offset65, minU, maxV);
                        tessellator.func_78374_a(x + offset65, y + offset70, z + offset35, maxU, maxV);
                        tessellator.func_78374_a(x + offset65, y + 1, z + offset35, maxU, minV);
                        tessellator.func_78375_b(0.0F, 0.0F, -1.0F);
                        tessellator.func_78374_a(x + offset65, y + 1, z + offset35, minU, minV);
                        tessellator.func_78374_a(x + offset65, y + offset70, z + offset35, minU, maxV);
                        tessellator.func_78374_a(x + offset35, y + offset70, z + offset35, maxU, maxV);
                        tessellator.func_78374_a(x + offset35, y + 1, z + offset35, maxU, minV);
                        tessellator.func_78375_b(0.0F, 0.0F, 1.0F);
                        tessellator.func_78374_a(x + offset65, y + offset70, z + offset65, maxU, maxV);
                        tessellator.func_78374_a(x + offset65, y + 1, z + offset65, maxU, minV);
                        tessellator.func_78374_a(x + offset35, y + 1, z + offset65, minU, minV);
                        tessellator.func_78374_a(x + offset35, y + offset70, z + offset65, minU, maxV);
                    }
                    break;
                    case 2: {
                        // For face 2 the stub's length is along z from 0 to offset30, so the side
                        // normals are ±x and ±y instead of ±x and ±z.
                        tessellator.func_78375_b(-1.0F, 0.0F, 0.0F);
                        tessellator.func_78374_a(x + offset35, y + offset65, z + offset30, maxU, maxV);
                        tessellator.func_78374_a(x + offset35, y + offset65, z + 0, maxU, minV);
                        tessellator.func_78374_a(x + offset35, y + offset35, z + 0, minU, minV);
                        tessellator.func_78374_a(x + offset35, y + offset35, z + offset30, minU, maxV);
                        tessellator.func_78375_b(1.0F, 0.0F, 0.0F);
                        tessellator.func_78374_a(x + offset65, y + offset65, z + 0, minU, minV);
                        tessellator.func_78374_a(x + offset65, y + offset65, z + offset30, minU, maxV);
                        tessellator.func_78374_a(x + offset65, y + offset35, z + offset30, maxU, maxV);
                        tessellator.func_78374_a(x + offset65, y + offset35, z + 0, maxU, minV);
                        tessellator.func_78375_b(0.0F, -1.0F, 0.0F);
                        tessellator.func_78374_a(x + offset65, y + offset35, z + 0, minU, minV);
                        tessellator.func_78374_a(x + offset65, y + offset35, z + offset30, minU, maxV);
                        tessellator.func_78374_a(x + offset35, y + offset35, z + offset30, maxU, maxV);
                        tessellator.func_78374_a(x + offset35, y + offset35, z + 0, maxU, minV);
                        tessellator.func_78375_b(0.0F, 1.0F, 0.0F);
                        tessellator.func_78374_a(x + offset65, y + offset65, z + offset30, maxU, maxV);
                        tessellator.func_78374_a(x + offset65, y + offset65, z + 0, maxU, minV);
                        tessellator.func_78374_a(x + offset35, y + offset65, z + 0, minU, minV);
                        tessellator.func_78374_a(x + offset35, y + offset65, z + offset30, minU, maxV);
                    }
                    break;
                    case 3: {
                        tessellator.func_78375_b(-1.0F, 0.0F, 0.0F);
                        tessellator.func_78374_a(x + offset35, y + offset35, z + offset70, maxU, maxV);
                        tessellator.func_78374_a(x + offset35, y + offset35, z + 1, maxU, minV);
                        tessellator.func_78374_a(x + offset35, y + offset65, z + 1, minU, minV);
                        tessellator.func_78374_a(x + offset35, y + offset65, z + offset70, minU, maxV);
                        tessellator.func_78375_b(1.0F, 0.0F, 0.0F);
                        tessellator.func_78374_a(x + offset65, y + offset35, z + 1, minU, minV);
                        tessellator.func_78374_a(x + offset65, y + offset35, z + offset70, minU, maxV);
                        tessellator.func_78374_a(x + offset65, y + offset65, z + offset70, maxU, maxV);
                        tessellator.func_78374_a(x + offset65, y + offset65, z + 1, maxU, minV);
                        tessellator.func_78375_b(0.0F, 1.0F, 0.0F);
                        tessellator.func_78374_a(x + offset65, y + offset65, z + 1, minU, minV);
                        tessellator.func_78374_a(x + offset65, y + offset65, z + offset70, minU, maxV);
                        tessellator.func_78374_a(x + offset35, y + offset65, z + offset70, maxU, maxV);
                        tessellator.func_78374_a(x + offset35, y + offset65, z + 1, maxU, minV);
                        tessellator.func_78375_b(0.0F, -1.0F, 0.0F);
                        tessellator.func_78374_a(x + offset65, y + offset35, z + offset70, maxU, maxV);
                        tessellator.func_78374_a(x + offset65, y + offset35, z + 1, maxU, minV);
                        tessellator.func_78374_a(x + offset35, y + offset35, z + 1, minU, minV);
                        tessellator.func_78374_a(x + offset35, y + offset35, z + offset70, minU, maxV);
                    }
                    break;
                    case 4: {
                        // For face 4 the sides sit at z or y = offset35 or offset65 and run along
                        // x from 0 to offset30, so the normals are ±z and ±y.
                        tessellator.func_78375_b(0.0F, 0.0F, -1.0F);
                        tessellator.func_78374_a(x + offset30, y + offset35, z + offset35, maxU, maxV);
                        tessellator.func_78374_a(x + 0, y + offset35, z + offset35, maxU, minV);
                        tessellator.func_78374_a(x + 0, y + offset65, z + offset35, minU, minV);
                        tessellator.func_78374_a(x + offset30, y + offset65, z + offset35, minU, maxV);
                        tessellator.func_78375_b(0.0F, 0.0F, 1.0F);
                        tessellator.func_78374_a(x + 0, y + offset35, z + offset65, minU, minV);
                        tessellator.func_78374_a(x + offset30, y + offset35, z + offset65, minU, maxV);
                        tessellator.func_78374_a(x + offset30, y + offset65, z + offset65, maxU, maxV);
                        tessellator.func_78374_a(x + 0, y + offset65, z + offset65, maxU, minV);
                        tessellator.func_78375_b(0.0F, 1.0F, 0.0F);
                        tessellator.func_78374_a(x + 0, y + offset65, z + offset65, minU, minV);
                        tessellator.func_78374_a(x + offset30, y + offset65, z + offset65, minU, maxV);
                        tessellator.func_78374_a(x + offset30, y + offset65, z + offset35, maxU, maxV);
                        tessellator.func_78374_a(x + 0, y + offset65, z + offset35, maxU, minV);
                        tessellator.func_78375_b(0.0F, -1.0F, 0.0F);
                        tessellator.func_78374_a(x + offset30, y + offset35, z + offset65, maxU, maxV);
                        tessellator.func_78374_a(x + 0, y + offset35, z + offset65, maxU, minV);
                        tessellator.func_78374_a(x + 0, y + offset35, z + offset35, minU, minV);
                        tessellator.func_78374_a(x + offset30, y + offset35, z + offset35, minU, maxV);
                    }
                    break;
                    case 5: {
                        // For face 5 the same four sides run along x from offset70 to 1, with minV
                        // at x = 1 on the attached face.
                        tessellator.func_78375_b(0.0F, 0.0F, 1.0F);
                        tessellator.func_78374_a(x + offset70, y + offset35, z + offset65, maxU, maxV);
                        tessellator.func_78374_a(x + 1, y + offset35, z + offset65, maxU, minV);
                        tessellator.func_78374_a(x + 1, y + offset65, z + offset65, minU, minV);
                        tessellator.func_78374_a(x + offset70, y + offset65, z + offset65, minU, maxV);
                        tessellator.func_78375_b(0.0F, 0.0F, -1.0F);
                        tessellator.func_78374_a(x + 1, y + offset35, z + offset35, minU, minV);
                        tessellator.func_78374_a(x + offset70, y + offset35, z + offset35, minU, maxV);
                        tessellator.func_78374_a(x + offset70, y + offset65, z + offset35, maxU, maxV);
                        tessellator.func_78374_a(x + 1, y + offset65, z + offset35, maxU, minV);
                        tessellator.func_78375_b(0.0F, 1.0F, 0.0F);
                        tessellator.func_78374_a(x + 1, y + offset65, z + offset35, minU, minV);
                        tessellator.func_78374_a(x + offset70, y + offset65, z + offset35, minU, maxV);
                        tessellator.func_78374_a(x + offset70, y + offset65, z + offset65, maxU, maxV);
                        tessellator.func_78374_a(x + 1, y + offset65, z + offset65, maxU, minV);
                        tessellator.func_78375_b(0.0F, -1.0F, 0.0F);
                        tessellator.func_78374_a(x + offset70, y + offset35, z + offset35, maxU, maxV);
                        tessellator.func_78374_a(x + 1, y + offset35, z + offset35, maxU, minV);
                        tessellator.func_78374_a(x + 1, y + offset35, z + offset65, minU, minV);
                        tessellator.func_78374_a(x + offset70, y + offset35, z + offset65, minU, maxV);
                    }
                    break;
                }
            }
        }
        // Returned for every metadata, including 6 and 7, where no case matches and nothing is
        // emitted.
        return true;
    }

    @Override
    public boolean shouldRender3DInInventory(int modelId) {
        // true makes the inventory path draw the 3D shape through renderInventoryBlock.
        return true;
    }

    @Override
    public int getRenderId() {
        // Every instance returns the shared static value, which comes from the latest constructor
        // call, or 0 if none ran.
        return renderID;
    }
}
