/*
 * Pairs a flow block with the inventory and side it faces, and moves items between such pairs.
 * performTransfer walks each source's accessible slots in order and checks the source and each
 * destination with allowItem, which reads filter cards from the block's upgrade inventory. It
 * inserts at most a speed-derived amount into the first destination that accepts any of the stack.
 * One call moves items at most once and then sets the cooldown on both blocks; a block whose
 * cooldown is not zero is passed over.
 */
package velviria.light.inventory;

import velviria.light.UtilItem;
import velviria.light.Values;
import velviria.light.item.ItemCardFilterItem;
import velviria.light.network.IAnimateFlowItem;
import velviria.light.tileentity.TileEntityFlowItemBase;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Vec3;
import net.minecraftforge.common.util.ForgeDirection;

public class InfoFlowItem {
	
	/**
	 * The flow block that supplies the enabled flag, cooldown, sort mode, upgrades and location
	 * used below.
	 */
	public TileEntityFlowItemBase tileEntity;
	/**
	 * The inventory this block reaches, and the side through which its slots are looked up and
	 * items are inserted or extracted.
	 */
	public IInventory target;
	public ForgeDirection targetSide;
	
	public InfoFlowItem(TileEntityFlowItemBase tileEntity, IInventory target, ForgeDirection targetSide) {
		this.tileEntity = tileEntity;
		this.target = target;
		this.targetSide = targetSide;
	}
	
	public ItemStack tryInsertItem(ItemStack item) {
		// Inserts through targetSide into only the slots UtilItem lists for that side and the
		// block's sort mode; performTransfer treats the returned stack as what was not accepted.
		return UtilItem.tryInsertItem(targetSide.ordinal(), item, target, UtilItem.getAccessibleSlots(target, targetSide, tileEntity.getSortMode()));
	}

	public double getSortableDistance(Vec3 to) {
		Vec3 thisLocation = tileEntity.getLocation();
		double dx = thisLocation.field_72450_a - to.field_72450_a;
		double dy = thisLocation.field_72448_b - to.field_72448_b;
		double dz = thisLocation.field_72449_c - to.field_72449_c;
		// Straight-line distance between the two points, plus a flat 32 when the block has a
		// sorting penalty, so a penalised block 5 away ranks as 37, behind an unpenalised one 20
		// away.
		return Math.sqrt(dx * dx + dy * dy + dz * dz) + (tileEntity.getSortingPenalty() ? 32 : 0);
	}
	
	public boolean allowItem(ItemStack stack) {
		if(!tileEntity.enabled) return false;
		InventoryFlowUpgrade upgrades = tileEntity.getUpgradeInventory();
		// -1 means no filter card has been seen yet; the first card's option 0 fixes the mode for
		// all later cards.
		int filterType = -1;
		for(int i = 0; i < upgrades.slots.length; i++) {
			if(upgrades.slots[i] == null) continue;
			if(upgrades.slots[i].func_77973_b() instanceof ItemCardFilterItem) {
				InventoryFilterItem filter = InventoryFilterItem.readFromItemStackInternal(upgrades.slots[i], null);
				if(filterType < 0) {
					filterType = filter.getOption(0);
				}
				else if(filter.getOption(0) != filterType) {
					// A card whose mode differs from the first card's mode is ignored entirely.
					continue;
				}
				if(filter.match(stack)) {
					// Mode 0 rejects whatever a card matches; any other mode accepts it.
					return filterType != 0;
				}
			}
		}
		// With no card (-1), or a mode-0 card that matched nothing, everything passes; a non-zero
		// mode with no match rejects the stack.
		return filterType <= 0;
	}

	public static boolean performTransfer(InfoFlowItem source, List<InfoFlowItem> possibleDestinations, TileEntityFlowItemBase tileEntity) {
		ArrayList<InfoFlowItem> aSrc = new ArrayList(1);
		aSrc.add(source);
		return performTransfer(aSrc, possibleDestinations, tileEntity);
	}
	
