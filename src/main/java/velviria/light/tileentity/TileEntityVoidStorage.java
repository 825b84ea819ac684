package velviria.light.tileentity;

import net.minecraft.tileentity.TileEntity;

/**
 * A void held in a frame of sticks. The contained void keeps its pull toward the void under the
 * world, and the comparator reads that pull: 15 in the lowest sixteen layers, one less for every
 * sixteen blocks higher, down to 0 in the top sixteen (y 240 to 255). It depends only on where
 * the block stands, so the signal is static: it never changes while the block stays put, and
 * nothing ticks or is saved.
 */
public class TileEntityVoidStorage extends TileEntity {

	@Override
	public boolean canUpdate() {
		return false;
	}

	/**
	 * Comparator output, 0 to 15, from this block's height in a world 256 blocks high.
	 */
	public int getStaticSignal() {
		return 15 - field_145848_d / 16;
	}
}
