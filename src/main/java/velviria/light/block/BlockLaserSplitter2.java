/*
 * Defines a splitter block whose orientation is a single metadata value chosen from the placer's
 * position and yaw. Unlike the mirror and the prism, the near-vertical cases store only a yaw
 * quarter (0–3). The level case sets bit 2 with a one-bit yaw (4 or 5), so the two ranges don't
 * overlap. On the server, breaking the block calls the tile entity's breakBlock before the
 * superclass runs.
 */
package velviria.light.block;

import velviria.light.client.RendererBlockLaserSplitter2;
import velviria.light.tileentity.TileEntityLaserSplitter2;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class BlockLaserSplitter2 extends Block implements ITileEntityProvider
{
    public BlockLaserSplitter2(Material material)
    {
        super(material);
    }

    @Override
    public void func_149651_a(IIconRegister iconRegister)
    {
        field_149761_L = iconRegister.func_94245_a("C9Light:laserSplitter");
    }

    @Override
    public int func_149645_b()
    {
        return RendererBlockLaserSplitter2.renderID;
    }

    @Override
    public boolean func_149662_c()
    {
        return false;
    }

    @Override
    public boolean func_149686_d()
    {
        return false;
    }
    
    @Override
    public int func_149701_w()
    {
        return 1;
    }

    @Override
    public TileEntity func_149915_a(World world, int metadata)
    {
        return new TileEntityLaserSplitter2();
    }
    
    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
    {
        int metadata = 0;
        // Here metadata is only a temporary flag: 4 or 8 marks the vertical cases and is replaced
        // below.
        if(Math.abs(placer.field_70165_t - x) < 2.0F && Math.abs(placer.field_70161_v - z) < 2.0F)
        {
            double eyeY = placer.field_70163_u + 1.82D - placer.field_70129_M;
            if(eyeY - y > 2.0D)
            {
                metadata = 4;
            }

            if(y - eyeY > 0.0D)
            {
                metadata = 8;
            }
        }
        
        if(metadata != 0)
        {
            if(metadata == 4)
            {
                // In the 4 case the rounded yaw quarter is stored as is; yaw 90 gives floor(1.5) =
                // 1.
                metadata = MathHelper.func_76128_c(placer.field_70177_z * 4.0D / 360.0D + 0.5D) & 3;
            }
            else
            {
                // In the 8 case the same quarter is XORed with 2, moving it two quarters round;
                // yaw 90 gives 1 ^ 2 = 3.
                metadata = (MathHelper.func_76128_c(placer.field_70177_z * 4.0D / 360.0D + 0.5D) & 3) ^ 2;
            }
            
        }
        else
        {
            // & binds tighter than |, so the floored yaw is masked to one bit before 4 is ORed in.
            // Yaw 100 gives floor(1.11) = 1 → 5, so this branch only yields 4 or 5.
            metadata = 4 | MathHelper.func_76128_c(placer.field_70177_z * 4.0D / 360.0D) & 1;
        }
        world.func_72921_c(x, y, z, metadata, 2);
    }
    
    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int metadata)
    {
        if(!world.field_72995_K)
        {
            TileEntityLaserSplitter2 te = (TileEntityLaserSplitter2) world.func_147438_o(x, y, z);
            te.breakBlock();
        }
        super.func_149749_a(world, x, y, z, block, metadata);
    }
}
