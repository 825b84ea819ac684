package velviria.light.tileentity;

import net.minecraftforge.common.util.ForgeDirection;

/**
 * Base of the RF generators (solar panel, thermopile): each tick what getGeneration() makes goes
 * into the buffer, which is shared out among the energy handlers beside it as a distributor does.
 * It takes no energy in.
 */
public abstract class TileEntityGenerator extends TileEntityEnergyDistributor {

	/**
	 * RF made this tick; called on the server only.
	 */
	protected abstract int getGeneration();

	@Override
	public void func_145845_h() {
		if (func_145831_w().field_72995_K) return;
		if (energy.receiveEnergy(getGeneration(), false) > 0) func_70296_d();
		super.func_145845_h();
	}

	@Override
	public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate) {
		return 0;
	}
}
