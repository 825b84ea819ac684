/*
 * Maps five numeric GUI IDs to a server-side container and a matching client screen. The crate and
 * flow-upgrade IDs read the tile entity at the given coordinates and answer only when it has the
 * expected type. The three card IDs ignore the coordinates and check the item the player is
 * holding. The two methods mirror each other case for case, so both sides build the same kind of
 * container for an ID. Any unmatched ID or failed check returns null.
 */
package velviria.light.gui;

import velviria.ItemStackAccessor;
import velviria.light.inventory.ContainerCrate;
import velviria.light.inventory.ContainerFilterFluid;
import velviria.light.inventory.ContainerFilterItem;
import velviria.light.inventory.ContainerFlowUpgrade;
import velviria.light.inventory.ContainerOrder;
import velviria.light.item.ItemCardFilterFluid;
import velviria.light.item.ItemCardFilterItem;
import velviria.light.item.ItemCardSmart;
import velviria.light.tileentity.TileEntityCrate;
import velviria.light.tileentity.TileEntityFlowBase;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class GuiHandler implements IGuiHandler
{
    /**
     * These values are the case labels in both switches, so they must stay distinct compile-time
     * constants. A changed value changes which screen an existing ID opens.
     */
    public static final int guiCrateID = 0;
    public static final int guiFilterItemID = 1;
    public static final int guiFlowUpgradeID = 2;
    public static final int guiOrderID = 3;
    public static final int guiFilterFluidID = 4;
    
    @Override
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        TileEntity te;
        switch (ID)
        {
            case guiCrateID:
                // A missing tile entity, or one of another type, falls through to the break and
                // then to null, so no container opens.
                te = world.func_147438_o(x, y, z);
                if (te instanceof TileEntityCrate)
                    return new ContainerCrate(player.field_71071_by, (TileEntityCrate)te);
                break;
            case guiFilterItemID:
                // The class of the held item picks the card container. A different item, or
                // another card type, leaves this case with null.
                if (player.func_71045_bC().func_77973_b() instanceof ItemCardFilterItem)
                {
                    ItemStack itemstack = player.func_71045_bC();
                    // The card's inventory is built from an accessor bound to the player inventory
                    // and the current hotbar index field_70461_c, not from the stack itself. The
                    // same index is passed again as the container's third argument, which
                    // GuiOrder's constructor names lockIndex.
                    return new ContainerFilterItem(player.field_71071_by, ((ItemCardFilterItem)itemstack.func_77973_b()).getInventory(new ItemStackAccessor(player.field_71071_by, player.field_71071_by.field_70461_c)), player.field_71071_by.field_70461_c);
                }
                break;
            case guiFlowUpgradeID:
                te = world.func_147438_o(x, y, z);
                if (te instanceof TileEntityFlowBase)
                    return new ContainerFlowUpgrade(player.field_71071_by, ((TileEntityFlowBase)te).getUpgradeInventory());
                break;
            case guiOrderID:
                if (player.func_71045_bC().func_77973_b() instanceof ItemCardSmart)
                {
                    ItemStack itemstack = player.func_71045_bC();
                    return new ContainerOrder(player.field_71071_by, ((ItemCardSmart)itemstack.func_77973_b()).getInventory(new ItemStackAccessor(player.field_71071_by, player.field_71071_by.field_70461_c)), player.field_71071_by.field_70461_c);
                }
                break;
            case guiFilterFluidID:
                if (player.func_71045_bC().func_77973_b() instanceof ItemCardFilterFluid)
                {
                    ItemStack itemstack = player.func_71045_bC();
                    return new ContainerFilterFluid(player.field_71071_by, ((ItemCardFilterFluid)itemstack.func_77973_b()).getInventory(new ItemStackAccessor(player.field_71071_by, player.field_71071_by.field_70461_c)), player.field_71071_by.field_70461_c);
                }
                break;
        }
        // Reached for unknown IDs and for every failed type check.
        return null;
    }

    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        TileEntity te;
        switch (ID)
        {
            case guiCrateID:
                // The client lookups repeat the server checks so that the screen it returns wraps
                // the same kind of container.
                te = world.func_147438_o(x, y, z);
                if (te instanceof TileEntityCrate)
                    return new GuiCrate(player.field_71071_by, (TileEntityCrate)te);
                break;
            case guiFilterItemID:
                if (player.func_71045_bC().func_77973_b() instanceof ItemCardFilterItem)
                {
                    ItemStack itemstack = player.func_71045_bC();
                    return new GuiFilterItem(player.field_71071_by, ((ItemCardFilterItem)itemstack.func_77973_b()).getInventory(new ItemStackAccessor(player.field_71071_by, player.field_71071_by.field_70461_c)), player.field_71071_by.field_70461_c);
                }
                break;
            case guiFlowUpgradeID:
                te = world.func_147438_o(x, y, z);
                if (te instanceof TileEntityFlowBase)
                    return new GuiFlowUpgrade(player.field_71071_by, ((TileEntityFlowBase)te).getUpgradeInventory());
                break;
            case guiOrderID:
                if (player.func_71045_bC().func_77973_b() instanceof ItemCardSmart)
                {
                    ItemStack itemstack = player.func_71045_bC();
                    // The client builds GuiOrder with the same accessor and hotbar index as the
                    // server ContainerOrder.
                    return new GuiOrder(player.field_71071_by, ((ItemCardSmart)itemstack.func_77973_b()).getInventory(new ItemStackAccessor(player.field_71071_by, player.field_71071_by.field_70461_c)), player.field_71071_by.field_70461_c);
                }
                break;
            case guiFilterFluidID:
                if (player.func_71045_bC().func_77973_b() instanceof ItemCardFilterFluid)
                {
                    ItemStack itemstack = player.func_71045_bC();
                    return new GuiFilterFluid(player.field_71071_by, ((ItemCardFilterFluid)itemstack.func_77973_b()).getInventory(new ItemStackAccessor(player.field_71071_by, player.field_71071_by.field_70461_c)), player.field_71071_by.field_70461_c);
                }
                break;
        }
        return null;
    }
}
