/*
 * A placeholder container slot bound to no inventory that always reads empty, holds nothing and
 * accepts nothing.
 */
package velviria.light.inventory;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotEmpty extends Slot{

    public SlotEmpty(int x, int y){
        // Passes a null inventory and index 0; none of the overrides here touch the inventory.
        super(null,0,x,y);
    }
    
    @Override
    public ItemStack func_75211_c(){
        return null;
    }
    
    @Override
    public void func_75215_d(ItemStack stack){
        // Setting null is a no-op, but any real stack throws, so code that pushes items into this
        // slot fails at once.
        if(stack != null){
            throw new RuntimeException("Cannot set contents of SlotEmpty!");
        }
    }
    
    @Override
    public void func_75218_e(){}
    
    @Override
    public int func_75219_a(){
        // A stack limit of 0 means no amount fits.
        return 0;
    }
    
    @Override
    public ItemStack func_75209_a(int amount){
        return null;
    }
    
    @Override
    public boolean func_75217_a(IInventory inventory, int slotIndex){
        return false;
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public boolean func_111238_b(){
        return false;
    }
    
}
