package velviria.light.tileentity;

import velviria.Coordinate;
import velviria.light.C9Light;
import velviria.light.RayTracerFlow;
import velviria.light.Values;
import velviria.light.inventory.InfoFlowFluid;
import velviria.light.inventory.InventoryFlowUpgrade;
import velviria.light.network.DisplayFluid;
import velviria.light.network.IAnimateFlowFluid;
import velviria.light.network.MessageAnimateFlowFluid;

import cpw.mods.fml.common.network.NetworkRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidStack;

/**
 * Node that pushes fluid from its attached tank to same-colored fluid sinks in line of sight, and
 * animates each move for nearby clients. The fluid twin of TileEntityFlowItemSource.
 */
public class TileEntityFlowFluidSource extends TileEntityFlowFluidBase implements IAnimateFlowFluid {
    
    /**
     * In-flight animations on the client; only the client tick ages and removes them.
     */
    public ArrayList<DisplayFluid> transfers = new ArrayList<>();
    
    @Override
    public void addDisplayFluid(DisplayFluid df) {
        transfers.add(df);
    }
    
    /**
     * Positions are sent relative to this block, to players within Values.flowAnimateRadius.
     */
    @Override
    public void broadcastDisplayFluid(Vec3 sourceLocation, Vec3 destinationLocation, FluidStack stack) {
        C9Light.instance.channel.sendToAllAround(new MessageAnimateFlowFluid(new Coordinate(field_145851_c, field_145848_d, field_145849_e), new DisplayFluid(sourceLocation.func_72441_c(-field_145851_c, -field_145848_d, -field_145849_e), destinationLocation.func_72441_c(-field_145851_c, -field_145848_d, -field_145849_e), stack, 3)), new NetworkRegistry.TargetPoint(field_145850_b.field_73011_w.field_76574_g, field_145851_c + 0.5d, field_145848_d + 0.5d, field_145849_e + 0.5d, Values.flowAnimateRadius));
    }
    
    /**
     * 4 ticks, less one per speed card above the third.
     */
    @Override
    public void updateCooldown() {
        this.cooldown += 4 - Math.max(getSpeedBoost(InventoryFlowUpgrade.maxSpeedUpgradesTotal) - InventoryFlowUpgrade.maxSpeedUpgradesLower, 0);
    }
    
    @Override
    public void func_145845_h() {
        if(func_145831_w().field_72995_K) {
            for(int i = transfers.size() - 1; i >= 0; i--) {
                DisplayFluid df = transfers.get(i);
                df.progress++;
                if(df.progress >= df.lifetime) {
                    transfers.remove(i);
                }
            }
        } else {
            // The base counts the cooldown down first, so a cooldown of 1 allows a move on this
            // same tick, as in the item source.
            super.func_145845_h();
            if(cooldown == 0 && enabled && attemptTransfer()) {
                func_70296_d();
            }
        }
    }
    
    public boolean attemptTransfer() {
        InfoFlowFluid source = getAttachedTank();
        if(source.target != null) return InfoFlowFluid.performTransfer(source, getSearchTanks(), this);
        return false;
    }
    
    /**
     * Fluid sinks (exactly that class) of this colour with a tank and a clear line, blocking-mode
     * sinks first, then by distance.
     */
    private List<InfoFlowFluid> getSearchTanks() {
        World w = func_145831_w();
        ArrayList<InfoFlowFluid> result = new ArrayList<>();
        for(Coordinate c : getNearbyNodes()) {
            TileEntity te = w.func_147438_o(c.x, c.y, c.z);
            if(te == null || te.getClass() != TileEntityFlowFluidBase.class) continue;
            TileEntityFlowFluidBase sink = (TileEntityFlowFluidBase)te;
            InfoFlowFluid inf = sink.getAttachedTank();
            if(inf.target == null || sink.color != color) continue;
            if(RayTracerFlow.rayTrace(w, getLocation(), sink.getLocation(), false, false, false) == null) result.add(inf);
        }
        final Vec3 thisLocation = getLocation();
        Collections.sort(result, new Comparator<InfoFlowFluid>() {
            @Override
            public int compare(InfoFlowFluid a, InfoFlowFluid b) {
                if(a.tileEntity.getBlockingMode() != b.tileEntity.getBlockingMode()) return a.tileEntity.getBlockingMode() ? -1 : 1;
                return Double.compare(a.getSortableDistance(thisLocation), b.getSortableDistance(thisLocation));
            }
        });
        return result;
    }
}
