/*
 * Defines a thin laser amplifier block whose metadata packs a crystal type in the low two bits and
 * an orientation in bits 2–3. Placement reads the metadata already at the position and ORs in an
 * orientation chosen from the placer's position and yaw. setBlockBoundsFromMetadata turns that
 * orientation into a long, narrow box, and both the bounds hook and the collision-box method use
 * it. Icons, creative variants and the dropped damage value all key off the low two bits. On the
 * server, breaking the block calls the tile entity's breakBlock before the superclass runs.
 */
package velviria.light.block;

import velviria.light.client.RendererBlockLaserAmplifier2;
import velviria.light.tileentity.TileEntityLaserAmplifier2;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockLaserAmplifier2 extends Block implements ITileEntityProvider
{
    public BlockLaserAmplifier2(Material material)
    {
        super(material);
    }
    
    /**
     * With no world position to read, bounds are set as if the metadata were 2: crystal type 2
     * with orientation bits 0, so the box follows the (metadata & 12) == 0 branch.
     */
    @Override
    public void func_149683_g()
    {
        // 0 - 3 are crystal types, 8 and 4 are direction
        this.setBlockBoundsFromMetadata(2);
    }
    
    @Override
    public void func_149719_a(IBlockAccess world, int x, int y, int z)
    {
        // 0 - 3 are crystal types, 8 and 4 are direction
        int metadata = world.func_72805_g(x, y, z);
        this.setBlockBoundsFromMetadata(metadata);
    }
    
    /**
     * Always starts from a centred 0.35–0.65 cube and then stretches one axis to 0.05–0.95
     * according to bits 2–3. Orientation 12 matches no branch and leaves the small cube. Example:
     * metadata 9 gives 9 & 12 = 8, so field_149760_C and field_149756_F are widened.
     */
    private void setBlockBoundsFromMetadata(int metadata)
    {
        func_149676_a(0.35F, 0.35F, 0.35F, 0.65F, 0.65F, 0.65F);
        if ((metadata & 12) == 8)
        {
            field_149760_C = 0.05;
            field_149756_F = 0.95;
        }
        else if ((metadata & 12) == 0)
        {
            field_149754_D = 0.05;
            field_149757_G = 0.95;
        }
        else if ((metadata & 12) == 4)
        {
            field_149759_B = 0.05;
            field_149755_E = 0.95;
        }
    }

    /**
     * One icon per crystal type, indexed by metadata & 3 and filled in by the registration method
     * below.
     */
    IIcon[] crystalIcon = new IIcon[4];
    @Override
    public void func_149651_a(IIconRegister iconRegister)
    {
        field_149761_L = iconRegister.func_94245_a("C9Light:laserAmplifierCoil");
        for(int i = 0; i < this.crystalIcon.length; i++)
        {
            this.crystalIcon[i] = iconRegister.func_94245_a("C9Light:laserAmplifier_" + i);
        }
    }

    @Override
    public IIcon func_149691_a(int side, int metadata)
    {
        // Side 0 shows the crystal texture for the low two bits; every other side uses the shared
        // coil icon in field_149761_L.
        if (side == 0) return this.crystalIcon[metadata & 3];
        return field_149761_L;
    }

    @Override
    public int func_149645_b()
    {
        return RendererBlockLaserAmplifier2.renderID;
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
    public void func_149666_a(Item item, CreativeTabs tab, List list)
    {
        // Four stacks with damage 0–3, one for each crystalIcon entry.
        list.add(new ItemStack(item,1,0));
        list.add(new ItemStack(item,1,1));
        list.add(new ItemStack(item,1,2));
        list.add(new ItemStack(item,1,3));
    }

    @Override
    public int func_149701_w()
    {
        return 1;
    }

    @Override
    public boolean canRenderInPass(int pass)
    {
        return true;
    }

    @Override
    public TileEntity func_149915_a(World world, int metadata)
    {
        return new TileEntityLaserAmplifier2();
    }
    
    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
    {
        int metadata = world.func_72805_g(x, y, z);
        int rotation = 0;
        // Orientation becomes 2 only when the placer is within 2 blocks horizontally and its
        // computed eye height is more than 2 above y or below y; otherwise it stays 0 for the yaw
        // step.
        if (Math.abs(placer.field_70165_t - x) < 2.0F && Math.abs(placer.field_70161_v - z) < 2.0F)
        {
            double eyeY = placer.field_70163_u + 1.82D - placer.field_70129_M;
            if (eyeY - y > 2.0D) rotation = 2;

            if (y - eyeY > 0.0D) rotation = 2;
        }

        if(rotation != 2)
        {
            // Yaw is quartered with rounding and masked to one bit, so opposite facings share a
            // value: yaw 90 gives floor(1.5)=1 → rotation 1, and yaw 180 gives floor(2.5)=2 → 0.
            rotation = MathHelper.func_76128_c(placer.field_70177_z * 4.0D / 360.0D + 0.5D) & 1;
        }

        // Shifting by 2 puts rotation into bits 2–3 while the OR keeps the crystal bits. Rotation
        // 2 becomes 8 and rotation 1 becomes 4, matching the branches in
        // setBlockBoundsFromMetadata.
        world.func_72921_c(x, y, z, metadata | (rotation << 2), 2);
    }
    
    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int metadata)
    {
        // Only the server notifies the tile entity, and it does so before the superclass call. The
        // cast expects a TileEntityLaserAmplifier2 at this position.
        if(!world.field_72995_K)
        {
            TileEntityLaserAmplifier2 te = (TileEntityLaserAmplifier2) world.func_147438_o(x, y, z);
            te.breakBlock();
        }
        super.func_149749_a(world, x, y, z, block, metadata);
    }
    
    @Override
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
    {
        // Bounds are fields on the single Block instance shared by every position, so they are
        // reset from this position's metadata before the superclass builds the box from them.
        this.func_149719_a(world, x, y, z);
        return super.func_149668_a(world, x, y, z);
    }
    

    @Override
    public int func_149692_a(int metadata)
    {
        // Drops keep only the crystal type, so orientation bits are not carried onto the item.
        return metadata & 3;
    }
}
