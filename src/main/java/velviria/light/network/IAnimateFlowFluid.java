/*
 * Lets an object receive DisplayFluid animations and broadcast new ones from offset, target and
 * fluid.
 */
package velviria.light.network;

import net.minecraft.util.Vec3;
import net.minecraftforge.fluids.FluidStack;

public interface IAnimateFlowFluid
{
	public void addDisplayFluid(DisplayFluid df);

	public void broadcastDisplayFluid(Vec3 offset, Vec3 target, FluidStack stack);
}
