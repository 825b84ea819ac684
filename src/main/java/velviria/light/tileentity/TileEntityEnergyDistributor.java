package velviria.light.tileentity;

import cofh.api.energy.EnergyStorage;
import cofh.api.energy.IEnergyHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * A small RF buffer that takes energy in on every side and each tick shares it out among the
 * energy handlers beside it, an equal part to each. Another distributor is offered only half of
 * what this one holds more than it, so a line of distributors passes energy along without
 * sending it back.
 */
public class TileEntityEnergyDistributor extends TileEntity implements IEnergyHandler {
	protected EnergyStorage energy = new EnergyStorage(1000);

	@Override
	public void func_145845_h() {
		World w = func_145831_w();
		if (w.field_72995_K) return;
		List<ForgeDirection> sides = new ArrayList<ForgeDirection>();
		for (ForgeDirection d : ForgeDirection.VALID_DIRECTIONS) {
			if (w.func_147438_o(field_145851_c + d.offsetX, field_145848_d + d.offsetY, field_145849_e + d.offsetZ) instanceof IEnergyHandler) sides.add(d);
		}
		if (sides.isEmpty()) return;
		// A share refused stays here for the next tick.
		int share = energy.getEnergyStored() / sides.size();
		int given = 0;
		for (ForgeDirection d : sides) {
			IEnergyHandler te = (IEnergyHandler) w.func_147438_o(field_145851_c + d.offsetX, field_145848_d + d.offsetY, field_145849_e + d.offsetZ);
			int offer = share;
			if (te instanceof TileEntityEnergyDistributor)
				offer = Math.min(share, (energy.getEnergyStored() - ((TileEntityEnergyDistributor) te).energy.getEnergyStored()) / 2);
			if (offer > 0) given += energy.extractEnergy(te.receiveEnergy(d.getOpposite(), offer, false), false);
		}
		if (given > 0) func_70296_d();
	}

	@Override
	public void func_145839_a(NBTTagCompound tag) {
		super.func_145839_a(tag);
		energy.readFromNBT(tag);
	}

	@Override
	public void func_145841_b(NBTTagCompound tag) {
		super.func_145841_b(tag);
		energy.writeToNBT(tag);
	}

	@Override
	public boolean canConnectEnergy(ForgeDirection from) {
		return true;
	}

	@Override
	public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate) {
		int result = energy.receiveEnergy(maxReceive, simulate);
		if (!simulate) func_70296_d();
		return result;
	}

	@Override
	public int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate) {
		int result = energy.extractEnergy(maxExtract, simulate);
		if (!simulate) func_70296_d();
		return result;
	}

	@Override
	public int getEnergyStored(ForgeDirection from) {
		return energy.getEnergyStored();
	}

	@Override
	public int getMaxEnergyStored(ForgeDirection from) {
		return energy.getMaxEnergyStored();
	}
}
