/*
 * Stands in for a container slot for fluids: it keeps a screen position and an index into an
 * InventoryFilterFluid and forwards reads and writes to it. putStack stores the stack, then marks
 * the filter dirty through onSlotChanged. The two icon methods resolve the stored fluid's texture
 * sheet and icon for drawing, returning null when the slot is empty.
 */
package velviria.light.inventory;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.FluidStack;

public class SlotFluid {

	//Slot-like holder for one fluid stack of a fluid filter inventory
    private InventoryFilterFluid core;
    public int index;
    public int xPos;
    public int yPos;

    public SlotFluid(InventoryFilterFluid core, int index, int x, int y){
        this.core = core;
        this.index = index;
        this.xPos = x;
        this.yPos = y;
    }
    
    public FluidStack getStack(){
        return core.getStackInSlot(index);
    }
    
    public void putStack(FluidStack stack){
        core.setInventorySlotContents(index,stack);
        onSlotChanged();
    }
    
    public void onSlotChanged(){
        core.markDirty();
    }
    
    public ResourceLocation getIconTexture(){
        FluidStack stack = getStack();
        if(stack != null){
            // The fluid's sprite number picks the texture sheet through the texture manager held
            // by RenderManager's static instance.
            return RenderManager.field_78727_a.field_78724_e.func_130087_a(stack.getFluid().getSpriteNumber());
        }else{
            return null;
        }
    }
    
    public IIcon getIconIndex(){
        FluidStack stack = getStack();
        if(stack != null){
            return stack.getFluid().getIcon(stack);
        }else{
            return null;
        }
    }
}
