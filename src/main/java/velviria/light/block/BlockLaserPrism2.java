/*
 * Defines a prism block with three variants. The variant number lives in the tile entity's type
 * field, because metadata holds the orientation. Placement writes the same 4/8-plus-yaw metadata
 * scheme as the mirror, then copies the item's damage into te.type. removedByPlayer keeps the
 * block when it will be harvested, so getDrops can still read te.type, and func_149636_a removes
 * it afterwards. Pick-block and drops both build stacks from te.type.
 */
package velviria.light.block;

import velviria.light.client.RendererBlockLaserPrism2;
import velviria.light.tileentity.TileEntityLaserPrism2;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class BlockLaserPrism2 extends Block implements ITileEntityProvider
{
    public BlockLaserPrism2(Material material)
    {
        super(material);
    }
    
    IIcon lowIcon, highIcon;
    @Override
    public void func_149651_a(IIconRegister iconRegister)
    {
        this.lowIcon = iconRegister.func_94245_a("C9Light:laserPrismLow");
        field_149761_L = iconRegister.func_94245_a("C9Light:laserPrismMedium");
        this.highIcon = iconRegister.func_94245_a("C9Light:laserPrismHigh");
    }

    @Override
    public IIcon func_149691_a(int side, int metadata)
    {
        // Side 2 shows the low icon, side 0 the high icon, and every other side the medium icon in
        // field_149761_L.
        if(side == 2) return this.lowIcon;
        if(side == 0) return this.highIcon;
        return field_149761_L;
    }

    @Override
    public int func_149645_b()
    {
        return RendererBlockLaserPrism2.renderID;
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
        // Damage values 0–2 are the variants; placement copies this damage into te.type.
        list.add(new ItemStack(item,1,0));
        list.add(new ItemStack(item,1,1));
        list.add(new ItemStack(item,1,2));
    }

    @Override
    public int func_149701_w()
    {
        return 1;
    }

    @Override
    public TileEntity func_149915_a(World world, int metadata)
    {
        return new TileEntityLaserPrism2();
    }
    
    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
    {
        int metadata = 0;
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
            metadata |= MathHelper.func_76128_c(placer.field_70177_z * 4.0D / 360.0D + 0.5D) & 3;
        }
        else
        {
            metadata |= MathHelper.func_76128_c(placer.field_70177_z * 4.0D / 360.0D) & 3;
        }
        // Metadata is written before the tile entity is fetched, and the cast expects a
        // TileEntityLaserPrism2 already at this position.
        world.func_72921_c(x, y, z, metadata, 2);
        
        TileEntityLaserPrism2 te = (TileEntityLaserPrism2) world.func_147438_o(x, y, z);
        // type is the only record of the variant, because the metadata carries orientation alone.
        te.type = stack.func_77960_j();
    }
    
    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int metadata)
    {
        if(!world.field_72995_K)
        {
            TileEntityLaserPrism2 te = (TileEntityLaserPrism2) world.func_147438_o(x, y, z);
            te.breakBlock();
        }
        super.func_149749_a(world, x, y, z, block, metadata);
    }
    
    @Override
    public boolean removedByPlayer(World world, EntityPlayer player, int x, int y, int z, boolean willHarvest)
    {
        // When the block will be harvested it is left in place, so the tile entity and its type
        // stay readable while drops are gathered. Otherwise the result of world.func_147468_f is
        // returned.
        if(willHarvest) return true;
        return world.func_147468_f(x, y, z);
    }
    
    @Override
    public void func_149636_a(World world, EntityPlayer player, int x, int y, int z, int metadata)
    {
        // The superclass harvest runs first, while the tile entity still exists. The identity
        // check then clears the position only if this block is still there.
        super.func_149636_a(world, player, x, y, z, metadata);
        if(world.func_147439_a(x, y, z) == this)
        {
            world.func_147468_f(x, y, z);
        }
    }
    
    @Override
    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z)
    {
        TileEntityLaserPrism2 te = (TileEntityLaserPrism2) world.func_147438_o(x, y, z);
        // With no tile entity, pick-block falls back to variant 0.
        if(te != null)
        {
            return new ItemStack(Item.func_150898_a(this), 1, te.type);
        }
        return new ItemStack(this, 1, 0);
    }
    
    @Override
    public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune)
    {
        ArrayList<ItemStack> ret = new ArrayList<ItemStack>();
        TileEntityLaserPrism2 te = (TileEntityLaserPrism2) world.func_147438_o(x, y, z);
        // A missing tile entity yields an empty drop list rather than a default variant.
        if(te != null)
        {
            ret.add(new ItemStack(Item.func_150898_a(this), 1, te.type));
        }
        return ret;
    }
}
