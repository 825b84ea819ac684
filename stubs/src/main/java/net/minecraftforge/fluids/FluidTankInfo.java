// Stand-in for the host (Minecraft 1.7.10 / Forge): what a tank holds and how much it can hold.
package net.minecraftforge.fluids;

public final class FluidTankInfo {

	public final FluidStack fluid;
	public final int capacity;

	public FluidTankInfo(FluidStack fluid, int capacity) {
		this.fluid = fluid;
		this.capacity = capacity;
	}

	public FluidTankInfo(IFluidTank tank) {
		this(tank.getFluid(), tank.getCapacity());
	}
}
