package velviria.light;

import java.util.Arrays;
import java.util.Comparator;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.tileentity.TileEntityHopper;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidHandler;
import net.minecraftforge.oredict.OreDictionary;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Static helpers for moving items and fluids between inventories and tanks. An ISidedInventory is
 * limited to the slots and checks it gives for a side.
 */
public class UtilItem {

	/** Tries to move an itemStack to an inventory, and returns the itemStack that was not added. <br>
	 * Tries the given slots in order.
	 * @param side - Direction to -> from the inventory you are inserting into, used for ISidedInventory
	 * @param stack - ItemStack to transfer to the inventory.
	 * @param inv - The inventory you are trying to insert to.
	 * @param slots - Slots that you can insert into, cannot be null.
	 * @return The ItemStack that contains any uninsertable items, null if none.
	 */
	public static ItemStack tryInsertItem(int side, ItemStack stack, IInventory inv, int[] slots){
		for (int i = 0; i < slots.length && stack != null && stack.field_77994_a > 0;i++){
			stack = transferToSlot(inv, stack, slots[i], side);
		}
		// Merging shrinks a stack in place and can leave it at zero. Zero is turned into null so
		// callers only need to test for null.
		if (stack != null && stack.field_77994_a == 0) stack = null;
		return stack;
	}
	
	/** Finds an array containing which indices of an inventory are accessible on a given side<br>
	 * @param inv - An inventory with indices that may or may not be accessible to side side.
	 * @param side - Direction to -> from the inventory you are inserting into, used for ISidedInventory
	 * @param sortMode - An integer from 1 through 4, that can give slots sorted in different ways.<br>
	 *  1 - default - can be used by ISidedInventory.func_102007_a/b and IInventory.func_94041_b
	 *  2 - default in reverse order<br>
	 *  3 - slots with more items first<br>
	 *  4 - slots with fewer items first<br> 
	 * */
	public static int[] getAccessibleSlots(IInventory inv, ForgeDirection side, int sortMode){
		int[] result;
		// Sided inventories give their own slot list for the side, copied because the reverse below
		// works in place. Other inventories expose every index from 0 up.
		if (inv instanceof ISidedInventory){
			result = ((ISidedInventory)inv).func_94128_d(side.ordinal()).clone();
		}else{
			result = new int[inv.func_70302_i_()];
			for (int i = 0; i < result.length; i++){
				result[i] = i;
			}
		}
		Integer[] sorted;
		switch (sortMode){
		case 2: ArrayUtils.reverse(result); break;
		// Slots are ordered by the count in each slot, and an empty slot counts as 0. For example,
		// counts 5, empty and 64 come out as 64, 5, empty. Arrays.sort on objects is stable, so
		// equal counts keep their default order.
		case 3: sorted = ArrayUtils.toObject(result);
		Arrays.sort(sorted, new Comparator<Integer>(){
			public int compare(Integer o1, Integer o2) {
				ItemStack stack1 = inv.func_70301_a(o1);
				ItemStack stack2 = inv.func_70301_a(o2);
				Integer size1 = (stack1!=null)?stack1.field_77994_a:0;
				Integer size2 = (stack2!=null)?stack2.field_77994_a:0;
				return size2.compareTo(size1);
			}});
		result=ArrayUtils.toPrimitive(sorted); break;
		// This is mode 3 with the comparison reversed, so empty slots come first.
		case 4: sorted = ArrayUtils.toObject(result);
		Arrays.sort(sorted, new Comparator<Integer>(){
			public int compare(Integer o1, Integer o2) {
				ItemStack stack1 = inv.func_70301_a(o1);
				ItemStack stack2 = inv.func_70301_a(o2);
				Integer size1 = (stack1!=null)?stack1.field_77994_a:0;
				Integer size2 = (stack2!=null)?stack2.field_77994_a:0;
				return size1.compareTo(size2);
			}});
		result=ArrayUtils.toPrimitive(sorted); break;
		// Any other mode, including 1, keeps the default order.
		default: break;
		}
		return result;
	}
	
	/** Returns sides excluding the list given */
	public static ForgeDirection[] getSidesExcluding(ForgeDirection... exclude){
		ForgeDirection result[] = new ForgeDirection[6 - exclude.length];
		int i = 0;
		// Directions are visited in ordinal order 0 to 5, so the result keeps that order.
		for (int d = 0; d < 6; ++d){
			ForgeDirection dir = ForgeDirection.getOrientation(d);
			boolean found = false;
			for (int j = 0; j < exclude.length; ++j){
				if (exclude[j] == dir){
					found = true;
					break;
				}
			}
			if (!found){
				result[i] = dir;
				++i;
				// The early return stops an overflow when exclude holds duplicates or UNKNOWN. In
				// that case the last remaining directions are dropped. For example, excluding
				// NORTH twice sizes the array at 4 and cuts the fifth candidate.
				if (i >= result.length) return result;
			}
		}
		return result;
	}
	
