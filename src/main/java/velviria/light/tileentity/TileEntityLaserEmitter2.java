/*
 * Emits a single laser toward direction, sized by AuxiliaryLaser.getOriginMaxArray from the
 * metadata and the stored state flag. Each tick, unless field_72995_K is set, it ticks the laser
 * first and then stores the func_72864_z reading into state, so a change in that reading shapes
 * the beam one tick later. direction, state and the laser are saved to NBT, and the same tag is
 * sent in the update packet.
 */
package velviria.light.tileentity;

import velviria.light.AuxiliaryLaser;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class TileEntityLaserEmitter2 extends TileEntity {
    
    public static final float offset = 0.0f;
    
    /**
     * Defaults to UP and is stored as a byte ordinal.
     */
    public ForgeDirection direction = ForgeDirection.UP;
    public AuxiliaryLaser.LaserState laser = new AuxiliaryLaser.LaserState();
    /**
     * Holds the last func_72864_z reading, which getOriginMaxArray uses on the next tick.
     */
    public boolean state = false;
    
    @Override
    public void func_145845_h() {
        World w = func_145831_w();
        if(w.field_72995_K) return;
        boolean powerOn = w.func_72864_z(field_145851_c, field_145848_d, field_145849_e);
        // This call still uses the state from the previous tick, because the new reading is stored
        // only after it.
        boolean changed = laser.tick(w, field_145851_c, field_145848_d, field_145849_e, direction, AuxiliaryLaser.getOriginMaxArray(func_145832_p(), state), offset);
        // A flip in the reading alone is enough to trigger func_70296_d and func_147471_g.
        if(state != powerOn) {
            state = powerOn;
            changed = true;
        }
        if(changed) {
            func_70296_d();
            w.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
        }
    }
    
    public void breakBlock() {
        World w = func_145831_w();
        if(w.field_72995_K) return;
        // Ticks the laser with AuxiliaryLaser.zeroLength, and calls func_70296_d only if the laser
        // reports a change.
        if(laser.tick(w, field_145851_c, field_145848_d, field_145849_e, direction, AuxiliaryLaser.zeroLength, offset)) func_70296_d();
    }
    
    @Override
    public boolean shouldRenderInPass(int pass) {
        return pass == 1;
    }
    
    @Override
    public double func_145833_n() {
        float length = laser.getMaxLength();
        // A 20-block beam gives 84 * 84 = 7056.
        return (64.0f + length) * (64.0f + length);
    }
    
    @Override
    public AxisAlignedBB getRenderBoundingBox() {
        float length = laser.getMaxLength();
        // Extends the unit box by the beam length on the facing side only, so EAST with length 10
        // moves max x to x + 11.
        switch(direction) {
            case DOWN:
                return AxisAlignedBB.func_72330_a(field_145851_c, (double) field_145848_d - length, field_145849_e, field_145851_c + 1, field_145848_d + 1, field_145849_e + 1);
            case UP:
                return AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d, field_145849_e, field_145851_c + 1, field_145848_d + 1d + length, field_145849_e + 1);
            case NORTH:
                return AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d, (double) field_145849_e - length, field_145851_c + 1, field_145848_d + 1, field_145849_e + 1);
            case SOUTH:
                return AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d, field_145849_e, field_145851_c + 1, field_145848_d + 1, field_145849_e + 1d + length);
            case WEST:
                return AxisAlignedBB.func_72330_a((double) field_145851_c - length, field_145848_d, field_145849_e, field_145851_c + 1, field_145848_d + 1, field_145849_e + 1);
            case EAST:
                return AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d, field_145849_e, field_145851_c + 1d + length, field_145848_d + 1, field_145849_e + 1);
            default:
                // Any other direction keeps just the block's own unit box.
                return AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d, field_145849_e, field_145851_c + 1, field_145848_d + 1, field_145849_e + 1);
        }
    }
    
    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        // Reads back the ordinal byte written in func_145841_b.
        direction = ForgeDirection.getOrientation(tag.func_74771_c("direction"));
        state = tag.func_74767_n("state");
        laser.readFromNBT(tag, "O0");
    }
    
    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        tag.func_74774_a("direction", (byte)direction.ordinal());
        tag.func_74757_a("state", state);
        laser.writeToNBT(tag, "O0");
    }
    
    @Override
    public Packet func_145844_m() {
        NBTTagCompound nbtTag = new NBTTagCompound();
        func_145841_b(nbtTag);
        // The client receives the same tag that is saved, applied through func_145839_a in
        // onDataPacket.
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, nbtTag);
    }
    
    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
        func_145839_a(packet.func_148857_g());
    }
}
