/*
 * A non-opaque block with a TileEntityBucketHolder that holds one item in slot 0 and a fluid tank,
 * shaped as a central arms box plus a thin base slab. Players put an item in or take it out
 * through onInteract when the tile entity allows transfer, or pull it out through func_149699_a
 * with an empty hand. The light level follows the tank's fluid, and breaking the block drops the
 * held item.
 */
package velviria.light.block;

import velviria.light.client.RendererBlockBucketHolder;
import velviria.light.tileentity.TileEntityBucketHolder;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockBucketHolder extends Block implements ITileEntityProvider {

    IIcon baseIcon;
    
    public BlockBucketHolder(){
        super(Material.field_151592_s);
        // The default bounds are the arms box, 0.15 to 0.85 across and 0.2 to 0.9 high; the base
        // slab is added only in collision and ray tracing.
        this.func_149676_a(0.15F, 0.2F, 0.15F, 0.85F, 0.9F, 0.85F);
    }
    
    @Override
    public void func_149651_a(IIconRegister iconRegister) {
        this.field_149761_L = iconRegister.func_94245_a("C9Light:bucketHolderArms");
        this.baseIcon = iconRegister.func_94245_a("C9Light:bucketHolderBase");
    }
    @Override
    public IIcon func_149691_a(int side, int metadata){
        if(side == 0){
            return this.baseIcon;
        }else{
            return this.field_149761_L;
        }
    }
    
    @Override
    public boolean func_149662_c(){
        return false;
    }
    
    @Override
    public int func_149645_b(){
        return RendererBlockBucketHolder.renderID;
    }

    @Override
    public TileEntity func_149915_a(World w, int metadata){
        return new TileEntityBucketHolder();
    }

    @Override
    public int getLightValue(IBlockAccess w, int x, int y, int z){
        TileEntityBucketHolder te = (TileEntityBucketHolder)w.func_147438_o(x, y, z);
        // Returns 0 when there is no tile entity or the tank is empty; otherwise returns the
        // luminosity of the stored fluid for that fluid stack.
        return (te != null && te.tank.getFluid() != null) ? te.tank.getFluid().getFluid().getLuminosity(te.tank.getFluid()) : 0;
    }
    
    @Override
    public void func_149699_a(World w, int x, int y, int z, EntityPlayer player){
        TileEntityBucketHolder te = (TileEntityBucketHolder)w.func_147438_o(x, y, z);
        // Acts only when the held item is null and slot 0 is occupied, moving the stored stack
        // into the player's inventory at index field_70461_c and clearing the holder.
        if(player.field_71071_by.func_70448_g() == null && te.func_70301_a(0) != null){
            player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, te.func_70301_a(0));
            te.func_70299_a(0, null);
        }
    }

    @Override
    public boolean func_149727_a(World w, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ){
        TileEntityBucketHolder te = (TileEntityBucketHolder)w.func_147438_o(x, y, z);
        if(te.allowItemTransfer()){
            // The result is compared by reference: a different stack, or null, replaces the held
            // item and reports the interaction as handled, while an unchanged reference returns
            // false.
            ItemStack result = this.onInteract(w, te, player.field_71071_by.func_70448_g());
            if(result != player.field_71071_by.func_70448_g()){
                player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, result);
                return true;
            }
        }
        return false;
    }
    
    /**
     * Two cases: an empty hand takes the stored stack out; otherwise, if slot 0 is empty and the
     * tile entity's func_94041_b accepts the stack, a copy is stored and the held stack shrinks by
     * one. Example: holding a stack of 1, its size drops to 0 and null is returned; holding 3, the
     * same stack object comes back with size 2, so the caller leaves the player's slot unchanged.
     */
    public ItemStack onInteract(World w, TileEntityBucketHolder te, ItemStack with){
        ItemStack result = with;
        if(with == null && te.func_70301_a(0) != null){
            result = te.func_70301_a(0);
            te.func_70299_a(0, null);
        }else if(te.func_70301_a(0) == null && te.func_94041_b(0, with)){
            te.func_70299_a(0, with.func_77946_l());
            result.field_77994_a--;
            if(result.field_77994_a <= 0){
                result = null;
            }
        }
        return result;
    }
    
    @Override
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public void func_149743_a(World w, int x, int y, int z, AxisAlignedBB aabb, List list, Entity entity){
        AxisAlignedBB aabb1 = AxisAlignedBB.func_72330_a((double)x + this.field_149759_B, (double)y + this.field_149760_C, (double)z + this.field_149754_D, (double)x + this.field_149755_E, (double)y + this.field_149756_F, (double)z + this.field_149757_G);
        // The first box is the current block bounds moved to this position and the second is the
        // base slab, 0.125 high across the whole cell; each is added only if it intersects the
        // query box.
        if (aabb1 != null && aabb.func_72326_a(aabb1)){
            list.add(aabb1);
        }
        aabb1 = AxisAlignedBB.func_72330_a(x + 0.0D, y + 0.0D, z + 0.0D, x + 1.0D, y + 0.125D, z + 1.0D);
        if (aabb1 != null && aabb.func_72326_a(aabb1)){
            list.add(aabb1);
        }
    }

    @Override
    public void func_149749_a(World w, int x, int y, int z, Block block, int metadata){
        TileEntityBucketHolder te = (TileEntityBucketHolder)w.func_147438_o(x, y, z);
        // The held stack drops at a random point 0.1 to 0.9 into the cell with small Gaussian
        // motion and an extra 0.2 upward. This happens before super runs.
        if(te != null && te.func_70301_a(0) != null){
            float dx = w.field_73012_v.nextFloat() * 0.8F + 0.1F;
            float dy = w.field_73012_v.nextFloat() * 0.8F + 0.1F;
            float dz = w.field_73012_v.nextFloat() * 0.8F + 0.1F;
            EntityItem entityitem = new EntityItem(w, x+dx, y+dy, z+dz, te.func_70301_a(0));
            float motionScale = 0.05F;
            entityitem.field_70159_w = (float)w.field_73012_v.nextGaussian() * motionScale;
            entityitem.field_70181_x = (float)w.field_73012_v.nextGaussian() * motionScale + 0.2F;
            entityitem.field_70179_y = (float)w.field_73012_v.nextGaussian() * motionScale;
            w.func_72838_d(entityitem);
        }
        super.func_149749_a(w, x, y, z, block, metadata);
    }

    @Override
    public MovingObjectPosition func_149731_a(World w, int x, int y, int z, Vec3 start, Vec3 finish){
        // The bounds are shared block state, so the trace first sets the arms box and falls back
        // to the base slab if that misses. It then restores the arms box so that later users of
        // the bounds see the default.
        this.func_149676_a(0.15F, 0.2F, 0.15F, 0.85F, 0.9F, 0.85F);
        MovingObjectPosition result = super.func_149731_a(w, x, y, z, start, finish);
        if(result == null){
            this.func_149676_a(0F, 0F, 0F, 1F, 0.125F, 1F);
            result = super.func_149731_a(w, x, y, z, start, finish);
            this.func_149676_a(0.15F, 0.2F, 0.15F, 0.85F, 0.9F, 0.85F);
        }
        return result;
    }
    
}
