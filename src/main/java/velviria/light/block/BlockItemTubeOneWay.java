/*
 * Uses the same directional placement as BlockItemTubeMaster and sets masterRoute from the stored
 * facing. It also turns on the bit with value 2 in the tile entity's extraMode.
 */
package velviria.light.block;

import velviria.light.tileentity.TileEntityItemTube;

import net.minecraft.block.BlockPistonBase;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockItemTubeOneWay extends BlockItemTube {
	
	@Override
	public void func_149689_a(World w, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
        int metadata = BlockPistonBase.func_150071_a(w, x, y, z, placer);
        w.func_72921_c(x, y, z, metadata, 2);
    }
	
	@Override
    public void func_149714_e(World w, int x, int y, int z, int meta) {
		super.func_149714_e(w, x, y, z, meta);
    	if (!w.field_72995_K) {
    		TileEntityItemTube te = (TileEntityItemTube)w.func_147438_o(x, y, z);
    		te.masterRoute = ForgeDirection.getOrientation(w.func_72805_g(x, y, z));
    		// The OR keeps any bits already set in extraMode and sets this one whether or not it
    		// was present.
    		te.extraMode |= 2;
    	}
    }
	
}
