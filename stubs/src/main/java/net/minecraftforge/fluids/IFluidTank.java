// Stand-in for the host (Minecraft 1.7.10 / Forge): a single tank of fluid.
package net.minecraftforge.fluids;

public interface IFluidTank {

	FluidStack getFluid();

	int getCapacity();
}
