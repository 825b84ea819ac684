/*
 * Four-way prism block entity that splits each incoming beam's four length channels between a beam
 * passing straight through and a beam bent toward a perpendicular face. getReflectionSides caches
 * four faces from the metadata: two derived faces and their opposites. onLaserChange stores each
 * arriving beam in input by face and runs func_145845_h. That method builds a channel array for
 * each outgoing laser from the opposite input and a paired perpendicular input, with type choosing
 * how many channels take the bent path. Changes are marked and the world is notified, while the
 * NBT methods and the update packet share keys I0-I3, O0-O3 and type.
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

public class TileEntityLaserPrism2 extends TileEntity implements ILaserTarget
{
    public static final float offset = 0.6F;
    /**
     * input[i] holds the beam arriving on getReflectionSides()[i]; each length array is read at
     * indexes 0 to 3, so it needs at least four entries.
     */
    public LaserInput input[] = new LaserInput[4];
    /**
     * laser[i] is emitted along getReflectionSides()[i].
     */
    public AuxiliaryLaser.LaserState laser[] = new AuxiliaryLaser.LaserState[4];
    /**
     * Sets how many channels take the bent path: 0 bends only channel 3, 1 bends channels 2 and 3,
     * and 2 or more bends channels 1 to 3; channel 0 always goes straight.
     */
    public int type = 0;
    /**
     * Cache for getReflectionSides: null until the first call, then reused.
     */
    public ForgeDirection sides[] = null;
    
    public TileEntityLaserPrism2()
    {
        for(int i = 0;i < input.length;i++)
        {
            input[i] = new LaserInput();
        }
        for(int i = 0;i < laser.length;i++)
        {
            laser[i] = new AuxiliaryLaser.LaserState();
        }
    }
    
    @Override
    public void func_145845_h()
    {
        World world = func_145831_w();
        if(world.field_72995_K)
            return;
        // Scratch array that is refilled before each tick. Laser 0 takes its straight channels
        // from input[2], the face opposite its own, and its bent channels from input[1]; for
        // example, with type 1, input[2] = {4,4,4,4} and input[1] = {0,0,9,9} give {4,4,9,9}.
        float[] temp = new float[4];
        temp[0] = input[2].length[0];
        temp[1] = type > 1 ? input[1].length[1] : input[2].length[1];
        temp[2] = type > 0 ? input[1].length[2] : input[2].length[2];
        temp[3] = input[1].length[3];
        // |= keeps every later laser ticking even after an earlier one reports a change.
        boolean changed = laser[0].tick(world, field_145851_c, field_145848_d, field_145849_e, getReflectionSides()[0], temp, offset);
        // Laser 1 takes its straight channels from input[3] and its bent channels from input[0].
        temp[0] = input[3].length[0];
        temp[1] = type > 1 ? input[0].length[1] : input[3].length[1];
        temp[2] = type > 0 ? input[0].length[2] : input[3].length[2];
        temp[3] = input[0].length[3];
        changed |= laser[1].tick(world, field_145851_c, field_145848_d, field_145849_e, getReflectionSides()[1], temp, offset);
        // Laser 2 takes its straight channels from input[0] and its bent channels from input[3].
        temp[0] = input[0].length[0];
        temp[1] = type > 1 ? input[3].length[1] : input[0].length[1];
        temp[2] = type > 0 ? input[3].length[2] : input[0].length[2];
        temp[3] = input[3].length[3];
        changed |= laser[2].tick(world, field_145851_c, field_145848_d, field_145849_e, getReflectionSides()[2], temp, offset);
        // Laser 3 takes its straight channels from input[1] and its bent channels from input[2],
        // so the bent pairs are faces 0 with 1 and faces 2 with 3.
        temp[0] = input[1].length[0];
        temp[1] = type > 1 ? input[2].length[1] : input[1].length[1];
        temp[2] = type > 0 ? input[2].length[2] : input[1].length[2];
        temp[3] = input[2].length[3];
        changed |= laser[3].tick(world, field_145851_c, field_145848_d, field_145849_e, getReflectionSides()[3], temp, offset);
        if(changed)
        {
            func_70296_d();
            world.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
        }
    }
    
    /**
     * Same as the tick but feeds AuxiliaryLaser.zeroLength to all four lasers, so each is
     * recomputed as if nothing arrived; it does not call world.func_147471_g.
     */
    public void breakBlock()
    {
        World world = func_145831_w();
        if(world.field_72995_K)
            return;
        boolean changed = laser[0].tick(world, field_145851_c, field_145848_d, field_145849_e, getReflectionSides()[0], AuxiliaryLaser.zeroLength, offset);
        changed |= laser[1].tick(world, field_145851_c, field_145848_d, field_145849_e, getReflectionSides()[1], AuxiliaryLaser.zeroLength, offset);
        changed |= laser[2].tick(world, field_145851_c, field_145848_d, field_145849_e, getReflectionSides()[2], AuxiliaryLaser.zeroLength, offset);
        changed |= laser[3].tick(world, field_145851_c, field_145848_d, field_145849_e, getReflectionSides()[3], AuxiliaryLaser.zeroLength, offset);
        if(changed)
        {
            func_70296_d();
        }
    }
    
    public ForgeDirection[] getReflectionSides()
    {
        if(sides == null)
        {
            int metadata = func_145832_p();
            sides = new ForgeDirection[4];
            // Faces 0 and 1 follow the same rule as the mirror: bits 0-1 pick from
            // Values.horizontal, and bits 2-3 either rotate that face about UP or pick DOWN or UP
            // by bit 2.
            sides[0] = Values.horizontal[metadata & 3];
            if((metadata & 12) == 0)
            {
                sides[1] = sides[0].getRotation(ForgeDirection.UP);
            }
            else
            {
                sides[1] = ForgeDirection.getOrientation(metadata >> 2 & 1);
            }
            // Faces 2 and 3 are the opposites, giving two straight-through pairs; for example,
            // metadata 4 gives horizontal[0], UP, the opposite of horizontal[0], and DOWN.
            sides[2] = sides[0].getOpposite();
            sides[3] = sides[1].getOpposite();
        }
        return sides;
    }
    
    /**
     * Uncached version for callers that only hold a metadata value.
     */
    public static ForgeDirection[] getReflectionSides(int metadata)
    {
        ForgeDirection[] sides = new ForgeDirection[4];
        sides[0] = Values.horizontal[metadata & 3];
        if((metadata & 12) == 0)
        {
            sides[1] = sides[0].getRotation(ForgeDirection.UP);
        }
        else
        {
            sides[1] = ForgeDirection.getOrientation(metadata >> 2 & 1);
        }
        sides[2] = sides[0].getOpposite();
        sides[3] = sides[1].getOpposite();
        return sides;
    }
    
    public boolean shouldRenderInPass(int pass)
    {
        return pass == 1;
    }
    
    public double func_145833_n()
    {
        // Returns (64 + longest of the four beams) squared.
        float length = Math.max(Math.max(laser[0].getMaxLength(), laser[1].getMaxLength()), Math.max(laser[2].getMaxLength(), laser[3].getMaxLength()));
        return (64.0F + length) * (64.0F + length);
    }
    
    public AxisAlignedBB getRenderBoundingBox()
    {
        ForgeDirection[] sides = getReflectionSides();
        // Starts from the block's unit cube and moves one bound outward per beam by its length,
        // subtracting for DOWN, NORTH and WEST and adding for UP, SOUTH and EAST; opposite faces
        // stretch both ends of the same axis.
        AxisAlignedBB aabb = AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d, field_145849_e, field_145851_c + 1, field_145848_d + 1, field_145849_e + 1);
        for(int i = 0;i < 4;i++)
        {
            float length = laser[i].getMaxLength();
            switch(sides[i])
            {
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
            }
        }
        return aabb;
    }
    
    @Override
    public void onLaserChange(ForgeDirection dir, float[] length)
    {
        ForgeDirection[] sides = getReflectionSides();
        // The four faces are distinct, so at most one slot matches, and the break stops right
        // after storing it and running func_145845_h. Directions outside the four faces are
        // ignored.
        for(int i = 0;i < 4;i++)
        {
            if(dir == sides[i])
            {
                input[i].length = length;
                func_70296_d();
                func_145845_h();
                break;
            }
        }
    }
    
    @Override
    public float getLaserPenetration(ForgeDirection dir)
    {
        ForgeDirection[] sides = getReflectionSides();
        // The four working faces report 0.4 and the two remaining faces 0.001.
        for(int i = 0;i < 4;i++)
        {
            if(dir == sides[i])
                return 0.4F;
        }
        return 0.001F;
    }
    
    @Override
    public int getLaserTransparencyMask(ForgeDirection dir)
    {
        // Mask.OPAQUE on the four working faces and Mask.TRANSPARENT on the two remaining ones.
        ForgeDirection[] sides = getReflectionSides();
        for(int i = 0;i < 4;i++)
        {
            if(dir == sides[i])
                return Mask.OPAQUE;
        }
        return Mask.TRANSPARENT;
    }
    
    @Override
    public boolean canLaserDestroy(ForgeDirection dir)
    {
        // Returns false for every direction.
        return false;
    }
    
    @Override
    public void func_145839_a(NBTTagCompound tag)
    {
        super.func_145839_a(tag);
        input[0].readFromNBT(tag, "I0");
        input[1].readFromNBT(tag, "I1");
        input[2].readFromNBT(tag, "I2");
        input[3].readFromNBT(tag, "I3");
        laser[0].readFromNBT(tag, "O0");
        laser[1].readFromNBT(tag, "O1");
        laser[2].readFromNBT(tag, "O2");
        laser[3].readFromNBT(tag, "O3");
        // type is read and written as a single byte, so values outside -128 to 127 do not survive
        // a save.
        type = tag.func_74771_c("type");
    }
    
    @Override
    public void func_145841_b(NBTTagCompound tag)
    {
        super.func_145841_b(tag);
        input[0].writeToNBT(tag, "I0");
        input[1].writeToNBT(tag, "I1");
        input[2].writeToNBT(tag, "I2");
        input[3].writeToNBT(tag, "I3");
        laser[0].writeToNBT(tag, "O0");
        laser[1].writeToNBT(tag, "O1");
        laser[2].writeToNBT(tag, "O2");
        laser[3].writeToNBT(tag, "O3");
        tag.func_74774_a("type", (byte)type);
    }
    
    @Override
    public Packet func_145844_m()
    {
        NBTTagCompound nbtTag = new NBTTagCompound();
        func_145841_b(nbtTag);
        // The packet tag comes from func_145841_b, so it includes type, and onDataPacket reads it
        // back through func_145839_a.
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, nbtTag);
    }
    
    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet)
    {
        func_145839_a(packet.func_148857_g());
    }
}
