package velviria.light.api;

import net.minecraftforge.common.util.ForgeDirection;

/**
 * Implement this on any TileEntities that react to lasers.
 */
public interface ILaserTarget {
    /**
     * The example implementation stores newLength as is and reads four entries from it.
     */
    void onLaserChange(ForgeDirection side, float[] newLength);
    float getLaserPenetration(ForgeDirection side);
    int getLaserTransparencyMask(ForgeDirection side); // see Mask for types
    boolean canLaserDestroy(ForgeDirection side);
}
