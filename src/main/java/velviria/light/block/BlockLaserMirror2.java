/*
 * Defines a mirror block that stores its orientation entirely in metadata. Bits 2–3 hold 4 or 8
 * when the placer is close and well above or below, and 0 otherwise; the low two bits hold a yaw
 * quarter. Placement computes that value and writes it. On the server, breaking the block calls
 * the tile entity's breakBlock before the superclass runs.
 */
package velviria.light.block;

import velviria.light.client.RendererBlockLaserMirror2;
import velviria.light.tileentity.TileEntityLaserMirror2;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class BlockLaserMirror2 extends Block implements ITileEntityProvider
{
    public BlockLaserMirror2(Material material)
    {
        super(material);
    }
    
    IIcon shinyIcon;
    @Override
    public void func_149651_a(IIconRegister iconRegister)
    {
        field_149761_L = iconRegister.func_94245_a("C9Light:laserMirrorSide");
        this.shinyIcon = iconRegister.func_94245_a("C9Light:laserMirrorShiny");
    }

    @Override
    public IIcon func_149691_a(int side, int metadata)
    {
        // Side 0 gets the shiny icon; all other sides share the plain side icon.
        if(side == 0) return this.shinyIcon;
        return field_149761_L;
    }

    @Override
    public int func_149645_b()
    {
        return RendererBlockLaserMirror2.renderID;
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
    public TileEntity func_149915_a(World world, int metadata)
    {
        return new TileEntityLaserMirror2();
    }

    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
    {
        int metadata = 0;
        // Within 2 blocks horizontally, an eye height more than 2 above y gives 4 and one below y
        // gives 8. The two conditions cannot both hold.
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
        
        // Vertical placements round the yaw quarter (+0.5) and level ones floor it, so one yaw can
        // give different low bits. Yaw 60 gives 4|1 = 5 in the 4 case but 0 when level.
        if(metadata != 0)
        {
            metadata |= MathHelper.func_76128_c(placer.field_70177_z * 4.0D / 360.0D + 0.5D) & 3;
        }
        else
        {
            metadata |= MathHelper.func_76128_c(placer.field_70177_z * 4.0D / 360.0D) & 3;
        }
        // The yaw bits and bits 2–3 never overlap, so the stored value keeps both parts intact.
        world.func_72921_c(x, y, z, metadata, 2);
    }
    
    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int metadata)
    {
        if(!world.field_72995_K)
        {
            TileEntityLaserMirror2 te = (TileEntityLaserMirror2) world.func_147438_o(x, y, z);
            te.breakBlock();
        }
        super.func_149749_a(world, x, y, z, block, metadata);
    }
}
