/*
 * Defines a storage block made of a MaterialVoid built with true, which returns false from
 * isNormalCube, func_149721_r and isSideSolid. Each placed block holds a TileEntityVoidStorage,
 * whose getStaticSignal supplies the value from func_149736_g.
 */
package velviria.light.block;

import velviria.light.MaterialVoid;
import velviria.light.tileentity.TileEntityVoidStorage;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockVoidStorage extends Block implements ITileEntityProvider {

	public BlockVoidStorage() {
		super(new MaterialVoid(true));
	}
	
	@Override
    public void func_149651_a(IIconRegister iconRegister) {
		this.field_149761_L = iconRegister.func_94245_a("C9Light:voidStrong");
    }
	
    public boolean isNormalCube(IBlockAccess world, int x, int y, int z) {
        return false;
    }

    public boolean func_149721_r() {
        return false;
    }
    
	/**
	 * Returns false for every direction, whatever the position.
	 */
	@Override
	public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side) {
		return false;
	}
	
	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileEntityVoidStorage();
	}

    /**
     * This block provides a comparator output.
     */
    public boolean func_149740_M() {
        return true;
    }
    
    /**
     * Comparator output, taken from the tile entity's signal.
     */
    public int func_149736_g(World world, int x, int y, int z, int side) {
        // The cast is unchecked and relies on func_149915_a having placed a TileEntityVoidStorage
        // here; a missing or different tile entity would throw.
        TileEntityVoidStorage te = (TileEntityVoidStorage)world.func_147438_o(x, y, z);
        return te.getStaticSignal();
    }

}