	/** Finds itemStacks that match the parameters from a collection of inventories.
	 * @param stack - ItemStack to search for.
	 * @param inventories - Collection of inventories to search through
	 * @param sides - Accessible side to -> in each inventory (if ISidedInventory, otherwise use ForgeDirection.UNKNOWN)
	 * @param damageMode - 0 - Don't compare damage, 1 - Durability, 2 - Damage
	 * @param useNBT - Compare the NBTTagCompound when looking for matches
	 * @param useOreDict - Compare the OreDictionary values when looking for matches
	 * @param defaultReturn - Result to use when no slot was searched
	 * @return If there is an itemStack that matches
	 */
	public static boolean searchItem(ItemStack stack, IInventory[] inventories, ForgeDirection[] sides, int damageMode, boolean useNBT, boolean useOreDict, boolean defaultReturn){
		// This records whether any slot was examined. defaultReturn applies only when every
		// inventory is null or exposes no slot.
		boolean searched = false;
		for (int i = 0; i < inventories.length; i++){
			if (inventories[i] != null){
				// sides is read only for sided inventories, and it needs an entry at those
				// indices. Slots are read from the face opposite sides[i].
				if (inventories[i] instanceof ISidedInventory && sides[i] != ForgeDirection.UNKNOWN){
					int[] slots = ((ISidedInventory)inventories[i]).func_94128_d(sides[i].getOpposite().ordinal());
					for (int j = 0; j < slots.length; j++){
						searched = true;
						if (compareItems(stack,inventories[i].func_70301_a(slots[j]),damageMode,useNBT,useOreDict)) return true;
					}
				}else{
					int length = inventories[i].func_70302_i_();
					for (int j = 0; j < length; j++){
						searched = true;
						if (compareItems(stack,inventories[i].func_70301_a(j),damageMode,useNBT,useOreDict)) return true;
					}
				}
			}
		}
		if (searched) return false;
		return defaultReturn;
	}
	
