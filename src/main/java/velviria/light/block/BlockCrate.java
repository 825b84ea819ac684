/*
 * A crate block whose TileEntityCrate opens a GUI through GuiHandler.guiCrateID and keeps its
 * contents across breaking. The dropped or picked item carries the tile entity's NBT and a damage
 * value equal to its empty slot count, and placing such an item reads that NBT back.
 * removedByPlayer and func_149636_a work together so that the tile entity still exists when
 * getDrops reads it.
 */
package velviria.light.block;

import velviria.light.C9Light;
import velviria.light.gui.GuiHandler;
import velviria.light.tileentity.TileEntityCrate;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class BlockCrate extends Block implements ITileEntityProvider {

    public BlockCrate(){
        super(new Material(MapColor.field_151663_o));
    }
    
    @Override
    public void func_149651_a(IIconRegister iconRegister) {
        this.field_149761_L = iconRegister.func_94245_a("c9light:crate");
    }
    
    @Override
    public TileEntity func_149915_a(World w, int metadata){
        return new TileEntityCrate();
    }
    
    @Override
    public boolean hasTileEntity(int metadata){
        return true;
    }

    @Override
    public boolean func_149727_a(World w, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ){
        // On the client this returns true without doing anything; on the server the GUI opens only
        // if a tile entity exists.
        if(w.field_72995_K) return true;
        TileEntityCrate te = (TileEntityCrate)w.func_147438_o(x, y, z);
        if(te != null){
            player.openGui(C9Light.instance, GuiHandler.guiCrateID, w, x, y, z);
        }
        return true;
    }

    @Override
    public void func_149689_a(World w, int x, int y, int z, EntityLivingBase placer, ItemStack stack){
        // Only stacks with a tag restore contents; an untagged item places an empty crate.
        if(stack.func_77942_o()){
            ((TileEntityCrate)w.func_147438_o(x, y, z)).readFromNBTInternal(stack.func_77978_p());
        }
    }
    
    @Override
    public boolean removedByPlayer(World world, EntityPlayer player, int x, int y, int z, boolean willHarvest){
        if (willHarvest) return true; // If it will harvest, delay deletion of the block until after getDrops
        return world.func_147468_f(x, y, z);
    }
    
    /**
     * Runs the parent's handling while the block, and with it the tile entity that getDrops reads,
     * still exists. It then removes the block only if it is still this block, so a block that has
     * already been replaced is left alone.
     */
    @Override
    public void func_149636_a(World w, EntityPlayer player, int x, int y, int z, int metadata){
        super.func_149636_a(w, player, x, y, z, metadata);
        if(w.func_147439_a(x, y, z) == this){
            w.func_147468_f(x, y, z); // deferred removal from removedByPlayer
        }
    }
    
    @Override
    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z){
        TileEntityCrate te = (TileEntityCrate)world.func_147438_o(x, y, z);
        // Without a tile entity, a plain crate with damage 0 is returned.
        if(te != null){
            return getDropItem(te);
        }else{
            return new ItemStack(this, 1, 0);
        }
    }

    @Override
    public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune){
        ArrayList<ItemStack> ret = new ArrayList<ItemStack>();
        TileEntityCrate te = (TileEntityCrate)world.func_147438_o(x, y, z);
        if(te != null){
            ret.add(getDropItem(te));
        }
        return ret;
    }
    private ItemStack getDropItem(TileEntityCrate te){
        ItemStack result = new ItemStack(Item.func_150898_a(this), 1, 0);
        NBTTagCompound tag = new NBTTagCompound();
        // The tag is attached only when writeToNBTInternal returns true, but the damage is set
        // either way, so an untagged crate still carries its empty slot count.
        if(te.writeToNBTInternal(tag)){
            result.func_77982_d(tag);
        }
        result.func_77964_b(te.countEmptySlots());
        return result;
    }

    @Override
    public boolean func_149740_M(){
        return true;
    }

    /**
     * Derives the value from the tile entity, cast to IInventory, through Container.func_94526_b;
     * func_149740_M returning true goes with this method.
     */
    @Override
    public int func_149736_g(World w, int x, int y, int z, int side){
        return Container.func_94526_b((IInventory)w.func_147438_o(x, y, z));
    }
    
}
