/*
 * Draws a bucket holder in the world each frame as an open box with walls, a rim and an inner
 * floor, textured by the tile entity's bucket type, plus a flat fluid surface whose height follows
 * the tank contents. The entry method moves the GL origin to the block, loads the block's light
 * into the lightmap unit, then builds the geometry. The matrix push and pop around these steps
 * keep the translation from reaching later renderers. Nothing is drawn while slot 0 is empty, even
 * if the tank holds fluid.
 */
package velviria.light.client;

import velviria.light.C9Light;
import velviria.light.tileentity.TileEntityBucketHolder;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fluids.Fluid;

import org.lwjgl.opengl.GL11;

public class RendererTileEntityBucketHolder extends TileEntitySpecialRenderer {

    /**
     * Translating by the camera-relative offset makes every vertex coordinate below block-local, 0
     * to 1 on each axis.
     */
    public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTickTime) {
        GL11.glPushMatrix();
        GL11.glTranslatef((float) x, (float) y, (float) z);
        TileEntityBucketHolder te = (TileEntityBucketHolder)tileEntity;
        this.prepareLightmap(te.func_145831_w(), te.field_145851_c, te.field_145848_d, te.field_145849_e, C9Light.screenE);
        this.renderBucketHolder(te,partialTickTime);
        GL11.glPopMatrix();
    }


    /**
     * Splits the packed brightness into its low and high 16-bit halves, which become the two
     * lightmap coordinates; 15728880 gives 15728880 % 65536 = 240 and 15728880 / 65536 = 240. The
     * colour is reset to opaque white so an earlier tint does not carry into this draw.
     */
    public void prepareLightmap(World w, int x, int y, int z, Block block)
    {
        int i = w.func_72802_i(x, y, z, 0);
        int j = i % 65536;
        int k = i / 65536;
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, (float) j / 1.0F, (float)k / 1.0F);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    public void renderBucketHolder(TileEntityBucketHolder te, float partialTickTime) {
        Tessellator tessellator = Tessellator.field_78398_a;
        if (te.func_70301_a(0) != null) {
            ResourceLocation rl;
            // The bucket type is appended as text, so a type of 2 would load bucketHolder2.png.
            rl = new ResourceLocation("c9light:textures/blocks/bucketHolder"+te.getBucketType()+".png");
            this.func_147499_a(rl);


            // Every quad up to the draw call after the inner walls shares this batch and the
            // bucket texture; each group of four vertices is one face, lit by the normal set just
            // before it.
            tessellator.func_78382_b();
            // bottom
            tessellator.func_78375_b(0.0F, -1.0F, 0.0F);
            // The outer shell spans 0.15 to 0.85 on x and z and 0.2 to 0.9 on y.
            tessellator.func_78374_a(0.85, 0.2, 0.85, 0.0, 0.0);
            tessellator.func_78374_a(0.15, 0.2, 0.85, 1.0, 0.0);
            tessellator.func_78374_a(0.15, 0.2, 0.15, 1.0, 1.0);
            tessellator.func_78374_a(0.85, 0.2, 0.15, 0.0, 1.0);

            // -x side
            tessellator.func_78375_b(-1.0F, 0.0F, 0.0F);
            tessellator.func_78374_a(0.15, 0.2, 0.85, 1.0, 1.0);
            tessellator.func_78374_a(0.15, 0.9, 0.85, 1.0, 0.0);
            tessellator.func_78374_a(0.15, 0.9, 0.15, 0.0, 0.0);
            tessellator.func_78374_a(0.15, 0.2, 0.15, 0.0, 1.0);

            // +x side
            tessellator.func_78375_b(1.0F, 0.0F, 0.0F);
            tessellator.func_78374_a(0.85, 0.9, 0.85, 0.0, 0.0);
            tessellator.func_78374_a(0.85, 0.2, 0.85, 0.0, 1.0);
            tessellator.func_78374_a(0.85, 0.2, 0.15, 1.0, 1.0);
            tessellator.func_78374_a(0.85, 0.9, 0.15, 1.0, 0.0);

            // -z side
            tessellator.func_78375_b(0.0F, 0.0F, -1.0F);
            tessellator.func_78374_a(0.85, 0.9, 0.15, 0.0, 0.0);
            tessellator.func_78374_a(0.85, 0.2, 0.15, 0.0, 1.0);
            tessellator.func_78374_a(0.15, 0.2, 0.15, 1.0, 1.0);
            tessellator.func_78374_a(0.15, 0.9, 0.15, 1.0, 0.0);

            // +z side
            tessellator.func_78375_b(0.0F, 0.0F, 1.0F);
            tessellator.func_78374_a(0.85, 0.2, 0.85, 1.0, 1.0);
            tessellator.func_78374_a(0.85, 0.9, 0.85, 1.0, 0.0);
            tessellator.func_78374_a(0.15, 0.9, 0.85, 0.0, 0.0);
            tessellator.func_78374_a(0.15, 0.2, 0.85, 0.0, 1.0);

            // and rim
            tessellator.func_78375_b(0.0F, 1.0F, 0.0F);
            // The rim is four strips around the 0.25 to 0.75 opening, mapped with u = (0.85 - x) /
            // 0.7 and v = (0.85 - z) / 0.7 like the bottom, so the texture lines up: x = 0.25
            // gives 0.6 / 0.7 = 6/7 and x = 0.75 gives 1/7.
            tessellator.func_78374_a(0.15, 0.9, 0.85, 1.00, 0.000);
            tessellator.func_78374_a(0.25, 0.9, 0.85, 0.8571428571428571, 0.000);
            tessellator.func_78374_a(0.25, 0.9, 0.15, 0.8571428571428571, 1.000);
            tessellator.func_78374_a(0.15, 0.9, 0.15, 1.00, 1.000);

            tessellator.func_78375_b(0.0F, 1.0F, 0.0F);
            tessellator.func_78374_a(0.75, 0.9, 0.85, 0.14285714285714285, 0.000);
            tessellator.func_78374_a(0.85, 0.9, 0.85, 0.000, 0.000);
            tessellator.func_78374_a(0.85, 0.9, 0.15, 0.000, 1.000);
            tessellator.func_78374_a(0.75, 0.9, 0.15, 0.14285714285714285, 1.000);

            tessellator.func_78375_b(0.0F, 1.0F, 0.0F);
            tessellator.func_78374_a(0.25, 0.9, 0.25, 0.8571428571428571, 0.8571428571428571);
            tessellator.func_78374_a(0.75, 0.9, 0.25, 0.14285714285714285, 0.8571428571428571);
            tessellator.func_78374_a(0.75, 0.9, 0.15, 0.14285714285714285, 1.000);
            tessellator.func_78374_a(0.25, 0.9, 0.15, 0.8571428571428571, 1.000);

            tessellator.func_78375_b(0.0F, 1.0F, 0.0F);
            tessellator.func_78374_a(0.25, 0.9, 0.85, 0.8571428571428571, 0.000);
            tessellator.func_78374_a(0.75, 0.9, 0.85, 0.14285714285714285, 0.000);
            tessellator.func_78374_a(0.75, 0.9, 0.75, 0.14285714285714285, 0.14285714285714285);
            tessellator.func_78374_a(0.25, 0.9, 0.75, 0.8571428571428571, 0.14285714285714285);

            // inner floor
            tessellator.func_78375_b(0.0F, 1.0F, 0.0F);
            // The inner floor at 0.35 is also the base the fluid height is measured from.
            tessellator.func_78374_a(0.25, 0.35, 0.75, 1.0, 0.0);
            tessellator.func_78374_a(0.75, 0.35, 0.75, 0.0, 0.0);
            tessellator.func_78374_a(0.75, 0.35, 0.25, 0.0, 1.0);
            tessellator.func_78374_a(0.25, 0.35, 0.25, 1.0, 1.0);

            // inner -x wall
            tessellator.func_78375_b(1.0F, 0.0F, 0.0F);
            // Inner wall normals point toward the centre, the reverse of the matching outer side,
            // since these faces are seen from inside the opening.
            tessellator.func_78374_a(0.25, 0.9, 0.75, 1.0, 0.0);
            tessellator.func_78374_a(0.25, 0.35, 0.75, 1.0, 1.0);
            tessellator.func_78374_a(0.25, 0.35, 0.25, 0.0, 1.0);
            tessellator.func_78374_a(0.25, 0.9, 0.25, 0.0, 0.0);

            // inner +x wall
            tessellator.func_78375_b(-1.0F, 0.0F, 0.0F);
            tessellator.func_78374_a(0.75, 0.35, 0.75, 0.0, 1.0);
            tessellator.func_78374_a(0.75, 0.9, 0.75, 0.0, 0.0);
            tessellator.func_78374_a(0.75, 0.9, 0.25, 1.0, 0.0);
            tessellator.func_78374_a(0.75, 0.35, 0.25, 1.0, 1.0);

            // inner -z wall
            tessellator.func_78375_b(0.0F, 0.0F, 1.0F);
            tessellator.func_78374_a(0.75, 0.35, 0.25, 0.0, 1.0);
            tessellator.func_78374_a(0.75, 0.9, 0.25, 0.0, 0.0);
            tessellator.func_78374_a(0.25, 0.9, 0.25, 1.0, 0.0);
            tessellator.func_78374_a(0.25, 0.35, 0.25, 1.0, 1.0);

            // inner +z wall
            tessellator.func_78375_b(0.0F, 0.0F, -1.0F);
            tessellator.func_78374_a(0.75, 0.9, 0.75, 1.0, 0.0);
            tessellator.func_78374_a(0.75, 0.35, 0.75, 1.0, 1.0);
            tessellator.func_78374_a(0.25, 0.35, 0.75, 0.0, 1.0);
            tessellator.func_78374_a(0.25, 0.9, 0.75, 0.0, 0.0);
            // Flushes the shell now because the fluid needs a different texture bound.
            tessellator.func_78381_a();
            if (te.tank.getFluidAmount() > 0) {
                // Lighting is off while the surface draws so GL lighting does not shade it, and is
                // switched back on afterwards.
                GL11.glDisable(GL11.GL_LIGHTING);
                Fluid fluid = te.tank.getFluid().getFluid();
                IIcon texture = fluid.getStillIcon();
                int color = fluid.getColor(te.tank.getFluid());
                // Unpacks 0xRRGGBB into 0..1 channels; 0xFF8000 gives r = 1.0, g = 128/255 ≈
                // 0.502, b = 0.0.
                float r = ((color >> 16) & 0xFF) / 255.0F;
                float g = ((color >> 8) & 0xFF) / 255.0F;
                float b = (color & 0xFF) / 255.0F;
                // Rises from the inner floor by one block per 2000 units: 1000 gives 0.35 + 0.5 =
                // 0.85, just under the 0.9 rim, and 500 gives 0.6.
                double height = 0.35+(((double)te.tank.getFluidAmount())/2000.0);
                this.func_147499_a(getFluidSheet(fluid));

                tessellator.func_78382_b();
                // Interpolating from 0 to 16 covers the whole icon within its sheet, so the quad
                // shows the full still texture.
                double uMin = texture.func_94214_a(0);
                double uMax = texture.func_94214_a(16);
                double vMin = texture.func_94207_b(0);
                double vMax = texture.func_94207_b(16);
                tessellator.func_78386_a(r, g, b);
                tessellator.func_78374_a(0.25, height, 0.25, uMin, vMin);
                tessellator.func_78374_a(0.25, height, 0.75, uMin, vMax);
                tessellator.func_78374_a(0.75, height, 0.75, uMax, vMax);
                tessellator.func_78374_a(0.75, height, 0.25, uMax, vMin);
                tessellator.func_78381_a();
                GL11.glEnable(GL11.GL_LIGHTING);
            }
        }
    }

    /**
     * Returns the block texture atlas location for every fluid; the still icon's coordinates above
     * are read as positions on this sheet.
     */
    public static ResourceLocation getFluidSheet(Fluid fluid) {
        return TextureMap.field_110575_b;
    }
}
