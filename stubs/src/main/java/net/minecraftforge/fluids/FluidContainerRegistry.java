// Stand-in for the host (Minecraft 1.7.10 / Forge): items that hold a fixed amount of fluid, with the vanilla buckets built in.
package net.minecraftforge.fluids;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public abstract class FluidContainerRegistry {

	public static final int BUCKET_VOLUME = 1000;

	private static final List<FluidStack> fluids = new ArrayList<FluidStack>();
	private static final List<ItemStack> filledContainers = new ArrayList<ItemStack>();
	private static final List<ItemStack> emptyContainers = new ArrayList<ItemStack>();

	static {
		registerFluidContainer(new FluidStack(FluidRegistry.WATER, BUCKET_VOLUME), new ItemStack(Items.field_151131_as), new ItemStack(Items.field_151133_ar));
		registerFluidContainer(new FluidStack(FluidRegistry.LAVA, BUCKET_VOLUME), new ItemStack(Items.field_151129_at), new ItemStack(Items.field_151133_ar));
	}

	/**
	 * Always adds and returns true, so a filled container registered twice keeps its first entry
	 * for lookups; Forge refuses a filled container it already knows and returns false.
	 */
	public static boolean registerFluidContainer(FluidStack stack, ItemStack filledContainer, ItemStack emptyContainer) {
		fluids.add(stack.copy());
		filledContainers.add(filledContainer.func_77946_l());
		emptyContainers.add(emptyContainer.func_77946_l());
		return true;
	}

	/** A copy of the fluid in a registered filled container, else null. */
	public static FluidStack getFluidForFilledItem(ItemStack container) {
		int i = indexOf(filledContainers, container);
		return i < 0 ? null : fluids.get(i).copy();
	}

	public static boolean isContainer(ItemStack container) {
		return isEmptyContainer(container) || isFilledContainer(container);
	}

	public static boolean isEmptyContainer(ItemStack container) {
		return indexOf(emptyContainers, container) >= 0;
	}

	public static boolean isFilledContainer(ItemStack container) {
		return indexOf(filledContainers, container) >= 0;
	}

	private static int indexOf(List<ItemStack> list, ItemStack container) {
		if (container == null) return -1;
		for (int i = 0; i < list.size(); i++) {
			if (sameItem(list.get(i), container)) return i;
		}
		return -1;
	}

	private static boolean sameItem(ItemStack a, ItemStack b) {
		return a.func_77973_b() == b.func_77973_b() && a.func_77960_j() == b.func_77960_j();
	}
}
