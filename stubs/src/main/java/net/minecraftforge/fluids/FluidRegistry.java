// Stand-in for the host (Minecraft 1.7.10 / Forge): the registered fluids and their ids, with water and lava built in.
package net.minecraftforge.fluids;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;

public abstract class FluidRegistry {

	private static final Map<String, Fluid> fluids = new LinkedHashMap<String, Fluid>();
	// Index + 1 is the fluid's id, so ids start at 1 in registration order.
	private static final List<Fluid> fluidsById = new ArrayList<Fluid>();

	public static final Fluid WATER = new Fluid("water").setDensity(1000).setViscosity(1000).setTemperature(300);
	public static final Fluid LAVA = new Fluid("lava").setLuminosity(15).setDensity(3000).setViscosity(6000).setTemperature(1300);

	static {
		registerFluid(WATER);
		registerFluid(LAVA);
	}

	/** False if a fluid of that name is registered already. */
	public static boolean registerFluid(Fluid fluid) {
		if (fluids.containsKey(fluid.getName())) return false;
		fluids.put(fluid.getName(), fluid);
		fluidsById.add(fluid);
		return true;
	}

	public static boolean isFluidRegistered(Fluid fluid) {
		return fluid != null && fluids.containsKey(fluid.getName());
	}

	public static Fluid getFluid(String fluidName) {
		return fluids.get(fluidName);
	}

	/** Null for an id no fluid has. */
	public static Fluid getFluid(int fluidID) {
		return fluidID >= 1 && fluidID <= fluidsById.size() ? fluidsById.get(fluidID - 1) : null;
	}

	/** -1 for a name no fluid has. */
	public static int getFluidID(String fluidName) {
		Fluid fluid = fluids.get(fluidName);
		return fluid == null ? -1 : fluidsById.indexOf(fluid) + 1;
	}

	/** Water for the still and flowing water blocks, lava for the lava ones, else the fluid whose block it is. */
	public static Fluid lookupFluidForBlock(Block block) {
		if (block == Blocks.field_150355_j || block == Blocks.field_150358_i) return WATER;
		if (block == Blocks.field_150353_l || block == Blocks.field_150356_k) return LAVA;
		for (Fluid fluid : fluids.values()) {
			if (fluid.getBlock() != null && fluid.getBlock() == block) return fluid;
		}
		return null;
	}
}
