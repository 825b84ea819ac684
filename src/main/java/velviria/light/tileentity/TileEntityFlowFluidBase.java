package velviria.light.tileentity;

import velviria.light.UtilItem;
import velviria.light.inventory.InfoFlowFluid;

import net.minecraftforge.common.util.ForgeDirection;

/**
 * The fluid sink, and the base of the fluid source: a flow node attached to the fluid handler on
 * the side its metadata points to.
 */
public class TileEntityFlowFluidBase extends TileEntityFlowBase {
    
    /**
     * Never null; its target is null when no fluid handler is attached. The handler is reached
     * through its face toward this node.
     */
    public InfoFlowFluid getAttachedTank() {
        ForgeDirection dir = ForgeDirection.getOrientation(func_145831_w().func_72805_g(field_145851_c, field_145848_d, field_145849_e) & 7);
        return new InfoFlowFluid(this, UtilItem.getFluidHandler(func_145831_w(), field_145851_c + dir.offsetX, field_145848_d + dir.offsetY, field_145849_e + dir.offsetZ), dir.getOpposite());
    }
}
