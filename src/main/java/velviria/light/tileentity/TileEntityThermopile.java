package velviria.light.tileentity;

import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

/**
 * Makes RF from the difference between the hottest and the coldest fluid on its six sides, by the
 * fluids' temperatures: 1 RF a tick for every 50 kelvin, so lava (1300) beside water (300) gives
 * 20. Nothing without two fluids of different temperature. What it makes goes to the energy
 * handlers beside it (TileEntityGenerator).
 */
public class TileEntityThermopile extends TileEntityGenerator {
	private static final int kelvinPerRF = 50;

	@Override
	protected int getGeneration() {
		World w = func_145831_w();
		int hot = Integer.MIN_VALUE, cold = Integer.MAX_VALUE;
		for (ForgeDirection d : ForgeDirection.VALID_DIRECTIONS) {
			int x = field_145851_c + d.offsetX, y = field_145848_d + d.offsetY, z = field_145849_e + d.offsetZ;
			Fluid f = FluidRegistry.lookupFluidForBlock(w.func_147439_a(x, y, z));
			if (f != null) {
				hot = Math.max(hot, f.getTemperature(w, x, y, z));
				cold = Math.min(cold, f.getTemperature(w, x, y, z));
			}
		}
		return (hot > cold) ? (hot - cold) / kelvinPerRF : 0;
	}
}
