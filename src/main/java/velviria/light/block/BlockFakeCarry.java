/*
 * A slab-shaped block, 0.625 high, whose TileEntityFakeCarry keeps one stack in slots[0] that a
 * player swaps with the held item. It has separate bottom, top and side icons and reports only its
 * bottom face as solid.
 */
package velviria.light.block;

import velviria.light.tileentity.TileEntityFakeCarry;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockFakeCarry extends Block implements ITileEntityProvider {

    IIcon topIcon;
    IIcon sideIcon;
    
    public BlockFakeCarry(){
        super(new Material(MapColor.field_151668_h));
        this.func_149676_a(0F, 0F, 0F, 1F, 0.625F, 1F);
    }
    
    @Override
    public void func_149651_a(IIconRegister iconRegister) {
        this.field_149761_L = iconRegister.func_94245_a("c9light:fakeCarryBottom");
        this.topIcon = iconRegister.func_94245_a("c9light:fakeCarryTop");
        this.sideIcon = iconRegister.func_94245_a("c9light:fakeCarrySide");
    }
    @Override
    public IIcon func_149691_a(int side, int metadata){
        if(side == 0){
            return this.field_149761_L;
        }else{
            if(side == 1){
                return this.topIcon;
            }else{
                return this.sideIcon;
            }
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
    public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side){
        // Only DOWN is reported solid; every other side, including the top, returns false.
        return side == ForgeDirection.DOWN;
    }

    @Override
    public TileEntity func_149915_a(World w, int metadata){
        return new TileEntityFakeCarry();
    }
    
    @Override
    public boolean hasTileEntity(int metadata){
        return true;
    }

    @Override
    public boolean func_149727_a(World w, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ){
        // The client returns true without changes; only the server performs the swap.
        if(w.field_72995_K) return true;
        TileEntityFakeCarry te = (TileEntityFakeCarry)w.func_147438_o(x, y, z);
        // The swap writes slots[0] and the player's inventory directly, so the tile entity's
        // func_70296_d and the world's func_147471_g for this position are called afterwards.
        // Example: an empty hand with a stored stack gives the player that stack and leaves
        // slots[0] null; holding a stack over an empty slot stores it and empties the hand.
        if(te != null){
            // swap the held item with the stored one
            ItemStack old = te.slots[0];
            te.slots[0] = player.field_71071_by.func_70448_g();
            player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, old);
            te.func_70296_d();
            w.func_147471_g(x, y, z);
        }
        return true;
    }
    
}
