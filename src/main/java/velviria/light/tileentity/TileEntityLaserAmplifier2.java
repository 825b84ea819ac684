/*
 * Runs a two-sided laser block that takes a beam in on one face of its axis and sends a boosted
 * beam out of the opposite face, in both directions at once. Metadata bits 2-3 choose the axis
 * through Values.axis, and bits 0-1 give the color passed to AuxiliaryLaser.getBoostMaxArray.
 * onLaserChange stores the incoming length for the matching side and reruns the tick right away,
 * so outputs follow inputs within the same call. Inputs and outputs are written to NBT under fixed
 * keys, and the same tag is sent in the update packet.
 */
package velviria.light.tileentity;

import velviria.light.AuxiliaryLaser;
import velviria.light.Values;
import velviria.light.api.ILaserTarget;
import velviria.light.api.LaserInput;
import velviria.light.api.Mask;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class TileEntityLaserAmplifier2 extends TileEntity implements ILaserTarget {
    
    /**
     * Passed to every LaserState.tick call made by this block.
     */
    public static final float offset = 0.6f;
    
    /**
     * input[i] holds the beam arriving from sides[i].
     */
    public LaserInput[] input = new LaserInput[2];
    /**
     * laser[i] is ticked toward sides[i], but its size comes from the opposite input.
     */
    public AuxiliaryLaser.LaserState[] laser = new AuxiliaryLaser.LaserState[2];
    /**
     * Filled from metadata on the first getReflectionSides call and reused after that.
     */
    public ForgeDirection[] sides = null;
    
    public TileEntityLaserAmplifier2() {
        super();
        for(int i = 0; i < input.length; i++) input[i] = new LaserInput();
        for(int i = 0; i < laser.length; i++) laser[i] = new AuxiliaryLaser.LaserState();
    }
    
    @Override
    public void func_145845_h() {
        World w = func_145831_w();
        if(w.field_72995_K) return;
        // Metadata 6 gives color 6 & 3 = 2.
        int color = func_145832_p() & 3;
        // The output on side 0 is sized from input[1] and the output on side 1 from input[0], so a
        // beam entering one face leaves through the other.
        boolean changed = laser[0].tick(w, field_145851_c, field_145848_d, field_145849_e, getReflectionSides()[0], AuxiliaryLaser.getBoostMaxArray(color, true, input[1].length), offset);
        changed |= laser[1].tick(w, field_145851_c, field_145848_d, field_145849_e, getReflectionSides()[1], AuxiliaryLaser.getBoostMaxArray(color, true, input[0].length), offset);
        // func_70296_d and func_147471_g run only when either LaserState reports a change.
        if(changed) {
            func_70296_d();
            w.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
        }
    }
    
    public void breakBlock() {
        World w = func_145831_w();
        if(w.field_72995_K) return;
        // Ticks both lasers with AuxiliaryLaser.zeroLength in place of any boost array.
        boolean changed = laser[0].tick(w, field_145851_c, field_145848_d, field_145849_e, getReflectionSides()[0], AuxiliaryLaser.zeroLength, offset);
        changed |= laser[1].tick(w, field_145851_c, field_145848_d, field_145849_e, getReflectionSides()[1], AuxiliaryLaser.zeroLength, offset);
        if(changed) func_70296_d();
    }
    
    public ForgeDirection[] getReflectionSides() {
        if(sides == null) {
            int metadata = func_145832_p();
            sides = new ForgeDirection[2];
            // Metadata 6 gives (6 >> 2) & 3 = 1, so side 0 is Values.axis[1] and side 1 is its
            // opposite.
            sides[0] = Values.axis[(metadata >> 2) & 3];
            sides[1] = sides[0].getOpposite();
        }
        return sides;
    }
    
    /**
     * The same derivation without caching, for callers that have only a metadata value.
     */
    public static ForgeDirection[] getReflectionSides(int metadata) {
        ForgeDirection[] sides = new ForgeDirection[2];
        sides[0] = Values.axis[(metadata >> 2) & 3];
        sides[1] = sides[0].getOpposite();
        return sides;
    }
    
    @Override
    public boolean shouldRenderInPass(int pass) {
        return pass == 1;
    }
    
    @Override
    public double func_145833_n() {
        float length = Math.max(laser[0].getMaxLength(), laser[1].getMaxLength());
        // Squares 64 plus the longer of the two beams, so a 16-block beam gives 80 * 80 = 6400.
        return (64.0f + length) * (64.0f + length);
    }
    
    @Override
    public AxisAlignedBB getRenderBoundingBox() {
        ForgeDirection[] sides = getReflectionSides();
        // Starts as the block's unit box and stretches it along each reflection side by that
        // laser's maximum length, so a vertical axis extends both y bounds.
        AxisAlignedBB aabb = AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d, field_145849_e, field_145851_c + 1, field_145848_d + 1, field_145849_e + 1);
        for(int i = 0; i < 2; i++) {
            float length = laser[i].getMaxLength();
            switch(sides[i]) {
                case DOWN:
                    aabb.field_72338_b -= length;
                    break;
                case UP:
                    aabb.field_72337_e += length;
                    break;
                case NORTH:
                    aabb.field_72339_c -= length;
                    break;
                case SOUTH:
                    aabb.field_72334_f += length;
                    break;
                case WEST:
                    aabb.field_72340_a -= length;
                    break;
                case EAST:
                    aabb.field_72336_d += length;
                    break;
                default:
                    break;
            }
        }
        return aabb;
    }
    
    @Override
    public void onLaserChange(ForgeDirection dir, float[] length) {
        ForgeDirection[] sides = getReflectionSides();
        // Directions off the axis are ignored and leave the inputs unchanged.
        if(dir == sides[0]) {
            input[0].length = length;
            func_70296_d();
            // Calling func_145845_h here recomputes the outputs immediately instead of waiting for
            // the next tick.
            func_145845_h();
        } else if(dir == sides[1]) {
            input[1].length = length;
            func_70296_d();
            func_145845_h();
        }
    }
    
    @Override
    public float getLaserPenetration(ForgeDirection dir) {
        ForgeDirection[] sides = getReflectionSides();
        if(dir == sides[0] || dir == sides[1]) {
            // Axis faces return 0.34 and every other face returns 0.001.
            return 0.34f;
        } else {
            return 0.001f;
        }
    }
    
    @Override
    public int getLaserTransparencyMask(ForgeDirection dir) {
        return Mask.OPAQUE;
    }
    
    @Override
    public boolean canLaserDestroy(ForgeDirection dir) {
        ForgeDirection[] sides = getReflectionSides();
        // Destruction is allowed only from the four directions off the axis.
        return (dir != sides[0] && dir != sides[1]);
    }
    
    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        // The keys I0/I1 and O0/O1 must match those used in func_145841_b.
        input[0].readFromNBT(tag, "I0");
        input[1].readFromNBT(tag, "I1");
        laser[0].readFromNBT(tag, "O0");
        laser[1].readFromNBT(tag, "O1");
    }
    
    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        input[0].writeToNBT(tag, "I0");
        input[1].writeToNBT(tag, "I1");
        laser[0].writeToNBT(tag, "O0");
        laser[1].writeToNBT(tag, "O1");
    }
    
    @Override
    public Packet func_145844_m() {
        NBTTagCompound nbtTag = new NBTTagCompound();
        // The packet carries the full saved tag, and onDataPacket feeds it back through
        // func_145839_a.
        func_145841_b(nbtTag);
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, nbtTag);
    }
    
    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
        func_145839_a(packet.func_148857_g());
    }
}
