/*
 * Draws a block as a box-shaped core wrapped by three rectangular coil rings, both as an inventory
 * item and as a placed block, through Forge's simple block rendering handler interface.
 * renderInventoryBlock and renderWorldBlock each prepare the tessellator. Each then hands the
 * block, its position, its metadata and a six-entry side array to renderAmplifierBlock, which
 * emits all the geometry. What is emitted depends on Forge's current world render pass: pass 1
 * gives the core, pass 0 gives the coils, and pass -1 gives both. Two metadata bits choose the
 * axis the rings loop around, and the constructor's id is kept in a static field that getRenderId
 * returns.
 */
package velviria.light.client;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.common.util.ForgeDirection;

import org.lwjgl.opengl.GL11;

public class RendererBlockLaserAmplifier2 implements ISimpleBlockRenderingHandler {
    /**
     * Static, so it is shared by every instance: each constructor call overwrites it, and
     * getRenderId on any instance reports the id from the most recent construction. It stays 0
     * until an instance is built.
     */
    public static int renderID = 0;
    public RendererBlockLaserAmplifier2(int id) {
        renderID = id;
    }
    /**
     * Builds the inventory model around the origin. The translate by -0.5 on each axis moves a box
     * spanning 0 to 1 so that it spans -0.5 to 0.5, centring it on whatever point the caller has
     * set up. The GL push and pop keep that translate from affecting later drawing. func_78382_b
     * and func_78381_a are called just before and just after renderAmplifierBlock, so every vertex
     * call it makes falls between them; keep them paired around it.
     */
    @Override
    public void renderInventoryBlock(Block block, int metadata, int modelID, RenderBlocks renderer) {
        block.func_149683_g();
        Tessellator tessellator = Tessellator.field_78398_a;
        renderer.func_147775_a(block);
        GL11.glPushMatrix();
        GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
        tessellator.func_78382_b();
        // Position 0, 0, 0 leaves the bounds read from the block unshifted, and all six side flags
        // are true because there is no world to ask about neighbours.
        renderAmplifierBlock(block, 0, 0, 0, metadata, new boolean[] {true, true, true, true, true, true}, renderer);
        tessellator.func_78381_a();
        GL11.glPopMatrix();
    }
    /**
     * Renders one placed block at x, y, z and always returns true, whatever was emitted. Even a
     * render pass other than -1, 0 or 1, which emits nothing, still returns true.
     * block.func_149719_a receives the world and position, and renderer.func_147775_a(block) is
     * called, before any geometry is emitted. The tessellator is then given the value
     * block.func_149677_c returns for this position, plus three 1F arguments to func_78386_a.
     */
    @Override
    public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
        block.func_149719_a(world, x, y, z);
        renderer.func_147775_a(block);
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78380_c(block.func_149677_c(world, x, y, z));
        tessellator.func_78386_a(1F, 1F, 1F);
        // One flag per side index 0-5, asked of the neighbour on that side.
        boolean[] renderSide = new boolean[6];
        for(int i = 0; i < renderSide.length; i++) {
            // getOrientation maps 0 to 5 to DOWN, UP, NORTH, SOUTH, WEST and EAST. For example, i
            // = 1 gives UP with offset (0, 1, 0), so the position at y + 1 is checked with side
            // index 1.
            ForgeDirection dir = ForgeDirection.getOrientation(i);
            renderSide[i] = block.func_149646_a(world, x + dir.offsetX, y + dir.offsetY, z + dir.offsetZ, i);
        }
        // Metadata comes from the world at this position, so the axis bits tested in
        // renderAmplifierBlock reflect the placed block's stored value.
        renderAmplifierBlock(block, x, y, z, world.func_72805_g(x, y, z), renderSide, renderer);
        return true;
    }
    /**
     * Emits the quads for one block, choosing its parts by the current Forge render pass. Each
     * quad is a func_78375_b call with an axis-aligned unit vector pointing the way the quad
     * faces, followed by four func_78374_a calls taking x, y, z, u and v. The order of each four
     * sets the quad's winding, so reordering them flips the quad. It neither starts nor finishes
     * the tessellator; callers do that around it, as renderInventoryBlock does.
     */
    private void renderAmplifierBlock(Block block, int x, int y, int z, int metadata, boolean[] renderSide, RenderBlocks renderer) {
        // Bounds are the block's own box shifted to the given position. For a box spanning 0 to 1
        // at (10, 64, -3), they give minX 10, maxX 11, minY 64, maxY 65, minZ -3 and maxZ -2.
        double minX = block.func_149704_x() + x;
        double minY = block.func_149665_z() + y;
        double minZ = block.func_149706_B() + z;
        double maxX = block.func_149753_y() + x;
        double maxY = block.func_149669_A() + y;
        double maxZ = block.func_149693_C() + z;
        double minU, maxU, minV, maxV, mid2U, mid3U, mid1V, mid2V, mid3V, mid4V;
        // coilSize is how far the coil rings stand out past the core box, and coilSpace is how far
        // their inner walls sit off it, so each ring wall is 0.05 - 0.001 = 0.049 thick. coilSpace
        // keeps the inner walls out of the same planes as the core's own faces.
        double coilSize = 0.05D;
        double coilSpace = 0.001D;
        Tessellator tessellator = Tessellator.field_78398_a;
        // Pass -1 (inventory) draws the shiny core and then falls through to the coils
        switch(ForgeHooksClient.getWorldRenderPass()) {
            // Any pass value other than -1, 0 or 1 matches no case, so nothing at all is emitted
            // for it.
            case -1:
            case 1: {
                // The icon for side 0 at this metadata skins the core. When
                // renderer.func_147744_b() is true, renderer.field_147840_d replaces it, and the
                // coil branch applies the same swap.
                IIcon shinyIcon = block.func_149691_a(0, metadata);
                if(renderer.func_147744_b()) {
                    shinyIcon = renderer.field_147840_d;
                }
                minU = shinyIcon.func_94209_e();
                maxU = shinyIcon.func_94212_f();
                minV = shinyIcon.func_94206_g();
                maxV = shinyIcon.func_94210_h();
                // Six core faces, in the order -Z, +Z, -Y, +Y, -X, +X, each covering a whole face
                // of the box with the icon's full u and v range. On each face, u follows one edge
                // and v the other. On the Z faces, u changes with y and v with x: on -Z, corner
                // (minX, maxY) takes (minU, minV), (maxX, maxY) takes (minU, maxV) and (maxX,
                // minY) takes (maxU, maxV).
                tessellator.func_78375_b(0F, 0F, -1F);
                tessellator.func_78374_a(minX, maxY, minZ, minU, minV);
                tessellator.func_78374_a(maxX, maxY, minZ, minU, maxV);
                tessellator.func_78374_a(maxX, minY, minZ, maxU, maxV);
                tessellator.func_78374_a(minX, minY, minZ, maxU, minV);
                tessellator.func_78375_b(0F, 0F, 1F);
                tessellator.func_78374_a(minX, minY, maxZ, minU, minV);
                tessellator.func_78374_a(maxX, minY, maxZ, minU, maxV);
                tessellator.func_78374_a(maxX, maxY, maxZ, maxU, maxV);
                tessellator.func_78374_a(minX, maxY, maxZ, maxU, minV);
                tessellator.func_78375_b(0F, -1F, 0F);
                tessellator.func_78374_a(minX, minY, minZ, minU, minV);
                tessellator.func_78374_a(maxX, minY, minZ, minU, maxV);
                tessellator.func_78374_a(maxX, minY, maxZ, maxU, maxV);
                tessellator.func_78374_a(minX, minY, maxZ, maxU, minV);
                tessellator.func_78375_b(0F, 1F, 0F);
                tessellator.func_78374_a(minX, maxY, maxZ, minU, minV);
                tessellator.func_78374_a(maxX, maxY, maxZ, minU, maxV);
                tessellator.func_78374_a(maxX, maxY, minZ, maxU, maxV);
                tessellator.func_78374_a(minX, maxY, minZ, maxU, minV);
                tessellator.func_78375_b(-1F, 0F, 0F);
                tessellator.func_78374_a(minX, minY, maxZ, minU, minV);
                tessellator.func_78374_a(minX, maxY, maxZ, minU, maxV);
                tessellator.func_78374_a(minX, maxY, minZ, maxU, maxV);
                tessellator.func_78374_a(minX, minY, minZ, maxU, minV);
                tessellator.func_78375_b(1F, 0F, 0F);
                tessellator.func_78374_a(maxX, minY, minZ, minU, minV);
                tessellator.func_78374_a(maxX, maxY, minZ, minU, maxV);
                tessellator.func_78374_a(maxX, maxY, maxZ, maxU, maxV);
                tessellator.func_78374_a(maxX, minY, maxZ, maxU, minV);
                // Only pass -1 continues into case 0. Pass 1 stops here and never draws the coils,
                // while pass 0 enters at case 0 and never draws the core. Removing this check
                // would make pass 1 draw the coils as well.
                if(ForgeHooksClient.getWorldRenderPass() != -1) break;
            }
            case 0: {
                // Coils use the icon for side 1, with the same func_147744_b override as the core.
                IIcon sideIcon = block.func_149691_a(1, metadata);
                if(renderer.func_147744_b()) {
                    sideIcon = renderer.field_147840_d;
                }
                minU = sideIcon.func_94209_e();
                maxU = sideIcon.func_94212_f();
                minV = sideIcon.func_94206_g();
                maxV = sideIcon.func_94210_h();
                // mid2U and mid3U bound every coil strip across its width: mid3U sits at the base
                // + 0.1 edge and mid2U at the base + 0.2 edge. Outer walls stretch v from minV to
                // maxV along their length, and inner walls use mid1V to mid4V instead. The ring
                // edge quads run u from a strip bound out to minU on the + side or maxU on the -
                // side.
                mid2U = sideIcon.func_94214_a(4D);
                mid3U = sideIcon.func_94214_a(12D);
                mid1V = sideIcon.func_94207_b(2D);
                mid2V = sideIcon.func_94207_b(4D);
                mid3V = sideIcon.func_94207_b(12D);
                mid4V = sideIcon.func_94207_b(14D);
                // Metadata bits 2-3 select the axis the coils are wound around
                switch(metadata & 0xC) {
                    // Value 4 loops the rings around the x axis, 8 around the y axis and 0 around
                    // the z axis. Other metadata bits do not affect the choice; for example,
                    // metadata 5 & 0xC is 4. Metadata with both bits set gives 12, which matches
                    // no case, so no coils are drawn.
                    case 4: {
                        // Three rings with baseX at minX, minX + 0.3 and minX + 0.6, each spanning
                        // baseX + 0.1 to baseX + 0.2. For a box from 0 to 1, that is x bands
                        // 0.1-0.2, 0.4-0.5 and 0.7-0.8. The spacing is fixed in block units and
                        // does not scale with the box width.
                        for(int i = 0; i < 3; i++) {
                            double baseX = minX + 0.3D * i;
                            // Outer walls are four quads at coilSize outside the -Z, +Z, -Y and +Y
                            // faces of the box. Each reaches coilSize past the box at both ends,
                            // so adjacent walls meet at the ring's outer corners; here u spans the
                            // band width and v the wall length.
                            tessellator.func_78375_b(0F, 0F, -1F);
                            tessellator.func_78374_a(baseX + 0.1D, minY - coilSize, minZ - coilSize, mid3U, maxV);
                            tessellator.func_78374_a(baseX + 0.1D, maxY + coilSize, minZ - coilSize, mid3U, minV);
                            tessellator.func_78374_a(baseX + 0.2D, maxY + coilSize, minZ - coilSize, mid2U, minV);
                            tessellator.func_78374_a(baseX + 0.2D, minY - coilSize, minZ - coilSize, mid2U, maxV);
                            tessellator.func_78375_b(0F, 0F, 1F);
                            tessellator.func_78374_a(baseX + 0.1D, maxY + coilSize, maxZ + coilSize, mid3U, maxV);
                            tessellator.func_78374_a(baseX + 0.1D, minY - coilSize, maxZ + coilSize, mid3U, minV);
                            tessellator.func_78374_a(baseX + 0.2D, minY - coilSize, maxZ + coilSize, mid2U, minV);
                            tessellator.func_78374_a(baseX + 0.2D, maxY + coilSize, maxZ + coilSize, mid2U, maxV);
                            tessellator.func_78375_b(0F, -1F, 0F);
                            tessellator.func_78374_a(baseX + 0.1D, minY - coilSize, maxZ + coilSize, mid3U, maxV);
                            tessellator.func_78374_a(baseX + 0.1D, minY - coilSize, minZ - coilSize, mid3U, minV);
                            tessellator.func_78374_a(baseX + 0.2D, minY - coilSize, minZ - coilSize, mid2U, minV);
                            tessellator.func_78374_a(baseX + 0.2D, minY - coilSize, maxZ + coilSize, mid2U, maxV);
                            tessellator.func_78375_b(0F, 1F, 0F);
                            tessellator.func_78374_a(baseX + 0.1D, maxY + coilSize, minZ - coilSize, mid3U, maxV);
                            tessellator.func_78374_a(baseX + 0.1D, maxY + coilSize, maxZ + coilSize, mid3U, minV);
                            tessellator.func_78374_a(baseX + 0.2D, maxY + coilSize, maxZ + coilSize, mid2U, minV);
                            tessellator.func_78374_a(baseX + 0.2D, maxY + coilSize, minZ - coilSize, mid2U, maxV);
                            // Inner walls repeat the same four sides at only coilSpace outside the
                            // box. Each normal is flipped to point back toward the core, and each
                            // vertex order is reversed to match.
                            tessellator.func_78375_b(0F, 0F, 1F);
                            tessellator.func_78374_a(baseX + 0.1D, maxY + coilSpace, minZ - coilSpace, mid3U, mid1V);
                            tessellator.func_78374_a(baseX + 0.1D, minY - coilSpace, minZ - coilSpace, mid3U, mid4V);
                            tessellator.func_78374_a(baseX + 0.2D, minY - coilSpace, minZ - coilSpace, mid2U, mid4V);
                            tessellator.func_78374_a(baseX + 0.2D, maxY + coilSpace, minZ - coilSpace, mid2U, mid1V);
                            tessellator.func_78375_b(0F, 0F, -1F);
                            tessellator.func_78374_a(baseX + 0.1D, minY - coilSpace, maxZ + coilSpace, mid3U, mid1V);
                            tessellator.func_78374_a(baseX + 0.1D, maxY + coilSpace, maxZ + coilSpace, mid3U, mid4V);
                            tessellator.func_78374_a(baseX + 0.2D, maxY + coilSpace, maxZ + coilSpace, mid2U, mid4V);
                            tessellator.func_78374_a(baseX + 0.2D, minY - coilSpace, maxZ + coilSpace, mid2U, mid1V);
                            tessellator.func_78375_b(0F, 1F, 0F);
                            tessellator.func_78374_a(baseX + 0.1D, minY - coilSpace, minZ - coilSpace, mid3U, mid1V);
                            tessellator.func_78374_a(baseX + 0.1D, minY - coilSpace, maxZ + coilSpace, mid3U, mid4V);
                            tessellator.func_78374_a(baseX + 0.2D, minY - coilSpace, maxZ + coilSpace, mid2U, mid4V);
                            tessellator.func_78374_a(baseX + 0.2D, minY - coilSpace, minZ - coilSpace, mid2U, mid1V);
                            tessellator.func_78375_b(0F, -1F, 0F);
                            tessellator.func_78374_a(baseX + 0.1D, maxY + coilSpace, maxZ + coilSpace, mid3U, mid1V);
                            tessellator.func_78374_a(baseX + 0.1D, maxY + coilSpace, minZ - coilSpace, mid3U, mid4V);
                            tessellator.func_78374_a(baseX + 0.2D, maxY + coilSpace, minZ - coilSpace, mid2U, mid4V);
                            tessellator.func_78374_a(baseX + 0.2D, maxY + coilSpace, maxZ + coilSpace, mid2U, mid1V);
                            // The ring edge on the +X side, at baseX + 0.2, closes the gap between
                            // inner and outer walls with four quads that tile it without overlap.
                            // The first two are z strips between coilSpace and coilSize past minZ
                            // and past maxZ, running between the coilSpace y bounds. The last two
                            // are y strips, running the full coilSize z width. For a 0 to 1 box,
                            // the first strip covers y -0.001 to 1.001 and z -0.05 to -0.001.
                            tessellator.func_78375_b(1F, 0F, 0F);
                            tessellator.func_78374_a(baseX + 0.2D, minY - coilSpace, minZ - coilSize, mid2U, mid4V);
                            tessellator.func_78374_a(baseX + 0.2D, maxY + coilSpace, minZ - coilSize, mid2U, mid1V);
                            tessellator.func_78374_a(baseX + 0.2D, maxY + coilSpace, minZ - coilSpace, minU, mid1V);
                            tessellator.func_78374_a(baseX + 0.2D, minY - coilSpace, minZ - coilSpace, minU, mid4V);
                            tessellator.func_78375_b(1F, 0F, 0F);
                            tessellator.func_78374_a(baseX + 0.2D, maxY + coilSpace, maxZ + coilSize, mid2U, mid4V);
                            tessellator.func_78374_a(baseX + 0.2D, minY - coilSpace, maxZ + coilSize, mid2U, mid1V);
                            tessellator.func_78374_a(baseX + 0.2D, minY - coilSpace, maxZ + coilSpace, minU, mid1V);
                            tessellator.func_78374_a(baseX + 0.2D, maxY + coilSpace, maxZ + coilSpace, minU, mid4V);
                            tessellator.func_78375_b(1F, 0F, 0F);
                            tessellator.func_78374_a(baseX + 0.2D, minY - coilSize, maxZ + coilSize, mid2U, maxV);
                            tessellator.func_78374_a(baseX + 0.2D, minY - coilSize, minZ - coilSize, mid2U, minV);
                            tessellator.func_78374_a(baseX + 0.2D, minY - coilSpace, minZ - coilSize, minU, minV);
                            tessellator.func_78374_a(baseX + 0.2D, minY - coilSpace, maxZ + coilSize, minU, maxV);
                            tessellator.func_78375_b(1F, 0F, 0F);
                            tessellator.func_78374_a(baseX + 0.2D, maxY + coilSize, minZ - coilSize, mid2U, maxV);
                            tessellator.func_78374_a(baseX + 0.2D, maxY + coilSize, maxZ + coilSize, mid2U, minV);
                            tessellator.func_78374_a(baseX + 0.2D, maxY + coilSpace, maxZ + coilSize, minU, minV);
                            tessellator.func_78374_a(baseX + 0.2D, maxY + coilSpace, minZ - coilSize, minU, maxV);
                            // The same four-part edge, mirrored on the -X side at baseX + 0.1,
                            // with normal -X and u running from mid3U out to maxU.
                            tessellator.func_78375_b(-1F, 0F, 0F);
                            tessellator.func_78374_a(baseX + 0.1D, maxY + coilSpace, minZ - coilSize, mid3U, mid1V);
                            tessellator.func_78374_a(baseX + 0.1D, minY - coilSpace, minZ - coilSize, mid3U, mid4V);
                            tessellator.func_78374_a(baseX + 0.1D, minY - coilSpace, minZ - coilSpace, maxU, mid4V);
                            tessellator.func_78374_a(baseX + 0.1D, maxY + coilSpace, minZ - coilSpace, maxU, mid1V);
                            tessellator.func_78375_b(-1F, 0F, 0F);
                            tessellator.func_78374_a(baseX + 0.1D, minY - coilSpace, maxZ + coilSize, mid3U, mid1V);
                            tessellator.func_78374_a(baseX + 0.1D, maxY + coilSpace, maxZ + coilSize, mid3U, mid4V);
                            tessellator.func_78374_a(baseX + 0.1D, maxY + coilSpace, maxZ + coilSpace, maxU, mid4V);
                            tessellator.func_78374_a(baseX + 0.1D, minY - coilSpace, maxZ + coilSpace, maxU, mid1V);
                            tessellator.func_78375_b(-1F, 0F, 0F);
                            tessellator.func_78374_a(baseX + 0.1D, minY - coilSize, minZ - coilSize, mid3U, minV);
                            tessellator.func_78374_a(baseX + 0.1D, minY - coilSize, maxZ + coilSize, mid3U, maxV);
                            tessellator.func_78374_a(baseX + 0.1D, minY - coilSpace, maxZ + coilSize, maxU, maxV);
                            tessellator.func_78374_a(baseX + 0.1D, minY - coilSpace, minZ - coilSize, maxU, minV);
                            tessellator.func_78375_b(-1F, 0F, 0F);
                            tessellator.func_78374_a(baseX + 0.1D, maxY + coilSize, maxZ + coilSize, mid3U, minV);
                            tessellator.func_78374_a(baseX + 0.1D, maxY + coilSize, minZ - coilSize, mid3U, maxV);
                            tessellator.func_78374_a(baseX + 0.1D, maxY + coilSpace, minZ - coilSize, maxU, maxV);
                            tessellator.func_78374_a(baseX + 0.1D, maxY + coilSpace, maxZ + coilSize, maxU, minV);
                        }
                        break;
                    }
                    // Rings here are horizontal bands from baseY + 0.1 to baseY + 0.2 that loop
                    // around the y axis, with outer walls facing -Z, +Z, -X and +X. Emission
                    // follows the same order as case 4: outer walls, inner walls, the top edge
                    // (normal +Y at baseY + 0.2), then the bottom edge (normal -Y at baseY + 0.1).
                    case 8: {
                        for(int i = 0; i < 3; i++) {
                            // For a box from 0 to 1, the bands are y 0.1-0.2, 0.4-0.5 and 0.7-0.8.
                            double baseY = minY + 0.3D * i;
                            // Outer walls on the Z sides run along x, and those on the X sides run
                            // along z. In both cases, u spans the band height and v spans the
                            // wall's length.
                            tessellator.func_78375_b(0F, 0F, -1F);
                            tessellator.func_78374_a(maxX + coilSize, baseY + 0.1D, minZ - coilSize, mid3U, minV);
                            tessellator.func_78374_a(minX - coilSize, baseY + 0.1D, minZ - coilSize, mid3U, maxV);
                            tessellator.func_78374_a(minX - coilSize, baseY + 0.2D, minZ - coilSize, mid2U, maxV);
                            tessellator.func_78374_a(maxX + coilSize, baseY + 0.2D, minZ - coilSize, mid2U, minV);
                            tessellator.func_78375_b(0F, 0F, 1F);
                            tessellator.func_78374_a(minX - coilSize, baseY + 0.1D, maxZ + coilSize, mid3U, minV);
                            tessellator.func_78374_a(maxX + coilSize, baseY + 0.1D, maxZ + coilSize, mid3U, maxV);
                            tessellator.func_78374_a(maxX + coilSize, baseY + 0.2D, maxZ + coilSize, mid2U, maxV);
                            tessellator.func_78374_a(minX - coilSize, baseY + 0.2D, maxZ + coilSize, mid2U, minV);
                            tessellator.func_78375_b(-1F, 0F, 0F);
                            tessellator.func_78374_a(minX - coilSize, baseY + 0.1D, minZ - coilSize, mid3U, minV);
                            tessellator.func_78374_a(minX - coilSize, baseY + 0.1D, maxZ + coilSize, mid3U, maxV);
                            tessellator.func_78374_a(minX - coilSize, baseY + 0.2D, maxZ + coilSize, mid2U, maxV);
                            tessellator.func_78374_a(minX - coilSize, baseY + 0.2D, minZ - coilSize, mid2U, minV);
                            tessellator.func_78375_b(1F, 0F, 0F);
                            tessellator.func_78374_a(maxX + coilSize, baseY + 0.1D, maxZ + coilSize, mid3U, minV);
                            tessellator.func_78374_a(maxX + coilSize, baseY + 0.1D, minZ - coilSize, mid3U, maxV);
                            tessellator.func_78374_a(maxX + coilSize, baseY + 0.2D, minZ - coilSize, mid2U, maxV);
                            tessellator.func_78374_a(maxX + coilSize, baseY + 0.2D, maxZ + coilSize, mid2U, minV);
                            // Inner walls sit coilSpace off the four vertical faces, with normals
                            // turned back toward the core.
                            tessellator.func_78375_b(0F, 0F, 1F);
                            tessellator.func_78374_a(minX - coilSpace, baseY + 0.1D, minZ - coilSpace, mid3U, mid4V);
                            tessellator.func_78374_a(maxX + coilSpace, baseY + 0.1D, minZ - coilSpace, mid3U, mid1V);
                            tessellator.func_78374_a(maxX + coilSpace, baseY + 0.2D, minZ - coilSpace, mid2U, mid1V);
                            tessellator.func_78374_a(minX - coilSpace, baseY + 0.2D, minZ - coilSpace, mid2U, mid4V);
                            tessellator.func_78375_b(0F, 0F, -1F);
                            tessellator.func_78374_a(maxX + coilSpace, baseY + 0.1D, maxZ + coilSpace, mid3U, mid4V);
                            tessellator.func_78374_a(minX - coilSpace, baseY + 0.1D, maxZ + coilSpace, mid3U, mid1V);
                            tessellator.func_78374_a(minX - coilSpace, baseY + 0.2D, maxZ + coilSpace, mid2U, mid1V);
                            tessellator.func_78374_a(maxX + coilSpace, baseY + 0.2D, maxZ + coilSpace, mid2U, mid4V);
                            tessellator.func_78375_b(1F, 0F, 0F);
                            tessellator.func_78374_a(minX - coilSpace, baseY + 0.1D, maxZ + coilSpace, mid3U, mid4V);
                            tessellator.func_78374_a(minX - coilSpace, baseY + 0.1D, minZ - coilSpace, mid3U, mid1V);
                            tessellator.func_78374_a(minX - coilSpace, baseY + 0.2D, minZ - coilSpace, mid2U, mid1V);
                            tessellator.func_78374_a(minX - coilSpace, baseY + 0.2D, maxZ + coilSpace, mid2U, mid4V);
                            tessellator.func_78375_b(-1F, 0F, 0F);
                            tessellator.func_78374_a(maxX + coilSpace, baseY + 0.1D, minZ - coilSpace, mid3U, mid4V);
                            tessellator.func_78374_a(maxX + coilSpace, baseY + 0.1D, maxZ + coilSpace, mid3U, mid1V);
                            tessellator.func_78374_a(maxX + coilSpace, baseY + 0.2D, maxZ + coilSpace, mid2U, mid1V);
                            tessellator.func_78374_a(maxX + coilSpace, baseY + 0.2D, minZ - coilSpace, mid2U, mid4V);
                            // The top edge at baseY + 0.2 is tiled in four parts. The two z strips
                            // lie between coilSpace and coilSize past minZ and maxZ and span the
                            // coilSpace x bounds. The two x strips lie past minX and maxX and span
                            // the full coilSize z width.
                            tessellator.func_78375_b(0F, 1F, 0F);
                            tessellator.func_78374_a(maxX + coilSpace, baseY + 0.2D, minZ - coilSize, mid2U, mid1V);
                            tessellator.func_78374_a(minX - coilSpace, baseY + 0.2D, minZ - coilSize, mid2U, mid4V);
                            tessellator.func_78374_a(minX - coilSpace, baseY + 0.2D, minZ - coilSpace, minU, mid4V);
                            tessellator.func_78374_a(maxX + coilSpace, baseY + 0.2D, minZ - coilSpace, minU, mid1V);
                            tessellator.func_78375_b(0F, 1F, 0F);
                            tessellator.func_78374_a(minX - coilSpace, baseY + 0.2D, maxZ + coilSize, mid2U, mid1V);
                            tessellator.func_78374_a(maxX + coilSpace, baseY + 0.2D, maxZ + coilSize, mid2U, mid4V);
                            tessellator.func_78374_a(maxX + coilSpace, baseY + 0.2D, maxZ + coilSpace, minU, mid4V);
                            tessellator.func_78374_a(minX - coilSpace, baseY + 0.2D, maxZ + coilSpace, minU, mid1V);
                            tessellator.func_78375_b(0F, 1F, 0F);
                            tessellator.func_78374_a(minX - coilSize, baseY + 0.2D, minZ - coilSize, mid2U, minV);
                            tessellator.func_78374_a(minX - coilSize, baseY + 0.2D, maxZ + coilSize, mid2U, maxV);
                            tessellator.func_78374_a(minX - coilSpace, baseY + 0.2D, maxZ + coilSize, minU, maxV);
                            tessellator.func_78374_a(minX - coilSpace, baseY + 0.2D, minZ - coilSize, minU, minV);
                            tessellator.func_78375_b(0F, 1F, 0F);
                            tessellator.func_78374_a(maxX + coilSize, baseY + 0.2D, maxZ + coilSize, mid2U, minV);
                            tessellator.func_78374_a(maxX + coilSize, baseY + 0.2D, minZ - coilSize, mid2U, maxV);
                            tessellator.func_78374_a(maxX + coilSpace, baseY + 0.2D, minZ - coilSize, minU, maxV);
                            tessellator.func_78374_a(maxX + coilSpace, baseY + 0.2D, maxZ + coilSize, minU, minV);
                            // The bottom edge at baseY + 0.1 uses the same four-part tiling, with
                            // normal -Y and u reaching out to maxU.
                            tessellator.func_78375_b(0F, -1F, 0F);
                            tessellator.func_78374_a(minX - coilSpace, baseY + 0.1D, minZ - coilSize, mid3U, mid4V);
                            tessellator.func_78374_a(maxX + coilSpace, baseY + 0.1D, minZ - coilSize, mid3U, mid1V);
                            tessellator.func_78374_a(maxX + coilSpace, baseY + 0.1D, minZ - coilSpace, maxU, mid1V);
                            tessellator.func_78374_a(minX - coilSpace, baseY + 0.1D, minZ - coilSpace, maxU, mid4V);
                            tessellator.func_78375_b(0F, -1F, 0F);
                            tessellator.func_78374_a(maxX + coilSpace, baseY + 0.1D, maxZ + coilSize, mid3U, mid4V);
                            tessellator.func_78374_a(minX - coilSpace, baseY + 0.1D, maxZ + coilSize, mid3U, mid1V);
                            tessellator.func_78374_a(minX - coilSpace, baseY + 0.1D, maxZ + coilSpace, maxU, mid1V);
                            tessellator.func_78374_a(maxX + coilSpace, baseY + 0.1D, maxZ + coilSpace, maxU, mid4V);
                            tessellator.func_78375_b(0F, -1F, 0F);
                            tessellator.func_78374_a(minX - coilSize, baseY + 0.1D, maxZ + coilSize, mid3U, maxV);
                            tessellator.func_78374_a(minX - coilSize, baseY + 0.1D, minZ - coilSize, mid3U, minV);
                            tessellator.func_78374_a(minX - coilSpace, baseY + 0.1D, minZ - coilSize, maxU, minV);
                            tessellator.func_78374_a(minX - coilSpace, baseY + 0.1D, maxZ + coilSize, maxU, maxV);
                            tessellator.func_78375_b(0F, -1F, 0F);
                            tessellator.func_78374_a(maxX + coilSize, baseY + 0.1D, minZ - coilSize, mid3U, maxV);
                            tessellator.func_78374_a(maxX + coilSize, baseY + 0.1D, maxZ + coilSize, mid3U, minV);
                            tessellator.func_78374_a(maxX + coilSpace, baseY + 0.1D, maxZ + coilSize, maxU, minV);
                            tessellator.func_78374_a(maxX + coilSpace, baseY + 0.1D, minZ - coilSize, maxU, maxV);
                        }
                        break;
                    }
                    // Rings here are bands in z from baseZ + 0.1 to baseZ + 0.2 that loop around
                    // the z axis, with outer walls on the -X, +X, -Y and +Y sides. Their edges
                    // face +Z at baseZ + 0.2 and -Z at baseZ + 0.1. Metadata with bits 2 and 3
                    // both clear lands here, so metadata 0 to 3 all get this layout.
                    case 0: {
                        for(int i = 0; i < 3; i++) {
                            // For a box from 0 to 1, this gives z bands 0.1-0.2, 0.4-0.5 and
                            // 0.7-0.8.
                            double baseZ = minZ + 0.3D * i;
                            tessellator.func_78375_b(-1F, 0F, 0F);
                            tessellator.func_78374_a(minX - coilSize, maxY + coilSize, baseZ + 0.1D, mid3U, minV);
                            tessellator.func_78374_a(minX - coilSize, minY - coilSize, baseZ + 0.1D, mid3U, maxV);
                            tessellator.func_78374_a(minX - coilSize, minY - coilSize, baseZ + 0.2D, mid2U, maxV);
                            tessellator.func_78374_a(minX - coilSize, maxY + coilSize, baseZ + 0.2D, mid2U, minV);
                            tessellator.func_78375_b(1F, 0F, 0F);
                            tessellator.func_78374_a(maxX + coilSize, minY - coilSize, baseZ + 0.1D, mid3U, minV);
                            tessellator.func_78374_a(maxX + coilSize, maxY + coilSize, baseZ + 0.1D, mid3U, maxV);
                            tessellator.func_78374_a(maxX + coilSize, maxY + coilSize, baseZ + 0.2D, mid2U, maxV);
                            tessellator.func_78374_a(maxX + coilSize, minY - coilSize, baseZ + 0.2D, mid2U, minV);
                            tessellator.func_78375_b(0F, -1F, 0F);
                            tessellator.func_78374_a(minX - coilSize, minY - coilSize, baseZ + 0.1D, mid3U, minV);
                            tessellator.func_78374_a(maxX + coilSize, minY - coilSize, baseZ + 0.1D, mid3U, maxV);
                            tessellator.func_78374_a(maxX + coilSize, minY - coilSize, baseZ + 0.2D, mid2U, maxV);
                            tessellator.func_78374_a(minX - coilSize, minY - coilSize, baseZ + 0.2D, mid2U, minV);
                            tessellator.func_78375_b(0F, 1F, 0F);
                            tessellator.func_78374_a(maxX + coilSize, maxY + coilSize, baseZ + 0.1D, mid3U, minV);
                            tessellator.func_78374_a(minX - coilSize, maxY + coilSize, baseZ + 0.1D, mid3U, maxV);
                            tessellator.func_78374_a(minX - coilSize, maxY + coilSize, baseZ + 0.2D, mid2U, maxV);
                            tessellator.func_78374_a(maxX + coilSize, maxY + coilSize, baseZ + 0.2D, mid2U, minV);
                            // Inner walls sit coilSpace off the -X, +X, -Y and +Y faces, with
                            // normals turned toward the core and vertex order reversed against the
                            // outer walls.
                            tessellator.func_78375_b(1F, 0F, 0F);
                            tessellator.func_78374_a(minX - coilSpace, minY - coilSpace, baseZ + 0.1D, mid3U, mid4V);
                            tessellator.func_78374_a(minX - coilSpace, maxY + coilSpace, baseZ + 0.1D, mid3U, mid1V);
                            tessellator.func_78374_a(minX - coilSpace, maxY + coilSpace, baseZ + 0.2D, mid2U, mid1V);
                            tessellator.func_78374_a(minX - coilSpace, minY - coilSpace, baseZ + 0.2D, mid2U, mid4V);
                            tessellator.func_78375_b(-1F, 0F, 0F);
                            tessellator.func_78374_a(maxX + coilSpace, maxY + coilSpace, baseZ + 0.1D, mid3U, mid4V);
                            tessellator.func_78374_a(maxX + coilSpace, minY - coilSpace, baseZ + 0.1D, mid3U, mid1V);
                            tessellator.func_78374_a(maxX + coilSpace, minY - coilSpace, baseZ + 0.2D, mid2U, mid1V);
                            tessellator.func_78374_a(maxX + coilSpace, maxY + coilSpace, baseZ + 0.2D, mid2U, mid4V);
                            tessellator.func_78375_b(0F, 1F, 0F);
                            tessellator.func_78374_a(maxX + coilSpace, minY - coilSpace, baseZ + 0.1D, mid3U, mid4V);
                            tessellator.func_78374_a(minX - coilSpace, minY - coilSpace, baseZ + 0.1D, mid3U, mid1V);
                            tessellator.func_78374_a(minX - coilSpace, minY - coilSpace, baseZ + 0.2D, mid2U, mid1V);
                            tessellator.func_78374_a(maxX + coilSpace, minY - coilSpace, baseZ + 0.2D, mid2U, mid4V);
                            tessellator.func_78375_b(0F, -1F, 0F);
                            tessellator.func_78374_a(minX - coilSpace, maxY + coilSpace, baseZ + 0.1D, mid3U, mid4V);
                            tessellator.func_78374_a(maxX + coilSpace, maxY + coilSpace, baseZ + 0.1D, mid3U, mid1V);
                            tessellator.func_78374_a(maxX + coilSpace, maxY + coilSpace, baseZ + 0.2D, mid2U, mid1V);
                            tessellator.func_78374_a(minX - coilSpace, maxY + coilSpace, baseZ + 0.2D, mid2U, mid4V);
                            // The +Z edge at baseZ + 0.2 is tiled in four parts. The two x strips
                            // lie between coilSpace and coilSize past minX and maxX and span the
                            // coilSpace y bounds. The two y strips lie past minY and maxY and run
                            // the full coilSize x width.
                            tessellator.func_78375_b(0F, 0F, 1F);
                            tessellator.func_78374_a(minX - coilSize, maxY + coilSpace, baseZ + 0.2D, mid2U, mid1V);
                            tessellator.func_78374_a(minX - coilSize, minY - coilSpace, baseZ + 0.2D, mid2U, mid4V);
                            tessellator.func_78374_a(minX - coilSpace, minY - coilSpace, baseZ + 0.2D, minU, mid4V);
                            tessellator.func_78374_a(minX - coilSpace, maxY + coilSpace, baseZ + 0.2D, minU, mid1V);
                            tessellator.func_78375_b(0F, 0F, 1F);
                            tessellator.func_78374_a(maxX + coilSize, minY - coilSpace, baseZ + 0.2D, mid2U, mid1V);
                            tessellator.func_78374_a(maxX + coilSize, maxY + coilSpace, baseZ + 0.2D, mid2U, mid4V);
                            tessellator.func_78374_a(maxX + coilSpace, maxY + coilSpace, baseZ + 0.2D, minU, mid4V);
                            tessellator.func_78374_a(maxX + coilSpace, minY - coilSpace, baseZ + 0.2D, minU, mid1V);
                            tessellator.func_78375_b(0F, 0F, 1F);
                            tessellator.func_78374_a(minX - coilSize, minY - coilSize, baseZ + 0.2D, mid2U, minV);
                            tessellator.func_78374_a(maxX + coilSize, minY - coilSize, baseZ + 0.2D, mid2U, maxV);
                            tessellator.func_78374_a(maxX + coilSize, minY - coilSpace, baseZ + 0.2D, minU, maxV);
                            tessellator.func_78374_a(minX - coilSize, minY - coilSpace, baseZ + 0.2D, minU, minV);
                            tessellator.func_78375_b(0F, 0F, 1F);
                            tessellator.func_78374_a(maxX + coilSize, maxY + coilSize, baseZ + 0.2D, mid2U, minV);
                            tessellator.func_78374_a(minX - coilSize, maxY + coilSize, baseZ + 0.2D, mid2U, maxV);
                            tessellator.func_78374_a(minX - coilSize, maxY + coilSpace, baseZ + 0.2D, minU, maxV);
                            tessellator.func_78374_a(maxX + coilSize, maxY + coilSpace, baseZ + 0.2D, minU, minV);
                            // The -Z edge at baseZ + 0.1 mirrors the +Z edge, with u running from
                            // mid3U out to maxU.
                            tessellator.func_78375_b(0F, 0F, -1F);
                            tessellator.func_78374_a(minX - coilSize, minY - coilSpace, baseZ + 0.1D, mid3U, mid4V);
                            tessellator.func_78374_a(minX - coilSize, maxY + coilSpace, baseZ + 0.1D, mid3U, mid1V);
                            tessellator.func_78374_a(minX - coilSpace, maxY + coilSpace, baseZ + 0.1D, maxU, mid1V);
                            tessellator.func_78374_a(minX - coilSpace, minY - coilSpace, baseZ + 0.1D, maxU, mid4V);
                            tessellator.func_78375_b(0F, 0F, -1F);
                            tessellator.func_78374_a(maxX + coilSize, maxY + coilSpace, baseZ + 0.1D, mid3U, mid4V);
                            tessellator.func_78374_a(maxX + coilSize, minY - coilSpace, baseZ + 0.1D, mid3U, mid1V);
                            tessellator.func_78374_a(maxX + coilSpace, minY - coilSpace, baseZ + 0.1D, maxU, mid1V);
                            tessellator.func_78374_a(maxX + coilSpace, maxY + coilSpace, baseZ + 0.1D, maxU, mid4V);
                            tessellator.func_78375_b(0F, 0F, -1F);
                            tessellator.func_78374_a(maxX + coilSize, minY - coilSize, baseZ + 0.1D, mid3U, maxV);
                            tessellator.func_78374_a(minX - coilSize, minY - coilSize, baseZ + 0.1D, mid3U, minV);
                            tessellator.func_78374_a(minX - coilSize, minY - coilSpace, baseZ + 0.1D, maxU, minV);
                            tessellator.func_78374_a(maxX + coilSize, minY - coilSpace, baseZ + 0.1D, maxU, maxV);
                            tessellator.func_78375_b(0F, 0F, -1F);
                            tessellator.func_78374_a(minX - coilSize, maxY + coilSize, baseZ + 0.1D, mid3U, maxV);
                            tessellator.func_78374_a(maxX + coilSize, maxY + coilSize, baseZ + 0.1D, mid3U, minV);
                            tessellator.func_78374_a(maxX + coilSize, maxY + coilSpace, baseZ + 0.1D, maxU, minV);
                            tessellator.func_78374_a(minX - coilSize, maxY + coilSpace, baseZ + 0.1D, maxU, maxV);
                        }
                        break;
                    }
                }
                break;
            }
        }
    }
    /**
     * Always true for every model id, so the inventory path uses the 3D model that
     * renderInventoryBlock builds.
     */
    @Override
    public boolean shouldRender3DInInventory(int modelId) {
        return true;
    }
    /**
     * Returns the static renderID: the id given to the most recent constructor call on any
     * instance, or 0 if none has run.
     */
    @Override
    public int getRenderId() {
        return renderID;
    }
}
