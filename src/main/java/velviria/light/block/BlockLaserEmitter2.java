/*
 * Defines a laser emitter block whose facing is held in its tile entity rather than in metadata,
 * while metadata picks one of four texture sets. On placement the facing comes from
 * BlockPistonBase's helper for the placer and is stored in the tile entity's direction. The
 * world-aware icon lookup compares each side index with that direction's ordinal and its opposite
 * to choose front, back or side textures. On the server, breaking the block calls the tile
 * entity's breakBlock before the superclass runs.
 */
package velviria.light.block;

import velviria.light.client.RendererBlockLaserEmitter2;
import velviria.light.tileentity.TileEntityLaserEmitter2;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockPistonBase;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockLaserEmitter2 extends Block implements ITileEntityProvider
{
    public BlockLaserEmitter2(Material material)
    {
        super(material);
    }
    
    /**
     * Four front icons and four side icons, indexed by metadata & 3; the back uses field_149761_L
     * for every variant.
     */
    IIcon[] frontIcon = new IIcon[4];
    IIcon[] sideIcon = new IIcon[4];
    @Override
    public void func_149651_a(IIconRegister iconRegister)
    {
        for(int i = 0; i < this.sideIcon.length; i++)
        {
            this.sideIcon[i] = iconRegister.func_94245_a("C9Light:laserSide_" + i);
        }
        for(int i = 0; i < this.frontIcon.length; i++)
        {
            this.frontIcon[i] = iconRegister.func_94245_a("C9Light:laserFront_" + i);
        }
        field_149761_L = iconRegister.func_94245_a("C9Light:laserBack");
    }

    @Override
    public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side)
    {
        // Side indices are compared with ForgeDirection ordinals, so the front is the side equal
        // to te.direction and the back is its opposite. A direction with ordinal 2 makes side 2
        // the front and side 3 the back. The cast and field reads need a tile entity here.
        TileEntityLaserEmitter2 te = (TileEntityLaserEmitter2) world.func_147438_o(x, y, z);
        final int front = te.direction.ordinal();
        final int back = te.direction.getOpposite().ordinal();
        if(side == front)
        {
            int metadata = world.func_72805_g(x, y, z);
            return this.frontIcon[metadata & 3];
        }
        if(side == back) return this.field_149761_L;
        int metadata = world.func_72805_g(x, y, z);
        return this.sideIcon[metadata & 3];
    }

    @Override
    public IIcon func_149691_a(int side, int metadata)
    {
        // Without a tile entity the item form uses a fixed layout: side 3 is the front, side 2 is
        // the back, and all others are sides.
        if (side == 3) return this.frontIcon[metadata & 3];
        if (side == 2) return field_149761_L;
        return this.sideIcon[metadata & 3];
    }

    @Override
    public int func_149645_b()
    {
        return RendererBlockLaserEmitter2.renderID;
    }

    @Override
    public void func_149666_a(Item item, CreativeTabs tab, List list)
    {
        list.add(new ItemStack(item,1,0));
        list.add(new ItemStack(item,1,1));
        list.add(new ItemStack(item,1,2));
        list.add(new ItemStack(item,1,3));
    }
    
    @Override
    public TileEntity func_149915_a(World world, int metadata)
    {
        return new TileEntityLaserEmitter2();
    }

    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
    {
        TileEntityLaserEmitter2 te = (TileEntityLaserEmitter2) world.func_147438_o(x, y, z);
        // The helper returns an int side index, which is turned into a ForgeDirection so the icon
        // lookup can compare its ordinal with side numbers.
        te.direction = ForgeDirection.getOrientation(BlockPistonBase.func_150071_a(world, x, y, z, placer));
    }
    
    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int metadata)
    {
        if(!world.field_72995_K)
        {
            TileEntityLaserEmitter2 te = (TileEntityLaserEmitter2) world.func_147438_o(x, y, z);
            te.breakBlock();
        }
        super.func_149749_a(world, x, y, z, block, metadata);
    }
    
    @Override
    public int func_149692_a(int metadata)
    {
        // The full metadata is dropped as the damage value, since placement here writes no
        // orientation bits into it.
        return metadata;
    }
}
