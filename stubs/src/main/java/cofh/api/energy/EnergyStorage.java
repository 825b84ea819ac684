// Stand-in for the host (CoFH RF API): an energy buffer with a capacity and limits on what goes in and out per call.
package cofh.api.energy;

import net.minecraft.nbt.NBTTagCompound;

public class EnergyStorage {

	protected int energy;
	protected int capacity;
	protected int maxReceive;
	protected int maxExtract;

	public EnergyStorage(int capacity) {
		this(capacity, capacity, capacity);
	}

	public EnergyStorage(int capacity, int maxReceive, int maxExtract) {
		this.capacity = capacity;
		this.maxReceive = maxReceive;
		this.maxExtract = maxExtract;
	}

	/** Key "Energy"; a stored value over the capacity is cut to it. */
	public EnergyStorage readFromNBT(NBTTagCompound nbt) {
		energy = Math.min(nbt.func_74762_e("Energy"), capacity);
		return this;
	}

	public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
		nbt.func_74768_a("Energy", Math.max(energy, 0));
		return nbt;
	}

	/** Takes up to maxReceive, within the per-call limit and the room left; returns the amount taken. */
	public int receiveEnergy(int maxReceive, boolean simulate) {
		int received = Math.min(capacity - energy, Math.min(this.maxReceive, maxReceive));
		if (!simulate) energy += received;
		return received;
	}

	/** Gives up to maxExtract, within the per-call limit and what is stored; returns the amount given. */
	public int extractEnergy(int maxExtract, boolean simulate) {
		int extracted = Math.min(energy, Math.min(this.maxExtract, maxExtract));
		if (!simulate) energy -= extracted;
		return extracted;
	}

	public int getEnergyStored() {
		return energy;
	}

	public int getMaxEnergyStored() {
		return capacity;
	}
}
