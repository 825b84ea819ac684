/*
 * Pushes items out of the inventory attached to this flow node into the inventories of nearby flow
 * nodes of the same color that it has a clear line to. Each tick the branch where field_72995_K is
 * false counts the cooldown down, and at zero, if enabled, it calls attemptTransfer. That method
 * gives the attached InfoFlowItem as the source, plus a sorted candidate list, to
 * InfoFlowItem.performTransfer. When field_72995_K is set, the method only ages the DisplayItem
 * animations in transfers, which getRenderBoundingBox also reads.
 */
package velviria.light.tileentity;

import velviria.Coordinate;
import velviria.light.C9Light;
import velviria.light.RayTracerFlow;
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

public class TileEntityFlowItemSource extends TileEntityFlowItemBase implements IAnimateFlowItem {
    
    /**
     * Animations in flight, added through addDisplayItem and dropped in func_145845_h once
     * progress reaches lifetime.
     */
    public ArrayList<DisplayItem> transfers = new ArrayList<>();
    
    @Override
    public void addDisplayItem(DisplayItem di) {
        transfers.add(di);
    }

    @Override
    public void broadcastDisplayItem(Vec3 sourceLocation, Vec3 destinationLocation, ItemStack stack) {
        // Both endpoints are made relative to this node before sending, so a source at x 10.5 seen
        // from a node at x 10 travels as 0.5. Receivers are chosen around the block centre (+0.5)
        // within Values.flowAnimateRadius.
        C9Light.instance.channel.sendToAllAround(new MessageAnimateFlowItem(new Coordinate(field_145851_c, field_145848_d, field_145849_e), new DisplayItem(Vec3.func_72443_a(sourceLocation.field_72450_a - field_145851_c, sourceLocation.field_72448_b - field_145848_d, sourceLocation.field_72449_c - field_145849_e), Vec3.func_72443_a(destinationLocation.field_72450_a - field_145851_c, destinationLocation.field_72448_b - field_145848_d, destinationLocation.field_72449_c - field_145849_e), stack, 3)), new NetworkRegistry.TargetPoint(field_145850_b.field_73011_w.field_76574_g, field_145851_c + 0.5d, field_145848_d + 0.5d, field_145849_e + 0.5d, Values.flowAnimateRadius));
    }
    
    @Override
    public void updateCooldown() {
        // A speed boost 2 above maxSpeedUpgradesLower adds 2 ticks of cooldown. Any boost at or
        // below that value adds the full 4.
        this.cooldown += 4 - Math.max(getSpeedBoost(InventoryFlowUpgrade.maxSpeedUpgradesTotal) - InventoryFlowUpgrade.maxSpeedUpgradesLower, 0);
    }
    
    @Override
    public AxisAlignedBB getRenderBoundingBox() {
        // Starts as the unit cube in local space and widens to each target, then is moved by the
        // block position. A target at (3, 0.5, -2) gives a local x range of 0..3 and a z range of
        // -2..1.
        AxisAlignedBB bb = AxisAlignedBB.func_72330_a(0, 0, 0, 1, 1, 1);
        for(int i = transfers.size() - 1; i >= 0; i--) {
            DisplayItem di = transfers.get(i);
            bb.field_72336_d = Math.max(bb.field_72336_d, di.target.field_72450_a);
            bb.field_72340_a = Math.min(bb.field_72340_a, di.target.field_72450_a);
            bb.field_72337_e = Math.max(bb.field_72337_e, di.target.field_72448_b);
            bb.field_72338_b = Math.min(bb.field_72338_b, di.target.field_72448_b);
            bb.field_72334_f = Math.max(bb.field_72334_f, di.target.field_72449_c);
            bb.field_72339_c = Math.min(bb.field_72339_c, di.target.field_72449_c);
        }
        return bb.func_72317_d(field_145851_c, field_145848_d, field_145849_e);
    }
    
    @Override
    public void func_145845_h() {
        if(func_145831_w().field_72995_K) {
            // Walking backwards keeps removal at index i from skipping the next entry.
            for(int i = transfers.size() - 1; i >= 0; i--) {
                DisplayItem di = transfers.get(i);
                di.progress++;
                if(di.progress >= di.lifetime) {
                    transfers.remove(i);
                }
            }
        } else {
            boolean changed = false;
            // The decrement comes before the zero check, so a cooldown of 1 reaches 0 and
            // transfers on the same tick.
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
     * With no attached inventory (target null), returns false without scanning neighbours.
     */
    public boolean attemptTransfer() {
        InfoFlowItem source = getAttachedInventory();
        if(source.target != null) return InfoFlowItem.performTransfer(source, getSearchInventories(), this);
        return false;
    }
    
    private List<InfoFlowItem> getSearchInventories() {
        World w = func_145831_w();
        ArrayList<InfoFlowItem> result = new ArrayList<>();
        TileEntity te;
        TileEntityFlowItemBase tefib;
        for(Coordinate c : getNearbyNodes()) {
            te = w.func_147438_o(c.x, c.y, c.z);
            // The class must equal TileEntityFlowItemBase exactly, so subclasses such as this
            // source node are skipped, and so is this node itself.
            if(te == null || te.getClass() != TileEntityFlowItemBase.class || te == this) continue;
            tefib = (TileEntityFlowItemBase)te;
            InfoFlowItem inf = tefib.getAttachedInventory();
            if(inf.target == null) continue;
            if(tefib.color != color) continue;
            // A node is kept only when the ray between the two locations returns null.
            MovingObjectPosition mop = RayTracerFlow.rayTrace(w, getLocation(), tefib.getLocation(), false, false, false);
            if(mop == null) result.add(inf);
        }
        // Computed once and made final so the anonymous comparator can use it without recomputing
        // it on every comparison.
        final Vec3 thisLocation = getLocation();
        // Blocking-mode nodes first, then by distance
        Collections.sort(result, new Comparator<InfoFlowItem>() {
            @Override
            public int compare(InfoFlowItem a, InfoFlowItem b) {
                boolean aBlock = a.tileEntity.getBlockingMode();
                boolean bBlock = b.tileEntity.getBlockingMode();
                if(aBlock ^ bBlock) return aBlock ? (-1) : 1;
                return ((Double)a.getSortableDistance(thisLocation)).compareTo((Double)b.getSortableDistance(thisLocation));
            }
        });
        return result;
    }
}
