/*
 * Draws every item in transit from a flow item source at its position interpolated for the partial
 * tick. The constructor builds an item renderer with bobbing and spreading turned off, so each
 * stack appears as one still item exactly where its transfer says. The entry method translates to
 * the block, applies its light, then walks the transfer list, skipping entries with negative
 * progress or no stack.
 */
package velviria.light.client;

import velviria.light.C9Light;
import velviria.light.network.DisplayItem;
import velviria.light.tileentity.TileEntityFlowItemSource;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

public class RendererTileEntityFlowItemSource extends TileEntitySpecialRenderer {

    private RenderItem itemRenderer;

    public RendererTileEntityFlowItemSource() {
        // Turning off bob and spread keeps each drawn item at the interpolated position instead of
        // moving it by animation or drawing several copies.
        itemRenderer = new RenderItem() {
            @Override
            public boolean shouldBob() {
                return false;
            }

            @Override
            public boolean shouldSpreadItems() {
                return false;
            }
        };
        itemRenderer.func_76976_a(RenderManager.field_78727_a);
    }
    public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTickTime) {
        GL11.glPushMatrix();
        GL11.glTranslatef((float) x, (float) y, (float) z);
        TileEntityFlowItemSource te = (TileEntityFlowItemSource)tileEntity;
        this.prepareLightmap(te.func_145831_w(), te.field_145851_c, te.field_145848_d, te.field_145849_e, C9Light.flowItemSource);
        this.renderFlowItemSource(te,partialTickTime);
        GL11.glPopMatrix();
    }

    /**
     * The packed brightness is split into low and high 16-bit halves for the two lightmap
     * coordinates.
     */
    public void prepareLightmap(World w, int x, int y, int z, Block block)
    {
        int i = w.func_72802_i(x, y, z, 0);
        int j = i % 65536;
        int k = i / 65536;
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, (float) j / 1.0F, (float)k / 1.0F);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }
    public void renderFlowItemSource(TileEntityFlowItemSource te, float partialTickTime) {
        // One entity per frame is reused for all transfers; only its stack is swapped before each
        // draw.
        EntityItem entityitem = new EntityItem(te.func_145831_w());
        entityitem.field_70290_d = 0;

        for (DisplayItem di : te.transfers) {
            if (di.progress < 0 || di.stack == null) continue;
            Vec3 where = di.interpolatePosition(partialTickTime);
            GL11.glPushMatrix();
            entityitem.func_92058_a(di.stack);
            itemRenderer.func_76986_a(entityitem, where.field_72450_a, where.field_72448_b, where.field_72449_c, 0.0f, 0.0f);
            GL11.glPopMatrix();
        }
    }
}
