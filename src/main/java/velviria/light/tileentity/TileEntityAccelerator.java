package velviria.light.tileentity;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Faces the side in metadata & 7 (set by the piston rule when placed, towards the player). Each
 * tick it gives the tile entity in front of it one more update, so that runs at twice its speed.
 * Another accelerator in front is left alone, so two facing each other do not call each other
 * without end.
 */
public class TileEntityAccelerator extends TileEntity {

	@Override
	public void func_145845_h() {
		World w = func_145831_w();
		if (w.field_72995_K) return;
		ForgeDirection front = ForgeDirection.getOrientation(func_145832_p() & 7);
		TileEntity te = w.func_147438_o(field_145851_c + front.offsetX, field_145848_d + front.offsetY, field_145849_e + front.offsetZ);
		if (te != null && !(te instanceof TileEntityAccelerator) && !te.func_145837_r() && te.canUpdate()) te.func_145845_h();
	}
}
