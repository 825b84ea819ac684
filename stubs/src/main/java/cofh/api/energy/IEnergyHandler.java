// Stand-in for the host (CoFH RF API): a tile entity that takes in and gives out energy (RF) by side.
package cofh.api.energy;

import net.minecraftforge.common.util.ForgeDirection;

public interface IEnergyHandler extends IEnergyConnection {

	/** Returns the energy taken (or that would be taken, if simulate). */
	int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate);

	/** Returns the energy given out (or that would be, if simulate). */
	int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate);

	int getEnergyStored(ForgeDirection from);

	int getMaxEnergyStored(ForgeDirection from);
}
