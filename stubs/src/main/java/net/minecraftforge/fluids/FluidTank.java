// Stand-in for the host (Minecraft 1.7.10 / Forge): a tank of one fluid up to a capacity.
package net.minecraftforge.fluids;

public class FluidTank implements IFluidTank {

	protected FluidStack fluid;
	protected int capacity;

	public FluidTank(int capacity) {
		this(null, capacity);
	}

	public FluidTank(FluidStack stack, int capacity) {
		this.fluid = stack;
		this.capacity = capacity;
	}

	public void setFluid(FluidStack fluid) {
		this.fluid = fluid;
	}

	@Override
	public FluidStack getFluid() {
		return fluid;
	}

	public int getFluidAmount() {
		return fluid == null ? 0 : fluid.amount;
	}

	@Override
	public int getCapacity() {
		return capacity;
	}

	public FluidTankInfo getInfo() {
		return new FluidTankInfo(this);
	}

	/** Takes as much of the resource as fits, if the tank is empty or holds the same fluid; returns the amount taken. */
	public int fill(FluidStack resource, boolean doFill) {
		if (resource == null) return 0;
		if (fluid == null) {
			int filled = Math.min(capacity, resource.amount);
			if (doFill && filled > 0) fluid = new FluidStack(resource, filled);
			return filled;
		}
		if (!fluid.isFluidEqual(resource)) return 0;
		int filled = Math.min(capacity - fluid.amount, resource.amount);
		if (doFill) fluid.amount += filled;
		return filled;
	}

	/** Up to maxDrain of the fluid held, or null when empty; the tank empties to null. */
	public FluidStack drain(int maxDrain, boolean doDrain) {
		if (fluid == null) return null;
		int drained = Math.min(maxDrain, fluid.amount);
		FluidStack stack = new FluidStack(fluid, drained);
		if (doDrain) {
			fluid.amount -= drained;
			if (fluid.amount <= 0) fluid = null;
		}
		return stack;
	}
}
