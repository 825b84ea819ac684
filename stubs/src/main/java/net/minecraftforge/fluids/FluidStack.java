// Stand-in for the host (Minecraft 1.7.10 / Forge): an amount of a fluid in millibuckets, with an optional tag.
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;

public class FluidStack {

	public int fluidID;
	public int amount;
	public NBTTagCompound tag;

	public FluidStack(Fluid fluid, int amount) {
		this(fluid.getID(), amount);
	}

	public FluidStack(int fluidID, int amount) {
		this.fluidID = fluidID;
		this.amount = amount;
	}

	/** The same fluid and a copy of its tag, with another amount. */
	public FluidStack(FluidStack stack, int amount) {
		this(stack.fluidID, amount);
		if (stack.tag != null) tag = (NBTTagCompound) stack.tag.func_74737_b();
	}

	/** Keys FluidName, Amount and Tag; null when there is no tag or its fluid is not registered. */
	public static FluidStack loadFluidStackFromNBT(NBTTagCompound nbt) {
		if (nbt == null) return null;
		Fluid fluid = FluidRegistry.getFluid(nbt.func_74779_i("FluidName"));
		if (fluid == null) return null;
		FluidStack stack = new FluidStack(fluid, nbt.func_74762_e("Amount"));
		if (nbt.func_74764_b("Tag")) stack.tag = nbt.func_74775_l("Tag");
		return stack;
	}

	public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
		nbt.func_74778_a("FluidName", getFluid().getName());
		nbt.func_74768_a("Amount", amount);
		if (tag != null) nbt.func_74782_a("Tag", tag);
		return nbt;
	}

	public Fluid getFluid() {
		return FluidRegistry.getFluid(fluidID);
	}

	public FluidStack copy() {
		return new FluidStack(this, amount);
	}

	/** Same fluid and equal tags; the amount does not count. */
	public boolean isFluidEqual(FluidStack other) {
		return other != null && fluidID == other.fluidID && (tag == null ? other.tag == null : tag.equals(other.tag));
	}

	/** Same fluid, equal tags and the same amount. */
	public boolean isFluidStackIdentical(FluidStack other) {
		return isFluidEqual(other) && amount == other.amount;
	}
}