	public static boolean performTransfer(List<InfoFlowItem> possibleSources, InfoFlowItem destination, TileEntityFlowItemBase tileEntity) {
		ArrayList<InfoFlowItem> aDst = new ArrayList(1);
		aDst.add(destination);
		return performTransfer(possibleSources, aDst, tileEntity);
	}
	
	public static boolean performTransfer(List<InfoFlowItem> possibleSources, List<InfoFlowItem> possibleDestinations, TileEntityFlowItemBase tileEntity) {
		// Upper bound on the number of items moved per transfer, looked up by the block's speed
		// upgrade level.
		int amount = Values.flowItemAmounts[tileEntity.getSpeedBoost(InventoryFlowUpgrade.maxSpeedUpgradesLower)];
		for(int k = 0; k < possibleSources.size(); k++) {
			InfoFlowItem source = possibleSources.get(k);
			int slots[] = UtilItem.getAccessibleSlots(source.target, source.targetSide, source.tileEntity.getSortMode());
			for(int i : slots) {
				ItemStack stack = source.target.func_70301_a(i);
				if(stack == null || !UtilItem.canExtractItem(source.target, stack, i, source.targetSide.ordinal())) continue;
				if(source.tileEntity.cooldown == 0 && source.allowItem(stack)) {
					boolean blockingMode = false;
					for(int j = 0; j < possibleDestinations.size(); j++) {
						// Once a blocking destination has been tried without success, the search
						// stops at the first later destination that is not itself blocking.
						if(blockingMode && !possibleDestinations.get(j).tileEntity.getBlockingMode()) {
							break;
						}
						InfoFlowItem dest = possibleDestinations.get(j);
						if(!dest.allowItem(stack)) continue;
						if(dest.tileEntity.cooldown == 0) {
							ItemStack tStackScaled = stack.func_77946_l();
							int cStackDiff = 0;
							// Caps the offered stack at amount and holds the excess in cStackDiff:
							// 64 items with an amount of 16 offer 16 and hold back 48.
							if(tStackScaled.field_77994_a > amount) {
								cStackDiff = tStackScaled.field_77994_a - amount;
								tStackScaled.field_77994_a = amount;
							}
							ItemStack tStackCopy = tStackScaled.func_77946_l();
							ItemStack tStackRet = dest.tryInsertItem(tStackScaled);
							// If the leftover still equals the untouched copy, the destination
							// took nothing and the next destination is tried.
							if(!ItemStack.func_77989_b(tStackRet, tStackCopy)) {
								// The slot is rewritten with the leftover plus the held-back
								// items: if 16 are offered and 6 come back, 6 + 48 = 54 stay; if
								// all 16 went in, 48 stay; with no excess and nothing returned,
								// the slot is emptied.
								if(cStackDiff > 0) {
									if(tStackRet == null) {
										tStackRet = tStackCopy.func_77946_l();
										tStackRet.field_77994_a = cStackDiff;
									}
									else {
										tStackRet.field_77994_a += cStackDiff;
									}
								}
								source.target.func_70299_a(i, tStackRet);
								source.target.func_70296_d();
								source.tileEntity.updateCooldown();
								source.tileEntity.func_70296_d();
								if(tileEntity instanceof IAnimateFlowItem) {
									if(tStackRet != null) {
										// Shrinks the animated stack to what actually moved: 16 -
										// (54 - 48) = 10.
										tStackCopy.field_77994_a -= tStackRet.field_77994_a - cStackDiff;
									}
									((IAnimateFlowItem)tileEntity).broadcastDisplayItem(source.tileEntity.getLocation(), dest.tileEntity.getLocation(), tStackCopy);
								}
								dest.tileEntity.updateCooldown();
								dest.tileEntity.func_70296_d();
								// Returns right after the first move, so one call transfers at
								// most once.
								return true;
							}
						}
						if(dest.tileEntity.getBlockingMode()) {
							blockingMode = true;
						}
					}
				}
			}
		}
		return false;
	}
	
}
