package velviria.light.client;

import velviria.light.tileentity.TileEntitySuction;

import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

/**
 * Draws the stacks an ender screen has taken in, all at the middle of the block they fell into.
 */
public class RendererTileEntitySuction extends TileEntitySpecialRenderer {

    private RenderItem itemRenderer = new RenderItem();

    public RendererTileEntitySuction() {
        itemRenderer.func_76976_a(RenderManager.field_78727_a);
    }

    public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTickTime) {
        TileEntitySuction te = (TileEntitySuction)tileEntity;
        // One item entity is reused, its stack replaced before each draw.
        EntityItem entityitem = new EntityItem(te.func_145831_w());
        entityitem.field_70290_d = 0;
        for (int i = 0; i < te.func_70302_i_(); i++) {
            ItemStack s = te.func_70301_a(i);
            if (s != null) {
                entityitem.func_92058_a(s);
                itemRenderer.func_76986_a(entityitem, x + 0.5, y + 0.25, z + 0.5, 0.0f, 0.0f);
            }
        }
    }
}
