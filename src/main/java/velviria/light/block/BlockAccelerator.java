/*
 * A block that creates a TileEntityAccelerator for each position and, on placement, stores in its
 * metadata a value that BlockPistonBase computes from the placer. The side equal to that value
 * shows the front icon and every other side shows the base icon, so the placement step decides
 * which face is the front.
 */
package velviria.light.block;

import velviria.light.tileentity.TileEntityAccelerator;

import net.minecraft.block.Block;
import net.minecraft.block.BlockPistonBase;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class BlockAccelerator extends Block implements ITileEntityProvider {

    IIcon frontIcon;
    
    public BlockAccelerator(){
        super(Material.field_151573_f);
    }
    
    @Override
    public void func_149651_a(IIconRegister iconRegister) {
        this.field_149761_L = iconRegister.func_94245_a("c9light:accelerator");
        this.frontIcon = iconRegister.func_94245_a("c9light:acceleratorFront");
    }
    @Override
    public IIcon func_149691_a(int side, int metadata){
        // Only the low three bits of the metadata are compared: for metadata 3, side 3 gets
        // frontIcon and sides 0 to 2, 4 and 5 get the base icon.
        if(side == (metadata&7)){
            return frontIcon;
        }else{
            return this.field_149761_L;
        }
    }

    @Override
    public TileEntity func_149915_a(World w, int metadata){
        return new TileEntityAccelerator();
    }

    @Override
    public void func_149689_a(World w, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
        int metadata = BlockPistonBase.func_150071_a(w, x, y, z, placer);
        w.func_72921_c(x, y, z, metadata, 3);
    }
}
