/*
 * Pulls items into the inventory attached to this flow node from the inventories of nearby
 * same-color flow nodes it can see. It mirrors the push node: the same cooldown countdown,
 * animation list and neighbour scan, but attemptTransfer passes the candidate list as sources and
 * the attached InfoFlowItem as the destination. getSearchInventories reverses its sorted list
 * before returning it. attemptTransferInternal moves up to maxAmount items from one source slot,
 * then raises the cooldown on both nodes and broadcasts an animation.
 */
package velviria.light.tileentity;

import velviria.Coordinate;
import velviria.light.C9Light;
import velviria.light.RayTracerFlow;
import velviria.light.UtilItem;
import velviria.light.Values;
import velviria.light.inventory.InfoFlowItem;
import velviria.light.inventory.InventoryFlowUpgrade;
import velviria.light.network.DisplayItem;
import velviria.light.network.IAnimateFlowItem;
import velviria.light.network.MessageAnimateFlowItem;

import cpw.mods.fml.common.network.NetworkRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class TileEntityFlowItemSuction extends TileEntityFlowItemBase implements IAnimateFlowItem {
    
    /**
     * Animations in flight, added through addDisplayItem and removed once progress reaches
     * lifetime.
     */
    public ArrayList<DisplayItem> transfers = new ArrayList<>();
    
    @Override
    public void addDisplayItem(DisplayItem di) {
        transfers.add(di);
    }
    
    @Override
    public void broadcastDisplayItem(Vec3 sourceLocation, Vec3 destinationLocation, ItemStack stack) {
        // Endpoints are sent relative to this node, and the 0.5 offsets centre the receiver search
        // on the block.
        C9Light.instance.channel.sendToAllAround(new MessageAnimateFlowItem(new Coordinate(field_145851_c, field_145848_d, field_145849_e), new DisplayItem(Vec3.func_72443_a(sourceLocation.field_72450_a - field_145851_c, sourceLocation.field_72448_b - field_145848_d, sourceLocation.field_72449_c - field_145849_e), Vec3.func_72443_a(destinationLocation.field_72450_a - field_145851_c, destinationLocation.field_72448_b - field_145848_d, destinationLocation.field_72449_c - field_145849_e), stack, 3)), new NetworkRegistry.TargetPoint(field_145850_b.field_73011_w.field_76574_g, field_145851_c + 0.5d, field_145848_d + 0.5d, field_145849_e + 0.5d, Values.flowAnimateRadius));
    }
    
    @Override
    public void updateCooldown() {
        // The cooldown increment is 4 minus the boost above maxSpeedUpgradesLower, never more than
        // 4.
        this.cooldown += 4 - Math.max(getSpeedBoost(InventoryFlowUpgrade.maxSpeedUpgradesTotal) - InventoryFlowUpgrade.maxSpeedUpgradesLower, 0);
    }
    
    @Override
    public AxisAlignedBB getRenderBoundingBox() {
        // Grows the local unit cube to cover each animation's offset vector before shifting it to
        // the block position.
        AxisAlignedBB bb = AxisAlignedBB.func_72330_a(0, 0, 0, 1, 1, 1);
        for(int i = transfers.size() - 1; i >= 0; i--) {
            DisplayItem di = transfers.get(i);
            bb.field_72336_d = Math.max(bb.field_72336_d, di.offset.field_72450_a);
            bb.field_72340_a = Math.min(bb.field_72340_a, di.offset.field_72450_a);
            bb.field_72337_e = Math.max(bb.field_72337_e, di.offset.field_72448_b);
            bb.field_72338_b = Math.min(bb.field_72338_b, di.offset.field_72448_b);
            bb.field_72334_f = Math.max(bb.field_72334_f, di.offset.field_72449_c);
            bb.field_72339_c = Math.min(bb.field_72339_c, di.offset.field_72449_c);
        }
        return bb.func_72317_d(field_145851_c, field_145848_d, field_145849_e);
    }
    
    @Override
    public void func_145845_h() {
        if(func_145831_w().field_72995_K) {
            // Iterates in reverse so that removing index i keeps the remaining indices valid.
            for(int i = transfers.size() - 1; i >= 0; i--) {
                DisplayItem di = transfers.get(i);
                di.progress++;
                if(di.progress >= di.lifetime) {
                    transfers.remove(i);
                }
            }
        } else {
            boolean changed = false;
            // Decrementing counts as a change, so func_70296_d runs on every tick the cooldown is
            // above zero.
            if (cooldown > 0) {
                cooldown--;
                changed = true;
            }
            if (cooldown == 0 && enabled) {
                changed |= attemptTransfer();
            }
            if (changed) {
                func_70296_d();
            }
        }
    }
    
    /**
     * Returns false at once when nothing is attached to receive items.
     */
    public boolean attemptTransfer() {
        InfoFlowItem destination = getAttachedInventory();
        if(destination.target != null) return InfoFlowItem.performTransfer(getSearchInventories(), destination, this);
        return false;
    }
    
    /**
     * Tries a single slot i. It needs UtilItem.canExtractItem to pass for the source's side, the
     * source node's cooldown to be 0, and both filters to allow the stack.
     */
    private boolean attemptTransferInternal(InfoFlowItem destination, InfoFlowItem source, int i, int maxAmount) {
        ItemStack existing = source.target.func_70301_a(i);
        if(existing != null && UtilItem.canExtractItem(source.target, existing, i, source.targetSide.ordinal())) {
            if(source.tileEntity.cooldown == 0 && source.allowItem(existing) && destination.allowItem(existing)) {
                // Works on a copy so that the source slot keeps its stack until the insert result
                // is known.
                ItemStack transfer = existing.func_77946_l();
                int extraItems = 0;
                // A 64-item stack with maxAmount 16 becomes a transfer of 16, with 48 extraItems
                // held back.
                if(transfer.field_77994_a > maxAmount) {
                    extraItems = transfer.field_77994_a - maxAmount;
                    transfer.field_77994_a = maxAmount;
                }
                // This snapshot is compared with what the destination hands back, and it also
                // serves as the stack shown in the animation.
                ItemStack original = transfer.func_77946_l();
                ItemStack remaining = destination.tryInsertItem(transfer);
                // If func_77989_b matches remaining to original, the method falls through to false
                // and leaves the source slot untouched.
                if(!ItemStack.func_77989_b(remaining, original)) {
                    // The held-back items are added back into the stack returned to the slot. With
                    // 64 items and a cap of 16, a destination taking 10 leaves 6 + 48 = 54. If the
                    // destination takes all 16, remaining is null and a fresh copy of 48 is built.
                    if(extraItems > 0) {
                        if(remaining == null) {
                            remaining = original.func_77946_l();
                            remaining.field_77994_a = extraItems;
                        } else {
                            remaining.field_77994_a += extraItems;
                        }
                    }
                    // The slot is overwritten with the leftover stack, which is null only when
                    // nothing remains.
                    source.target.func_70299_a(i, remaining);
                    source.target.func_70296_d();
                    // Both this node and the source node get a cooldown, each through its own
                    // updateCooldown.
                    updateCooldown();
                    func_70296_d();
                    if(remaining != null) original.field_77994_a -= remaining.field_77994_a;
                    Vec3 thisLocation = getLocation();
                    Vec3 sourceLocation = source.tileEntity.getLocation();
                    // Animates from the source node to this node, with both points relative to
                    // this block.
                    C9Light.instance.channel.sendToAllAround(new MessageAnimateFlowItem(new Coordinate(field_145851_c, field_145848_d, field_145849_e), new DisplayItem(Vec3.func_72443_a(sourceLocation.field_72450_a - field_145851_c, sourceLocation.field_72448_b - field_145848_d, sourceLocation.field_72449_c - field_145849_e), Vec3.func_72443_a(thisLocation.field_72450_a - field_145851_c, thisLocation.field_72448_b - field_145848_d, thisLocation.field_72449_c - field_145849_e), original, 3)), new NetworkRegistry.TargetPoint(field_145850_b.field_73011_w.field_76574_g, field_145851_c + 0.5d, field_145848_d + 0.5d, field_145849_e + 0.5d, Values.flowAnimateRadius));
                    source.tileEntity.updateCooldown();
                    source.tileEntity.func_70296_d();
                    return true;
                }
            }
        }
        return false;
    }
    
    private List<InfoFlowItem> getSearchInventories() {
        World w = func_145831_w();
        ArrayList<InfoFlowItem> result = new ArrayList<>();
        TileEntity te;
        TileEntityFlowItemBase tefib;
        for(Coordinate c : getNearbyNodes()) {
            te = w.func_147438_o(c.x, c.y, c.z);
            // Only tile entities whose class is exactly TileEntityFlowItemBase qualify, and this
            // node itself is excluded.
            if(te == null || te.getClass() != TileEntityFlowItemBase.class || te == this) continue;
            tefib = (TileEntityFlowItemBase)te;
            InfoFlowItem inf = tefib.getAttachedInventory();
            if(inf.target == null) continue;
            if(tefib.color != color) continue;
            // Candidates behind an obstruction (a non-null ray hit) are dropped.
            MovingObjectPosition mop = RayTracerFlow.rayTrace(w, getLocation(), tefib.getLocation(), false, false, false);
            if(mop == null) result.add(inf);
        }
        final Vec3 thisLocation = getLocation();
        // Blocking-mode nodes first, then by distance; reversed afterwards
        Collections.sort(result, new Comparator<InfoFlowItem>() {
            @Override
            public int compare(InfoFlowItem a, InfoFlowItem b) {
                boolean aBlock = a.tileEntity.getBlockingMode();
                boolean bBlock = b.tileEntity.getBlockingMode();
                if(aBlock ^ bBlock) return aBlock ? (-1) : 1;
                return ((Double)a.getSortableDistance(thisLocation)).compareTo((Double)b.getSortableDistance(thisLocation));
            }
        });
        // Non-blocking nodes at distances 2 and 5 and a blocking node at 3 sort to [B3, N2, N5]
        // and come out as [N5, N2, B3].
        Collections.reverse(result);
        return result;
    }
}
