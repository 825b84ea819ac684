package velviria.light.api;

/* Transparency mask bits, as returned by ILaserTarget.getLaserTransparencyMask */
public class Mask {
    /**
     * Bits combine with |. For example RED|GREEN = 6 passes red and green; OPAQUE sets no bits.
     */
    public static final int OPAQUE = 0;
    public static final int INFRARED = 1;
    public static final int RED = 2;
    public static final int GREEN = 4;
    public static final int BLUE = 8;
    public static final int TRANSPARENT = 15; // INFRARED|RED|GREEN|BLUE
}
