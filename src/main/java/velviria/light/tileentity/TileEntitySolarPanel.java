package velviria.light.tileentity;

import net.minecraft.world.World;

/**
 * Makes 10 RF a tick in daytime while nothing stands between the panel and the sky, and none at
 * night or when covered. What it makes goes to the energy handlers beside it (TileEntityGenerator).
 */
public class TileEntitySolarPanel extends TileEntityGenerator {
	private static final int generation = 10;

	@Override
	protected int getGeneration() {
		World w = func_145831_w();
		return (w.func_72935_r() && w.func_72937_j(field_145851_c, field_145848_d, field_145849_e)) ? generation : 0;
	}
}
