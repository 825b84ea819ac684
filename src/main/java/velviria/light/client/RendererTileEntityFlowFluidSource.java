/*
 * Draws each fluid transfer of a flow source as a cloud of small tinted squares cut from the
 * fluid's icon. Every transfer with non-negative progress and a stack is placed at its position
 * interpolated for the partial tick, and the number of squares grows with the amount carried.
 * Texture filtering and normal rescaling are changed per transfer and set back before the next,
 * inside a matrix push and pop.
 */
package velviria.light.client;

import velviria.light.C9Light;
import velviria.light.network.DisplayFluid;
import velviria.light.tileentity.TileEntityFlowFluidSource;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class RendererTileEntityFlowFluidSource extends TileEntitySpecialRenderer {

    public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTickTime) {
        GL11.glPushMatrix();
        GL11.glTranslatef((float) x, (float) y, (float) z);
        TileEntityFlowFluidSource te = (TileEntityFlowFluidSource)tileEntity;
        this.prepareLightmap(te.func_145831_w(), te.field_145851_c, te.field_145848_d, te.field_145849_e, C9Light.flowItemSource);
        this.renderFlowFluidSource(te,partialTickTime);
        GL11.glPopMatrix();
    }

    public void prepareLightmap(World w, int x, int y, int z, Block block)
    {
        int i = w.func_72802_i(x, y, z, 0);
        int j = i % 65536;
        int k = i / 65536;
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, (float) j / 1.0F, (float)k / 1.0F);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    public void renderFlowFluidSource(TileEntityFlowFluidSource te, float partialTickTime) {
        Tessellator tessellator = Tessellator.field_78398_a;
        for (DisplayFluid df : te.transfers) {
            if (df.progress < 0 || df.stack == null) continue;
            Vec3 where = df.interpolatePosition(partialTickTime);
            GL11.glPushMatrix();
            ResourceLocation rl = RenderManager.field_78727_a.field_78724_e.func_130087_a(df.stack.getFluid().getSpriteNumber());
            this.func_147499_a(rl); // texture sheet for the fluid's sprite number
            // Changes filtering on the bound sheet; the call after the loop restores it, which is
            // why the same sheet is bound again just before that call.
            TextureUtil.func_152777_a(false, false, 1.0f);
            // The 1/16 scale below shrinks normals, and rescaling keeps them unit length for
            // lighting.
            GL11.glEnable(GL12.GL_RESCALE_NORMAL);
            IIcon icon = df.stack.getFluid().getIcon(df.stack);
            int color = df.stack.getFluid().getColor(df.stack);
            float r = ((color >> 16) & 0xFF) / 255.0F;
            float g = ((color >>  8) & 0xFF) / 255.0F;
            float b = ((color >>  0) & 0xFF) / 255.0F;
            float size = 1.0f;
            float originX = 0.5f;
            float originY = 0.25f;
            GL11.glColor4f(r, g, b, 1.0f);
            // Seeding by fluid id gives the same offsets and icon patches every frame, so a
            // fluid's squares hold still instead of flickering.
            Random rand = new Random(df.stack.fluidID*100);
            // Rounds up, so 30 units gives ceil(1.2) = 2 squares and 0 gives none.
            for (int i = 0; i < MathHelper.func_76123_f(df.stack.amount/25.0f); i++) { // 40 per bucket
                // Values 0 to 13 plus the 2 added below keep each 2-by-2 patch inside the icon's
                // 16-unit span.
                int randU = rand.nextInt(14);
                int randV = rand.nextInt(14);
                GL11.glPushMatrix();
                // Nudges each square by up to 0.1 block on every axis around the transfer's
                // position.
                GL11.glTranslated(where.field_72450_a+(rand.nextDouble()*0.2)-0.1,
                        where.field_72448_b+(rand.nextDouble()*0.2)-0.1,
                        where.field_72449_c+(rand.nextDouble()*0.2)-0.1);
                // Turns each square about the vertical axis by the render manager's view yaw so it
                // faces the camera.
                GL11.glRotatef(180.0F - RenderManager.field_78727_a.field_78735_i, 0.0F, 1.0F, 0.0F);
                GL11.glScalef(1.0F/16.0f, 1.0F/16.0f, 1.0F/16.0f);
                float minU = icon.func_94214_a(randU);
                float maxU = icon.func_94214_a(randU+2);
                float minV = icon.func_94207_b(randV);
                float maxV = icon.func_94207_b(randV+2);
                tessellator.func_78382_b();
                tessellator.func_78375_b(0.0F, 1.0F, 0.0F); // normal up
                // With size 1 and origin (0.5, 0.25) the square spans -0.5..0.5 across and
                // -0.25..0.75 up, which the 1/16 scale turns into a square 1/16 of a block wide.
                tessellator.func_78374_a(0.0f-originX, 0.0f-originY, 0.0, minU, maxV);
                tessellator.func_78374_a(  size-originX, 0.0f-originY, 0.0, maxU, maxV);
                tessellator.func_78374_a(  size-originX,   size-originY, 0.0, maxU, minV);
                tessellator.func_78374_a(0.0f-originX,   size-originY, 0.0, minU, minV);
                tessellator.func_78381_a();
                GL11.glPopMatrix();
            }
            GL11.glDisable(GL12.GL_RESCALE_NORMAL);
            this.func_147499_a(rl);
            TextureUtil.func_147945_b();
            GL11.glPopMatrix();
        }
    }
}
