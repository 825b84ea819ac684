// Stand-in for the host (CoFH RF API): a tile entity that energy conduits may connect to on a side.
package cofh.api.energy;

import net.minecraftforge.common.util.ForgeDirection;

public interface IEnergyConnection {

	boolean canConnectEnergy(ForgeDirection from);
}
