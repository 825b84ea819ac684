/*
 * Defines a redstone-emitting sensor block driven by its tile entity. Two block callbacks call the
 * tile entity's func_145845_h: one only on the server, the other on both sides. Metadata 1 selects
 * the on texture, and metadata times 15 sets the output, so metadata 0 outputs 0 and metadata 1
 * outputs 15.
 */
package velviria.light.block;

import velviria.light.tileentity.TileEntityLaserSensor2;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockLaserSensor2 extends Block implements ITileEntityProvider
{
    public BlockLaserSensor2(Material material)
    {
        super(material);
    }
    
    IIcon onIcon;
    @Override
    public void func_149651_a(IIconRegister iconRegister)
    {
        field_149761_L = iconRegister.func_94245_a("C9Light:laserSensorOff");
        this.onIcon = iconRegister.func_94245_a("C9Light:laserSensorOn");
    }

    @Override
    public IIcon func_149691_a(int side, int metadata)
    {
        // Only metadata exactly 1 shows the on icon; any other value shows the off icon.
        if (metadata == 1) return this.onIcon;
        return field_149761_L;
    }
    
    @Override
    public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side)
    {
        // Every side reports solid whatever the position or direction.
        return true;
    }

    @Override
    public TileEntity func_149915_a(World world, int metadata)
    {
        return new TileEntityLaserSensor2();
    }
    
    @Override
    public void func_149714_e(World world, int x, int y, int z, int metadata)
    {
        if(!world.field_72995_K)
        {
            TileEntityLaserSensor2 te = (TileEntityLaserSensor2) world.func_147438_o(x, y, z);
            // The cast expects a TileEntityLaserSensor2 at this position; this call is skipped on
            // the client.
            te.func_145845_h();
        }
    }
    
    @Override
    public void func_149674_a(World world, int x, int y, int z, Random rand)
    {
        TileEntityLaserSensor2 te = (TileEntityLaserSensor2) world.func_147438_o(x, y, z);
        te.func_145845_h();
    }
    
    @Override
    public boolean func_149744_f()
    {
        return true;
    }
    
    @Override
    public int func_149709_b(IBlockAccess world, int x, int y, int z, int side)
    {
        // The output is the same on every side: metadata 1 gives 15 and metadata 0 gives 0.
        return world.func_72805_g(x, y, z) * 15;
    }
}
