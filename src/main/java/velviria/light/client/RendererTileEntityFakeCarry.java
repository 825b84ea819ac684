/*
 * Shows each non-empty slot of a carry tile entity as a floating item at one fixed point above the
 * block's centre. The entry method translates to the block, applies its light level and draws. The
 * one item renderer, given the shared render manager in the constructor, is reused on every frame.
 */
package velviria.light.client;

import velviria.light.C9Light;
import velviria.light.tileentity.TileEntityFakeCarry;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

public class RendererTileEntityFakeCarry extends TileEntitySpecialRenderer {

    private RenderItem itemRenderer;

    public RendererTileEntityFakeCarry() {
        itemRenderer = new RenderItem();
        itemRenderer.func_76976_a(RenderManager.field_78727_a);
    }
    public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTickTime) {
        GL11.glPushMatrix();
        GL11.glTranslatef((float) x, (float) y, (float) z);
        TileEntityFakeCarry te = (TileEntityFakeCarry)tileEntity;
        this.prepareLightmap(te.func_145831_w(), te.field_145851_c, te.field_145848_d, te.field_145849_e,C9Light.screenE);
        this.renderFakeCarry(te,partialTickTime);
        GL11.glPopMatrix();
    }
    /**
     * Same lightmap setup as the other renderers: the low and high 16-bit halves of the packed
     * brightness become the two lightmap coordinates.
     */
    public void prepareLightmap(World w, int x, int y, int z, Block block)
    {
        int i;
        int j;
        int k;

        i = w.func_72802_i(x,y,z,0);

        j = i % 65536;
        k = i / 65536;
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, (float) j / 1.0F, (float)k / 1.0F);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }
    public void renderFakeCarry(TileEntityFakeCarry te, float partialTickTime) {
        // A new entity is made each frame and reused for every slot, with only its stack swapped,
        // so all stacks land at (0.5, 0.8, 0.5) and overlap.
        EntityItem entityitem = new EntityItem(te.func_145831_w());
        entityitem.field_70290_d = 0;
        for (ItemStack s: te.slots) {
            if (s != null) {
                GL11.glPushMatrix();
                entityitem.func_92058_a(s);
                itemRenderer.func_76986_a(entityitem, 0.5, 0.8, 0.5, 0.0f, 0.0f);
                GL11.glPopMatrix();
            }
        }
    }
}
