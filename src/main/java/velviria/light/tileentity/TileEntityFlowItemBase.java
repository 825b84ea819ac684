package velviria.light.tileentity;

import velviria.light.UtilItem;
import velviria.light.inventory.InfoFlowItem;

import net.minecraftforge.common.util.ForgeDirection;

/**
 * The item sink, and the base of the item source and suction nodes: a flow node attached to the
 * inventory on the side its metadata points to.
 */
public class TileEntityFlowItemBase extends TileEntityFlowBase {
    
    /**
     * Never null; its target is null when no inventory is attached. The inventory is reached
     * through its face toward this node.
     */
    public InfoFlowItem getAttachedInventory() {
        ForgeDirection dir = ForgeDirection.getOrientation(func_145831_w().func_72805_g(field_145851_c, field_145848_d, field_145849_e) & 7);
        return new InfoFlowItem(this, UtilItem.getInventory(func_145831_w(), field_145851_c + dir.offsetX, field_145848_d + dir.offsetY, field_145849_e + dir.offsetZ), dir.getOpposite());
    }
}
