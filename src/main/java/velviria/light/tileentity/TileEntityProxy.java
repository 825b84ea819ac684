package velviria.light.tileentity;

import velviria.Coordinate;
import velviria.light.C9Light;
import velviria.light.UtilItem;

import cofh.api.energy.IEnergyHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

/**
 * Acts as the inventories, tanks and energy handlers that proxy conduits link to this block.
 * refreshLists() walks the conduits from here once for each flag (1 items, 2 fluids, 4 energy),
 * going only through conduits whose metadata has that flag, and lists the matching tile entities
 * those conduits touch; other proxies are skipped. The lists are built on first use and again on
 * every refresh. As an inventory its slots are those of the listed inventories one after another;
 * fluid and energy go into or come out of the listed tanks and handlers in turn, each through its
 * face toward the conduit.
 */
public class TileEntityProxy extends TileEntity implements IInventory, IFluidHandler, IEnergyHandler {
	private List<Link> inventories, tanks, energyHandlers;

	/**
	 * A tile entity reached through the conduits and its face toward them.
	 */
	private static class Link {
		final Object target;
		final ForgeDirection side;

		Link(Object target, ForgeDirection side) {
			this.target = target;
			this.side = side;
		}
	}

	@Override
	public boolean canUpdate() {
		return false;
	}

	public void refreshLists() {
		inventories = findLinks(1, IInventory.class);
		tanks = findLinks(2, IFluidHandler.class);
		energyHandlers = findLinks(4, IEnergyHandler.class);
	}

	private List<Link> links(int flag) {
		if (inventories == null) refreshLists();
		return flag == 1 ? inventories : flag == 2 ? tanks : energyHandlers;
	}

	private List<Link> findLinks(int flag, Class type) {
		World w = func_145831_w();
		Coordinate start = new Coordinate(field_145851_c, field_145848_d, field_145849_e);
		List<Link> found = new ArrayList<Link>();
		Set<Object> seen = new HashSet<Object>();
		Set<Coordinate> visited = new HashSet<Coordinate>();
		LinkedList<Coordinate> open = new LinkedList<Coordinate>();
		open.add(start);
		while (!open.isEmpty()) {
			Coordinate c = open.removeFirst();
			for (ForgeDirection d : ForgeDirection.VALID_DIRECTIONS) {
				Coordinate n = new Coordinate(c.x + d.offsetX, c.y + d.offsetY, c.z + d.offsetZ);
				if (w.func_147439_a(n.x, n.y, n.z) == C9Light.proxyConduit) {
					if ((w.func_72805_g(n.x, n.y, n.z) & flag) != 0 && visited.add(n)) open.add(n);
				} else if (!c.equals(start)) {
					// Only what a conduit touches counts, not what touches the proxy itself.
					TileEntity te = w.func_147438_o(n.x, n.y, n.z);
					Object target = (flag == 1) ? UtilItem.getInventory(w, n.x, n.y, n.z) : te;
					if (type.isInstance(target) && !(te instanceof TileEntityProxy) && seen.add(target))
						found.add(new Link(target, d.getOpposite()));
				}
			}
		}
		return found;
	}

	/**
	 * Which listed inventory holds the given proxy slot: {list index, slot in it}, or null past the
	 * last.
	 */
	private int[] locate(int slot) {
		List<Link> list = links(1);
		for (int i = 0; i < list.size(); i++) {
			int size = ((IInventory) list.get(i).target).func_70302_i_();
			if (slot < size) return new int[] {i, slot};
			slot -= size;
		}
		return null;
	}

	private IInventory inventory(int[] at) {
		return (IInventory) links(1).get(at[0]).target;
	}

	@Override
	public int func_70302_i_() {
		int size = 0;
		for (Link l : links(1)) size += ((IInventory) l.target).func_70302_i_();
		return size;
	}

	@Override
	public ItemStack func_70301_a(int slot) {
		int[] at = locate(slot);
		return at == null ? null : inventory(at).func_70301_a(at[1]);
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount) {
		int[] at = locate(slot);
		return at == null ? null : inventory(at).func_70298_a(at[1], amount);
	}

	@Override
	public ItemStack func_70304_b(int slot) {
		return null;
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack) {
		int[] at = locate(slot);
		if (at != null) inventory(at).func_70299_a(at[1], stack);
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack) {
		int[] at = locate(slot);
		return at != null && inventory(at).func_94041_b(at[1], stack);
	}

	@Override
	public String func_145825_b() {
		return "container.c9light.proxy";
	}

	@Override
	public boolean func_145818_k_() {
		return false;
	}

	@Override
	public int func_70297_j_() {
		return 64;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
		return true;
	}

	@Override
	public void func_70295_k_() {
	}

	@Override
	public void func_70305_f() {
	}

	@Override
	public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
		int filled = 0;
		for (Link l : links(2)) {
			if (filled < resource.amount)
				filled += ((IFluidHandler) l.target).fill(l.side, new FluidStack(resource, resource.amount - filled), doFill);
		}
		return filled;
	}

	@Override
	public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain) {
		int drained = 0;
		for (Link l : links(2)) {
			FluidStack stack = (drained < resource.amount) ? ((IFluidHandler) l.target).drain(l.side, new FluidStack(resource, resource.amount - drained), doDrain) : null;
			if (stack != null) drained += stack.amount;
		}
		return drained == 0 ? null : new FluidStack(resource, drained);
	}

	@Override
	public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
		// The first tank that gives anything decides the fluid.
		for (Link l : links(2)) {
			FluidStack stack = ((IFluidHandler) l.target).drain(l.side, maxDrain, false);
			if (stack != null && stack.amount > 0) return drain(from, new FluidStack(stack, maxDrain), doDrain);
		}
		return null;
	}

	@Override
	public boolean canFill(ForgeDirection from, Fluid fluid) {
		for (Link l : links(2)) {
			if (((IFluidHandler) l.target).canFill(l.side, fluid)) return true;
		}
		return false;
	}

	@Override
	public boolean canDrain(ForgeDirection from, Fluid fluid) {
		for (Link l : links(2)) {
			if (((IFluidHandler) l.target).canDrain(l.side, fluid)) return true;
		}
		return false;
	}

	@Override
	public FluidTankInfo[] getTankInfo(ForgeDirection from) {
		List<FluidTankInfo> info = new ArrayList<FluidTankInfo>();
		for (Link l : links(2)) {
			FluidTankInfo[] tankInfo = ((IFluidHandler) l.target).getTankInfo(l.side);
			if (tankInfo != null) for (FluidTankInfo i : tankInfo) info.add(i);
		}
		return info.toArray(new FluidTankInfo[info.size()]);
	}

	@Override
	public boolean canConnectEnergy(ForgeDirection from) {
		return true;
	}

	@Override
	public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate) {
		int received = 0;
		for (Link l : links(4)) received += ((IEnergyHandler) l.target).receiveEnergy(l.side, maxReceive - received, simulate);
		return received;
	}

	@Override
	public int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate) {
		int extracted = 0;
		for (Link l : links(4)) extracted += ((IEnergyHandler) l.target).extractEnergy(l.side, maxExtract - extracted, simulate);
		return extracted;
	}

	@Override
	public int getEnergyStored(ForgeDirection from) {
		int stored = 0;
		for (Link l : links(4)) stored += ((IEnergyHandler) l.target).getEnergyStored(l.side);
		return stored;
	}

	@Override
	public int getMaxEnergyStored(ForgeDirection from) {
		int max = 0;
		for (Link l : links(4)) max += ((IEnergyHandler) l.target).getMaxEnergyStored(l.side);
		return max;
	}
}