	/** Takes the first itemStack that matches the parameters from a collection of inventories.
	 * @param stack - ItemStack to search for.
	 * @param inventories - Collection of inventories to search through
	 * @param sides - Accessible side to -> in each inventory (if ISidedInventory, otherwise use ForgeDirection.UNKNOWN)
	 * @param damageMode - 0 - Don't compare damage, 1 - Durability, 2 - Damage
	 * @param useNBT - Compare the NBTTagCompound when looking for matches
	 * @param useOreDict - Compare the OreDictionary values when looking for matches
	 * @return The removed itemStack
	 */
	public static ItemStack takeItem(ItemStack stack, IInventory[] inventories, ForgeDirection[] sides, int damageMode, boolean useNBT, boolean useOreDict){
		for (int i = 0; i < inventories.length; i++){
			if (inventories[i] != null){
				if (inventories[i] instanceof ISidedInventory && sides[i] != ForgeDirection.UNKNOWN){
					int[] slots = ((ISidedInventory)inventories[i]).func_94128_d(sides[i].getOpposite().ordinal());
					for (int j = 0; j < slots.length; j++){
						if (compareItems(stack,inventories[i].func_70301_a(slots[j]),damageMode,useNBT,useOreDict)){
							ItemStack taken = inventories[i].func_70301_a(slots[j]);
							// The slot is emptied only when extraction from that face is allowed.
							// Otherwise the search moves on to the next slot.
							if (((ISidedInventory)inventories[i]).func_102008_b(slots[j], taken, sides[i].getOpposite().ordinal())){
								inventories[i].func_70299_a(slots[j], null);
								return taken;
							}
						}
					}
				}else{
					int length = inventories[i].func_70302_i_();
					for (int j = 0; j < length; j++){
						if (compareItems(stack,inventories[i].func_70301_a(j),damageMode,useNBT,useOreDict)){
							ItemStack taken = inventories[i].func_70301_a(j);
							// Non-sided inventories lose the whole slot with no extraction check,
							// whatever the count of the searched stack.
							inventories[i].func_70299_a(j, null);
							return taken;
						}
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Returns false if either stack is null. Stack counts are never compared.
	 */
	public static boolean compareItems(ItemStack stackA, ItemStack stackB, int damageMode, boolean useNBT, boolean useOreDict){
		if (stackA == null || stackB == null) return false;
		if (stackA.func_77973_b() != stackB.func_77973_b()){
			// When the items differ, only a shared ore ID can make them match, and NBT and damage
			// are then ignored.
			if (!useOreDict) return false;
			int[] oreA = OreDictionary.getOreIDs(stackA);
			int[] oreB = OreDictionary.getOreIDs(stackB);
			for (int i = 0; i < oreA.length; i++){
				for (int j = 0; j < oreB.length; j++){
					if (oreA[i] == oreB[j]){ return true; }
				}
			}
			return false;
		}
		if (useNBT){
			if (stackA.func_77942_o() != stackB.func_77942_o()) return false;
			if (stackA.func_77942_o() && !stackA.field_77990_d.equals(stackB.field_77990_d)) return false; 
		}
		// For these stacks an unknown damageMode means they never match.
		if (stackA.func_77984_f() || stackB.func_77984_f()){
			switch (damageMode){
			case 0: return true;
			case 1: return stackA.func_77951_h() == stackB.func_77951_h();
			case 2: return stackA.func_77960_j() == stackB.func_77960_j();
			default: return false;
			}
		}else if (!stackA.func_77981_g() && !stackB.func_77981_g()){
			return true;
		}else{
			return stackA.func_77960_j() == stackB.func_77960_j();
		}
	}
	
	/** Takes a stack from the inventory adjacent in direction dir, and moves it to the inventory at x, y, z. <br>
	 * @param w - World of the destination inventory
	 * @param x - X Coordinate of the destination inventory
	 * @param y - Y Coordinate of the destination inventory
	 * @param z - Z Coordinate of the destination inventory
	 * @param dir - Direction from the destination inventory to the source.
	 * @return If any item was moved
	 */
	public static boolean pullItemStack(World w, int x, int y, int z, ForgeDirection dir){
		IInventory destination = UtilItem.getInventory(w, x, y, z);
		IInventory source = UtilItem.getInventory(w, x+dir.offsetX, y+dir.offsetY, z+dir.offsetZ);
		if (destination == null || source == null) return false;
		// Slots are read from the source face that points back at the destination. With dir
		// UNKNOWN, every slot is tried instead.
		if (source instanceof ISidedInventory && dir != ForgeDirection.UNKNOWN){
			int[] slots = ((ISidedInventory)source).func_94128_d(dir.getOpposite().ordinal());
			for (int i = 0; i < slots.length; i++){
				// Only the first slot that moves anything is used, so one call moves at most part
				// or all of one slot.
				if (tryTransferFromSlot(destination, source, slots[i], dir.getOpposite())) return true;
			}
		}else{
			int length = source.func_70302_i_();
			for (int i = 0; i < length; i++){
				if (tryTransferFromSlot(destination, source, i, dir.getOpposite())) return true;
			}			
		}
		return false;
	}
	
	/** Tries to push an ItemStack from an inventory to an adjacent inventory. <br>
	 * @param w - World of the source inventory
	 * @param x - X Coordinate of the source inventory
	 * @param y - Y Coordinate of the source inventory
	 * @param z - Z Coordinate of the source inventory
	 * @param dir - Direction from the source inventory to the destination.
	 * @param stack - Stack to be inserted
	 * @param except - excluded class, to prevent move-around
	 * @return - The unremoved part of the itemStack
	 */
	public static ItemStack pushItemStackExcept(World w, int x, int y, int z, ForgeDirection dir, ItemStack stack, Class except){
		if (stack != null){
			x += dir.offsetX;
			y += dir.offsetY;
			z += dir.offsetZ;
			IInventory destination = UtilItem.getInventory(w, x, y, z);
			// The test compares exact classes, so subclasses of except still receive items. With
			// no destination, the stack comes back unchanged.
			if (destination == null || destination.getClass() == except) return stack;
			return tryInsertItem(dir.getOpposite().ordinal(), stack, destination);
		}
		return stack;
	}
	
	/** Tries to push an ItemStack from an inventory to an adjacent inventory. <br>*/
	public static ItemStack pushItemStack(World w, int x, int y, int z, ForgeDirection dir, ItemStack stack){
		if (stack != null){
			x += dir.offsetX;
			y += dir.offsetY;
			z += dir.offsetZ;
			IInventory destination = UtilItem.getInventory(w, x, y, z);
			if (destination != null){
				return tryInsertItem(dir.getOpposite().ordinal(), stack, destination);
			}
		}
		return stack;
	}
	
	/** Tries to push a FluidStack from a tank to an adjacent tank. <br>*/
	public static FluidStack pushFluidStack(World w, int x, int y, int z, ForgeDirection dir, FluidStack stack){
		if (stack != null){
			x += dir.offsetX;
			y += dir.offsetY;
			z += dir.offsetZ;
			IFluidHandler destination = UtilItem.getFluidHandler(w, x, y, z);
			if (destination != null){
				return tryFillFluid(dir.getOpposite(), stack, destination);
			}
		}
		return stack;
	}
	
	public static IFluidHandler getFluidHandler(World w, int x, int y, int z){
		TileEntity te = w.func_147438_o(x, y, z);
		IFluidHandler result = null;
		if(te instanceof IFluidHandler){
			result = (IFluidHandler)te;
		}
		return result;
	}
	
	/** A hopper-like method for getting the IInventory at a location */
	public static IInventory getInventory(World w, int x, int y, int z){
		TileEntity te = w.func_147438_o(x, y, z);
		IInventory result = null;
		if(te instanceof IInventory){
			result = (IInventory)te;
			// A chest is replaced by what func_149951_m gives for its position. If the block there
			// is not a BlockChest, the tile itself is kept.
			if (result instanceof TileEntityChest){
				Block chest = w.func_147439_a(x, y, z);
				if (chest instanceof BlockChest){
					result = ((BlockChest)chest).func_149951_m(w, x, y, z);
				}
			}
		}
		return result;
	}
	
	private static boolean tryTransferFromSlot(IInventory destination, IInventory source, int i, ForgeDirection dir){
		ItemStack existing = source.func_70301_a(i);
		if (existing != null && canExtractItem(source, existing, i, dir.ordinal())){
			// The count is saved first because insertion can shrink existing in place, or place it
			// in the destination and return null.
			ItemStack original = existing.func_77946_l();
			// dir points from source to destination. Extraction uses face dir, and insertion uses
			// the destination face opposite it.
			ItemStack remaining = tryInsertItem(dir.getOpposite().ordinal(), existing, destination);
			// An unchanged count means nothing moved, so the source slot is left as it was.
			// Otherwise the slot becomes the remainder, or null when everything moved.
			if (remaining == null || remaining.field_77994_a != original.field_77994_a){
				source.func_70299_a(i, remaining);
				source.func_70296_d();
				return true;
			}
		}
		return false;
	}
	
	/** Checks if an inventory has space for an itemStack
	 * @param side - Direction to -> from the inventory you are inserting into, used for ISidedInventory
	 * @param stack - ItemStack to check, it is not modified.
	 * @param inv - The inventory you are trying to insert to.
	 */
	public static boolean canAccept(int side, ItemStack stack, IInventory inv){
		// A negative side, or a non-sided inventory, checks every slot. The method returns true at
		// the first slot with room for at least one item.
		if (inv instanceof ISidedInventory && side >= 0){
			int[] slots = ((ISidedInventory)inv).func_94128_d(side);
			for (int i = 0; i < slots.length && stack != null && stack.field_77994_a > 0;i++){
				if (UtilItem.couldTransferToSlot(inv, stack, slots[i], side) > 0){
					return true;
				}
			}
		}else{
			int length = inv.func_70302_i_();
			for (int i = 0; i < length && stack != null && stack.field_77994_a > 0;i++){
				if (UtilItem.couldTransferToSlot(inv, stack, i, side) > 0){
					return true;
				}
			}
		}
		return false;
	}
	
	/** Tries to move a FluidStack to a tank, and returns the FluidStack that was not added. <br>
	 * @param side - Direction to -> from the tank you are filling, used for IFluidHandler
	 * @param stack - FluidStack to transfer to the tank.
	 * @param tank - The tank you are trying to fill.
	 * @return A new FluidStack that contains any uninsertable fluid, null if none.
	 */
	public static FluidStack tryFillFluid(ForgeDirection side, FluidStack stack, IFluidHandler tank){
		// The fill is performed, not simulated. The passed stack is left as it is and any rest
		// comes back as a new stack. For example, offering 1000 with 600 filled gives 400. The
		// result is null only when everything was taken.
		int newAmount = stack.amount - tank.fill(side, stack, true);
		if (newAmount == 0) return null;
		return new FluidStack(stack, newAmount);
	}
	
	/** Tries to move an itemStack to an inventory, and returns the itemStack that was not added. <br>
	 * Tries the accessible slots in order.
	 * @param side - Direction to -> from the inventory you are inserting into, used for ISidedInventory
	 * @param stack - ItemStack to transfer to the inventory.
	 * @param inv - The inventory you are trying to insert to.
	 * @return The ItemStack that contains any uninsertable items, null if none.
	 */
	public static ItemStack tryInsertItem(int side, ItemStack stack, IInventory inv){
		// The stack passed in can be changed: its count shrinks in place, and a stack that fits an
		// empty slot is put into that slot itself. Callers should use only the returned value
		// afterwards.
		if (inv instanceof ISidedInventory && side >= 0){
			int[] slots = ((ISidedInventory)inv).func_94128_d(side);
			for (int i = 0; i < slots.length && stack != null && stack.field_77994_a > 0;i++){
				stack = transferToSlot(inv, stack, slots[i], side);
			}
		}else{
			int length = inv.func_70302_i_();
			for (int i = 0; i < length && stack != null && stack.field_77994_a > 0;i++){
				stack = transferToSlot(inv, stack, i, side);
			}
		}
		if (stack != null && stack.field_77994_a == 0) stack = null;
		return stack;
	}
	
	/** Checks if a stack could fit into a slot in an inventory*/
	private static int couldTransferToSlot(IInventory inv, ItemStack stack, int i, int side){
		ItemStack existing = inv.func_70301_a(i);
		if (canInsertItem(inv, stack, i, side)){
			if (existing == null){
				return Math.min(stack.func_77976_d(), inv.func_70297_j_());
			}else if (canGrowFirstStackWithSecond(existing,stack)){
				int max = Math.min(stack.func_77976_d(), inv.func_70297_j_());
				if (max > existing.field_77994_a){
					return Math.min(stack.field_77994_a, max - existing.field_77994_a);
				}
			}
		}
		return 0;
	}
	
	/** Transfers itemStacks to a slot in an inventory.
	 * @param inv - The inventory you are trying to insert to.
	 * @param stack - The itemStack to insert.
	 * @param i - The index of the slot.
	 * @param side - ForgeDirection you are coming from.
	 * @return The rest of the itemStack, null if all of it was placed into an empty slot.
	 */
	private static ItemStack transferToSlot(IInventory inv,ItemStack stack,int i,int side){
		ItemStack existing = inv.func_70301_a(i);
		if (canInsertItem(inv, stack, i, side)){
			boolean moved = false;	
			if (existing == null){
				// If the stack fits, the stack object itself goes into the slot and null is
				// returned. Otherwise the slot gets func_77979_a(max) and stack is returned as the
				// rest.
				int max = Math.min(stack.func_77976_d(), inv.func_70297_j_());
				if (max >= stack.field_77994_a){
					inv.func_70299_a(i, stack);
					stack = null;
				}else{
					inv.func_70299_a(i, stack.func_77979_a(max));
				}
				moved = true;
			}else if (canGrowFirstStackWithSecond(existing,stack)){
				int max = Math.min(stack.func_77976_d(), inv.func_70297_j_());
				if (max > existing.field_77994_a){
					int amt = Math.min(stack.field_77994_a, max - existing.field_77994_a);
					stack.field_77994_a -= amt;
					existing.field_77994_a += amt;
					// Merging zero items counts as no change.
					moved = amt>0;
				}
			}
			// The inventory is marked only when items actually moved. Hoppers also get
			// func_145896_c(8).
			if (moved){
				if (inv instanceof TileEntityHopper){
					((TileEntityHopper)inv).func_145896_c(8);
					inv.func_70296_d();
				}
				inv.func_70296_d();
			}
		}
	    return stack;
	}
	
	public static boolean canInsertItem(IInventory inv,ItemStack stack,int i,int side){
		// func_94041_b must allow the stack, and for sided inventories func_102007_a must allow it
		// on that side as well.
		return inv.func_94041_b(i, stack) && (!(inv instanceof ISidedInventory) || ((ISidedInventory)inv).func_102007_a(i, stack, side));
	}
	
	public static boolean canExtractItem(IInventory inv,ItemStack stack,int i,int side){
		return !(inv instanceof ISidedInventory) || ((ISidedInventory)inv).func_102008_b(i, stack, side);
	}

	/** ItemStacks can grow if the same item, with the same damage, the first not above its max size, and have equal NBTTagCompounds.
	 * @param first - First, knowingly existing stack
	 * @param second - Check if can transfer to first slot (remove second's size to first's size)
	 */
    private static boolean canGrowFirstStackWithSecond(ItemStack first, ItemStack second){
        // The room left in first and the count of second are not checked here; callers cap the
        // amount moved.
        return 
        		first.func_77973_b()            == second.func_77973_b() && 
        		first.func_77960_j()            == second.func_77960_j() && 
        		first.field_77994_a             <=  first.func_77976_d() && 
        		ItemStack.func_77970_a(first, second);
    }
}
