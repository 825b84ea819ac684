/*
 * Tube variant that sets the tile entity's penalty to 1001 on the server side, after the base
 * placement hook has run.
 */
package velviria.light.block;

import velviria.light.tileentity.TileEntityItemTube;

import net.minecraft.world.World;

public class BlockItemTubeFar extends BlockItemTube {
	
	@Override
    public void func_149714_e(World w, int x, int y, int z, int meta) {
		super.func_149714_e(w, x, y, z, meta);
    	if (!w.field_72995_K) {
    		TileEntityItemTube te = (TileEntityItemTube)w.func_147438_o(x, y, z);
    		te.penalty = 1001;
    	}
    }
	
}
