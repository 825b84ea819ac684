/*
 * Holds the five upgrade slots of a flow tile entity and judges what may sit in them. Two static
 * tables, filled by initAllowed, map each accepted item to a cap, where -1 means no count check;
 * allowedSink is used when the owner's exact class is TileEntityFlowItemBase or
 * TileEntityFlowFluidBase, allowed otherwise. Changes made through func_70299_a and func_70298_a
 * call func_70296_d, which marks the owner and has it run updateUpgrades. getSlotMarking scans
 * earlier slots to flag clashes and over-cap stacks, and the NBT pair stores filled slots as a
 * list tagged by slot byte.
 */
package velviria.light.inventory;

import velviria.light.C9Light;
import velviria.light.tileentity.TileEntityFlowBase;
import velviria.light.tileentity.TileEntityFlowFluidBase;
import velviria.light.tileentity.TileEntityFlowItemBase;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class InventoryFlowUpgrade implements IInventory{
    public static final int maxSpeedUpgradesTotal = 6;
    public static final int maxSpeedUpgradesLower = 3;
    public static final int maxRangeUpgrades = 5;

    public static HashMap<Item,Integer> allowed = new HashMap();
    public static HashMap<Item,Integer> allowedSink = new HashMap();
    /**
     * Must run before any validation or marking: while both maps are empty, func_94041_b rejects
     * every item and getSlotMarking returns 2 for any filled slot.
     */
    public static void initAllowed(){
        allowed.put(C9Light.cardBasic,maxSpeedUpgradesTotal);
        allowed.put(C9Light.cardAugment,maxRangeUpgrades);
        allowed.put(Items.field_151137_ax,1);
        allowed.put(Item.func_150898_a(Blocks.field_150429_aA),1);
    	allowed.put(C9Light.cardSmart, 1);
        // A value of -1 makes getSlotMarking skip the count check, so filter cards have no cap;
        // they are judged by filter option instead.
        allowed.put(C9Light.cardFilterItem,-1);
    	allowed.put(C9Light.cardFilterFluid, -1);
    	
    	// Every sink entry is capped at 1 except the two filter cards, so item and fluid flows
    	// take one card of each other kind.
    	allowedSink.put(C9Light.cardBasic,1);
        allowedSink.put(C9Light.cardAugment,1);
        allowedSink.put(Items.field_151137_ax,1);
        allowedSink.put(Item.func_150898_a(Blocks.field_150429_aA),1);
    	allowedSink.put(C9Light.cardSmart, 1);
        allowedSink.put(C9Light.cardFilterItem,-1);
    	allowedSink.put(C9Light.cardFilterFluid, -1);
    }

    public static final int inventorySize = 5;

    /**
     * Indexed 0 to inventorySize-1, with null for an empty slot; readFromNBTInternal replaces the
     * whole array.
     */
    public ItemStack slots[] = new ItemStack[inventorySize];
    private TileEntityFlowBase owner;

    public InventoryFlowUpgrade(TileEntityFlowBase owner){
        this.owner = owner;
    }
    
    @Override
    public int func_70302_i_(){
        return slots.length;
    }
    
    @Override
    public ItemStack func_70301_a(int i){
        return slots[i];
    }
    
    @Override
    public ItemStack func_70298_a(int i, int amt){
        // A stack no larger than amt is handed over whole and the slot cleared; otherwise
        // func_77979_a splits amt off and the rest stays. E.g. 5 items with amt 2 returns 2 and
        // leaves 3.
        if(slots[i] != null){
            if(slots[i].field_77994_a <= amt){
                ItemStack itemstack = slots[i];
                slots[i] = null;
                func_70296_d();
                return itemstack;
            }
            ItemStack itemstack = slots[i].func_77979_a(amt);
            // Clears a slot whose remainder is zero so no empty stack is left behind.
            if(slots[i].field_77994_a == 0){
                slots[i] = null;
            }
            func_70296_d();
            return itemstack;
        }else{
            return null;
        }
    }
    
    @Override
    public ItemStack func_70304_b(int i){
        // Empties the slot without calling func_70296_d, so the owner is not told to recompute its
        // upgrades.
        if(slots[i] != null){
            ItemStack itemstack = slots[i];
            slots[i] = null;
            return itemstack;
        }else{
            return null;
        }
    }
    
    @Override
    public void func_70299_a(int i, ItemStack stack){
        slots[i] = stack;
        // Clamps the stored stack, the same object the caller passed, to func_70297_j_, which is
        // 64.
        if(stack != null && stack.field_77994_a > func_70297_j_()){
            stack.field_77994_a = func_70297_j_();
        }
        func_70296_d();
    }
    
    @Override
    public String func_145825_b(){
        return "container.c9light.flowUpgrades";
    }
    
    @Override
    public boolean func_145818_k_(){
        return false;
    }

    public void readFromNBTInternal(NBTTagCompound tag){
        // Type 10 selects compound entries, each carrying a Slot byte; slots missing from the list
        // stay null because the array is rebuilt first.
        NBTTagList nbttaglist = tag.func_150295_c("Items", 10);
        slots = new ItemStack[inventorySize];
        for(int i = 0; i < nbttaglist.func_74745_c(); ++i){
            NBTTagCompound nbttagcompound1 = nbttaglist.func_150305_b(i);
            // Masking with 255 reads the signed byte as 0 to 255; indices at or past inventorySize
            // are ignored.
            int j = nbttagcompound1.func_74771_c("Slot") & 255;
            if(j >= 0 && j < slots.length){
                slots[j] = ItemStack.func_77949_a(nbttagcompound1);
            }
        }
    }
    
    /**
     * Returns whether any slot was written; when all are empty no Items tag is added, so callers
     * can tell an empty inventory apart.
     */
    public boolean writeToNBTInternal(NBTTagCompound tag){
        NBTTagList nbttaglist = new NBTTagList();
        boolean isEmpty = true;
        for(int i = 0; i < slots.length; ++i){
            if(slots[i] != null){
                NBTTagCompound nbttagcompound1 = new NBTTagCompound();
                nbttagcompound1.func_74774_a("Slot", (byte)i);
                slots[i].func_77955_b(nbttagcompound1);
                nbttaglist.func_74742_a(nbttagcompound1);
                isEmpty = false;
            }
        }
        if(!isEmpty){
            tag.func_74782_a("Items", nbttaglist);
        }
        return !isEmpty;
    }

    @Override
    public int func_70297_j_(){
        return 64;
    }
    
    @Override
    public boolean func_70300_a(EntityPlayer player){
        return owner.isUseableByPlayer(player);
    }
    
    @Override
    public void func_70295_k_(){}
    
    @Override
    public void func_70305_f(){}
    
    /**
     * Depends only on the item, not the slot index; the exact-class comparison sends subclasses of
     * either flow base to the allowed table.
     */
    @Override
    public boolean func_94041_b(int i, ItemStack stack){
    	if (owner.getClass() == TileEntityFlowItemBase.class) {
    		return allowedSink.containsKey(stack.func_77973_b());
    	} else if (owner.getClass() == TileEntityFlowFluidBase.class) {
    		return allowedSink.containsKey(stack.func_77973_b());
    	} else {
    		return allowed.containsKey(stack.func_77973_b());
    	}
    }
    
    /**
     * Returns 2 when the item is missing from the owner's table or clashes with an earlier slot, 1
     * when the stack exceeds the cap left after earlier slots of the same item, 0 otherwise. Only
     * lower indices are scanned, so the later of two clashing stacks is the one marked.
     */
    public int getSlotMarking(int i){
        if(slots[i] != null){
        	if (owner.getClass() == TileEntityFlowItemBase.class) {
        		if (!allowedSink.containsKey(slots[i].func_77973_b())) {
        			return 2;
        		}
        	} else if (owner.getClass() == TileEntityFlowFluidBase.class) {
        		if (!allowedSink.containsKey(slots[i].func_77973_b())) {
        			return 2;
        		}
        	} else {
        		if (!allowed.containsKey(slots[i].func_77973_b())) {
        			return 2;
        		}
        	}
        	
            // field_151137_ax and the item of field_150429_aA exclude each other: whichever sits
            // in the later slot is marked 2.
            if(slots[i].func_77973_b() == Items.field_151137_ax){
                for(int j = i-1; j >= 0; j--){
                    if(slots[j] != null && slots[j].func_77973_b() == Item.func_150898_a(Blocks.field_150429_aA)){
                        return 2;
                    }
                }
            }else if(slots[i].func_77973_b() == Item.func_150898_a(Blocks.field_150429_aA)){
                for(int j = i-1; j >= 0; j--){
                    if(slots[j] != null && slots[j].func_77973_b() == Items.field_151137_ax){
                        return 2;
                    }
                }
            }else if(slots[i].func_77973_b() == C9Light.cardFilterItem){
            	// Option 0 is read from the card's NBT; two item filter cards with different
            	// option 0 values clash, and this branch returns before the count check.
            	int filterType = InventoryFilterItem.readFromItemStackInternal(slots[i], null).getOption(0);
            	for(int j =i-1;j>=0;j--) {
            		if(slots[j] != null && slots[j].func_77973_b() == C9Light.cardFilterItem && filterType != InventoryFilterItem.readFromItemStackInternal(slots[j], null).getOption(0)){
            			return 2;
            		}
            	}
            	//Item filter upgrades are only allowed on item flows
            	if (owner instanceof TileEntityFlowItemBase) {
            		return 0;
            	} else {
            		return 2;
            	}
            } else if (slots[i].func_77973_b() == C9Light.cardFilterFluid) {
            	int filterType = InventoryFilterFluid.readFromItemStackInternal(slots[i], null).getOption(0);
            	for(int j =i-1;j>=0;j--) {
            		if(slots[j] != null && slots[j].func_77973_b() == C9Light.cardFilterFluid && filterType != InventoryFilterFluid.readFromItemStackInternal(slots[j], null).getOption(0)){
            			return 2;
            		}
            	}
            	//Fluid filter upgrades are only allowed on fluid flows
            	if (owner instanceof TileEntityFlowFluidBase) {
            		return 0;
            	} else {
            		return 2;
            	}
            } else if (slots[i].func_77973_b() == C9Light.cardSmart) {
            	//Banned on FlowFluid
            	if (owner.getClass() == TileEntityFlowFluidBase.class) {
            		return 2;
            	}
            }
            
            // Any item reaching here is a key of the selected table, which the containsKey checks
            // above ensure, so get never yields null.
            int maxAmount;
            if (owner.getClass() == TileEntityFlowItemBase.class) {
            	maxAmount = allowedSink.get(slots[i].func_77973_b());
    		} else if (owner.getClass() == TileEntityFlowFluidBase.class) {
    			maxAmount = allowedSink.get(slots[i].func_77973_b());
    		} else {
    			maxAmount = allowed.get(slots[i].func_77973_b());
    		}
        	
            // The cap shrinks by counts of the same item in earlier slots. E.g. cardBasic on a
            // plain flow, cap 6, with 4 in slot 0 and 3 in slot 1: slot 1 has 2 left, 3 > 2, so it
            // returns 1 while slot 0 returns 0.
            if(maxAmount > 0){
                for(int j = i-1; j >= 0; j--){
                    if(slots[j] != null && slots[j].func_77973_b() == slots[i].func_77973_b()){
                        maxAmount -= slots[j].field_77994_a;
                    }
                }
                if(slots[i].field_77994_a > maxAmount){
                    return 1;
                }
            }
        }
        return 0;
    }
    
    @Override
    public void func_70296_d(){
        // Marks the owner first, then has it recompute its upgrades from these slots.
        owner.func_70296_d();
        owner.updateUpgrades();
    }
    
}
