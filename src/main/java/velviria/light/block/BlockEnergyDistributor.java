/*
 * A non-solid core block, 0.3 to 0.7 on each axis, with a TileEntityEnergyDistributor and its own
 * renderer. Its bounds grow toward each neighbour whose tile entity is an IEnergyConnection that
 * accepts a connection on the facing side. func_149719_a recomputes these bounds into the shared
 * bound fields, and both box methods call it first so that their world boxes match the current
 * neighbours. Faces shared with another distributor are not drawn, and the top uses the link icon.
 */
package velviria.light.block;

import velviria.light.client.RendererBlockEnergyDistributor;
import velviria.light.tileentity.TileEntityEnergyDistributor;

import cofh.api.energy.IEnergyConnection;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockEnergyDistributor extends Block implements ITileEntityProvider {

    IIcon linkIcon;
    
    public BlockEnergyDistributor(){
        super(Material.field_151573_f);
        this.func_149676_a(0.3F, 0.3F, 0.3F, 0.7F, 0.7F, 0.7F);
    }
    
    @Override
    public void func_149683_g(){
        // Sets a fixed 0.1 to 0.9 cube with no neighbour checks.
        this.func_149676_a(0.1F, 0.1F, 0.1F, 0.9F, 0.9F, 0.9F);
    }
    @Override
    public void func_149719_a(IBlockAccess w, int x, int y, int z){
        // The reset is required because the bounds are fields shared by every position; without
        // it, an arm extended for one block would carry over to the next one queried.
        this.func_149676_a(0.3F, 0.3F, 0.3F, 0.7F, 0.7F, 0.7F);
        TileEntity te;
        te = w.func_147438_o(x, y - 1, z);
        // Each neighbour is asked about its own face toward this block, so the one below must
        // accept UP. Example: with only an east neighbour at x + 1 accepting WEST, the bounds
        // become 0.3 to 1.0 on x and 0.3 to 0.7 on the other axes.
        if(te instanceof IEnergyConnection && ((IEnergyConnection)te).canConnectEnergy(ForgeDirection.UP)){
            this.field_149760_C = 0D;
        }
        te = w.func_147438_o(x, y + 1, z);
        if(te instanceof IEnergyConnection && ((IEnergyConnection)te).canConnectEnergy(ForgeDirection.DOWN)){
            this.field_149756_F = 1D;
        }
        te = w.func_147438_o(x, y, z - 1);
        if(te instanceof IEnergyConnection && ((IEnergyConnection)te).canConnectEnergy(ForgeDirection.SOUTH)){
            this.field_149754_D = 0D;
        }
        te = w.func_147438_o(x, y, z + 1);
        if(te instanceof IEnergyConnection && ((IEnergyConnection)te).canConnectEnergy(ForgeDirection.NORTH)){
            this.field_149757_G = 1D;
        }
        te = w.func_147438_o(x - 1, y, z);
        if(te instanceof IEnergyConnection && ((IEnergyConnection)te).canConnectEnergy(ForgeDirection.EAST)){
            this.field_149759_B = 0D;
        }
        te = w.func_147438_o(x + 1, y, z);
        if(te instanceof IEnergyConnection && ((IEnergyConnection)te).canConnectEnergy(ForgeDirection.WEST)){
            this.field_149755_E = 1D;
        }
    }
    
    @Override
    public AxisAlignedBB func_149633_g(World w, int x, int y, int z){
        this.func_149719_a(w, x, y, z);
        return AxisAlignedBB.func_72330_a((double)x + this.field_149759_B, (double)y + this.field_149760_C, (double)z + this.field_149754_D, (double)x + this.field_149755_E, (double)y + this.field_149756_F, (double)z + this.field_149757_G);
    }
    @Override
    public AxisAlignedBB func_149668_a(World w, int x, int y, int z){
        this.func_149719_a(w, x, y, z);
        return AxisAlignedBB.func_72330_a((double)x + this.field_149759_B, (double)y + this.field_149760_C, (double)z + this.field_149754_D, (double)x + this.field_149755_E, (double)y + this.field_149756_F, (double)z + this.field_149757_G);
    }
    
    @Override
    public void func_149651_a(IIconRegister iconRegister) {
        this.field_149761_L = iconRegister.func_94245_a("c9light:energyShare");
        this.linkIcon = iconRegister.func_94245_a("c9light:energyShareLink");
    }
    @Override
    public IIcon func_149691_a(int side, int metadata){
        if(side == 1){
            return this.linkIcon;
        }else{
            return this.field_149761_L;
        }
    }
    
    public boolean isNormalCube(IBlockAccess w, int x, int y, int z){
        return false;
    }
    
    @Override
    public boolean func_149662_c(){
        return false;
    }
    
    @Override
    public boolean func_149686_d(){
        return false;
    }

    @Override
    public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side){
        return false;
    }

    @Override
    public boolean func_149646_a(IBlockAccess w, int otherX, int otherY, int otherZ, int side){
        // Returning false when the neighbour is another distributor hides the face between the
        // two; every other neighbour uses the parent's rule.
        if(w.func_147439_a(otherX, otherY, otherZ) == this){
            return false;
        }
        return super.func_149646_a(w, otherX, otherY, otherZ, side);
    }
    
    @Override
    public TileEntity func_149915_a(World w, int metadata){
        return new TileEntityEnergyDistributor();
    }
    
    @Override
    public int func_149645_b(){
        return RendererBlockEnergyDistributor.renderID;
    }
    
}
