/*
 * Moves fluid between fluid handlers on behalf of flow tile entities. Each InfoFlowFluid pairs a
 * tile entity with the handler it faces and the side to use. performTransfer tries sources and
 * destinations in list order and does at most one transfer per call, checking cooldowns and each
 * side's fluid filter cards. Source tanks are tried in the order set by the source's sort mode,
 * and getSortableDistance gives callers a distance for ordering endpoints.
 */
package velviria.light.inventory;

import velviria.light.Values;
import velviria.light.item.ItemCardFilterFluid;
import velviria.light.network.IAnimateFlowFluid;
import velviria.light.tileentity.TileEntityFlowFluidBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import net.minecraft.util.Vec3;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

import org.apache.commons.lang3.ArrayUtils;

public class InfoFlowFluid {
	public TileEntityFlowFluidBase tileEntity;
	public IFluidHandler target;
	public ForgeDirection targetSide;
	
	public InfoFlowFluid(TileEntityFlowFluidBase tileEntity, IFluidHandler target, ForgeDirection targetSide){
		this.tileEntity = tileEntity;
		this.target = target;
		this.targetSide = targetSide;
	}
	
	public double getSortableDistance(Vec3 to){
		Vec3 thisLocation = this.tileEntity.getLocation();
		double dx = thisLocation.field_72450_a - to.field_72450_a;
		double dy = thisLocation.field_72448_b - to.field_72448_b;
		double dz = thisLocation.field_72449_c - to.field_72449_c;
		// Euclidean distance plus 32 when the tile entity has a sorting penalty; an offset of (3,
		// 4, 0) gives 5, or 37 with the penalty.
		return Math.sqrt(dx*dx+dy*dy+dz*dz) + (this.tileEntity.getSortingPenalty()?32:0);
	}
	
	public boolean allowFluid(FluidStack stack){
		if (!this.tileEntity.enabled) return false;
		InventoryFlowUpgrade upgrades = this.tileEntity.getUpgradeInventory();
		// -1 means no fluid filter card has been seen yet.
		int filterType = -1;
		for (int i = 0; i < upgrades.slots.length; i++){
			if (upgrades.slots[i] != null && (upgrades.slots[i].func_77973_b() instanceof ItemCardFilterFluid)){
				InventoryFilterFluid filter = InventoryFilterFluid.readFromItemStackInternal(upgrades.slots[i], null);
				// The first card's option 0 sets the mode; cards with a different option 0 are
				// skipped.
				if (filterType < 0){
					filterType = filter.getOption(0);
				} else if (filter.getOption(0) != filterType){
					continue;
				}
				if (filter.match(stack)){
					// Mode 0 works as a deny list, refusing on a match; any other mode allows on a
					// match and, through the final return, refuses when no card matched.
					return filterType != 0;
				}
			}
		}
		// With no filter card filterType is still -1, so every fluid is allowed.
		return filterType <= 0;
	}
	
	public static boolean performTransfer(InfoFlowFluid source, List<InfoFlowFluid> destinations, TileEntityFlowFluidBase controller){
		ArrayList<InfoFlowFluid> sources = new ArrayList<InfoFlowFluid>(1);
		sources.add(source);
		return performTransfer(sources, destinations, controller);
	}
	public static boolean performTransfer(List<InfoFlowFluid> sources, InfoFlowFluid destination, TileEntityFlowFluidBase controller){
		ArrayList<InfoFlowFluid> destinations = new ArrayList<InfoFlowFluid>(1);
		destinations.add(destination);
		return performTransfer(sources, destinations, controller);
	}
	public static boolean performTransfer(List<InfoFlowFluid> sources, List<InfoFlowFluid> destinations, TileEntityFlowFluidBase controller){
		// The speed boost indexes Values.flowFluidAmounts to give the most fluid moved in one
		// transfer.
		int maxAmount = Values.flowFluidAmounts[controller.getSpeedBoost(InventoryFlowUpgrade.maxSpeedUpgradesLower)];
		for (InfoFlowFluid source : sources){
			for (FluidStack template : getFluidTransferTemplates(source.target, source.targetSide, source.tileEntity.getSortMode())){
				FluidStack existing;
				if (template == null){
					// Drains here are simulated (false), so nothing leaves the source until a
					// destination has accepted fluid.
					existing = source.target.drain(source.targetSide, maxAmount, false);
				} else {
					template.amount = maxAmount;
					existing = source.target.drain(source.targetSide, template, false);
				}
				
				// The source must be able to drain this fluid, be off cooldown and pass its own
				// filters before any destination is tried.
				if (existing != null && source.target.canDrain(source.targetSide, existing.getFluid()) && source.tileEntity.cooldown == 0 && source.allowFluid(existing)){
					boolean blockingMode = false;
					for (InfoFlowFluid destination : destinations){
						// Once a blocking-mode destination allowed the fluid but took none, the
						// scan stops at the next destination not in blocking mode.
						if (blockingMode && !destination.tileEntity.getBlockingMode()){
							break;
						}
						if (destination.allowFluid(existing)){
							if (destination.tileEntity.cooldown == 0){
								// The fill is real and the source is then drained by exactly the
								// amount accepted: if 1000 is offered and 250 filled, 250 is
								// drained.
								int amount = destination.target.fill(destination.targetSide, existing, true);
								if (amount > 0) {
									source.target.drain(source.targetSide, new FluidStack(existing, amount), true);
									source.tileEntity.updateCooldown();
									source.tileEntity.func_70296_d();
									if (controller instanceof IAnimateFlowFluid){
										((IAnimateFlowFluid)controller).broadcastDisplayFluid(source.tileEntity.getLocation(), destination.tileEntity.getLocation(), new FluidStack(existing, amount));
									}
									destination.tileEntity.updateCooldown();
									destination.tileEntity.func_70296_d();
									// Returns after the first successful transfer, so later
									// templates, sources and destinations wait for another call.
									return true;
								}
							}
							if (destination.tileEntity.getBlockingMode()){
								blockingMode = true;
							}
						}
					}
				}
			}
		}
		return false;
	}
	
	private static List<FluidStack> getFluidTransferTemplates(IFluidHandler handler, ForgeDirection side, int sortMode){
		FluidTankInfo[] tanks =  handler.getTankInfo(side);
		// Mode 2 reverses the handler's tank order, 3 puts the fullest tank first, 4 the emptiest
		// first; any other mode keeps the handler's order.
		switch (sortMode){
		case 2:
			ArrayUtils.reverse(tanks);
			break;
		case 3:
			Arrays.sort(tanks, new Comparator<FluidTankInfo>() {
				@Override
				public int compare(FluidTankInfo o1, FluidTankInfo o2) {
					Integer size1 = o1.fluid != null ? o1.fluid.amount:0;
					Integer size2 = o2.fluid != null ? o2.fluid.amount:0;
					return size2.compareTo(size1);
				}
			});
			break;
		case 4:
			Arrays.sort(tanks, new Comparator<FluidTankInfo>() {
				@Override
				public int compare(FluidTankInfo o1, FluidTankInfo o2) {
					Integer size1 = o1.fluid != null ? o1.fluid.amount:0;
					Integer size2 = o2.fluid != null ? o2.fluid.amount:0;
					return size1.compareTo(size2);
				}
			});
			break;
		default:
			break;
		}
		List<FluidStack> result = new ArrayList<FluidStack>();
		for (FluidTankInfo t : tanks){
			// Empty tanks are skipped, and copies are returned so that setting amount on a
			// template leaves the tank info untouched.
			if (t.fluid != null && t.fluid.amount > 0){
				result.add(t.fluid.copy());
			}
		}
		// trailing null entry means "drain any fluid"
		result.add(null);
		return result;
	}
}
