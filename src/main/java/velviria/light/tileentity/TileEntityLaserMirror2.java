/*
 * Two-way laser mirror block entity that takes a beam arriving on either of two reflection faces
 * and re-emits it out of the other face. getReflectionSides works out the two faces from the block
 * metadata and caches them. onLaserChange stores arriving beams in input by face, and
 * func_145845_h feeds input[1] into laser[0] and input[0] into laser[1]. When either emitted beam
 * changes, the entity is marked with func_70296_d and the world is notified, while the NBT methods
 * and the update packet share the I0, I1, O0 and O1 keys.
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

public class TileEntityLaserMirror2 extends TileEntity implements ILaserTarget
{
    /**
     * Passed to every laser tick as the offset argument and shared by both emitted beams.
     */
    public static final float offset = 0.6F;
    /**
     * input[i] holds the beam arriving on getReflectionSides()[i].
     */
    public LaserInput input[] = new LaserInput[2];
    /**
     * laser[i] is the outgoing beam emitted along getReflectionSides()[i].
     */
    public AuxiliaryLaser.LaserState laser[] = new AuxiliaryLaser.LaserState[2];
    /**
     * Cache for getReflectionSides: null until the first call, then reused for the life of this
     * object.
     */
    public ForgeDirection sides[] = null;
    
    public TileEntityLaserMirror2()
    {
        // Both arrays are filled here so no slot is null when ticking, saving or rendering.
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
        // Lasers are only ticked while the world's field_72995_K flag is false.
        if(world.field_72995_K)
            return;
        // The beam arriving on face 1 leaves through face 0 here, and the next line sends the beam
        // from face 0 out through face 1; |= rather than || makes sure the second laser still
        // ticks after the first reports a change.
        boolean changed = laser[0].tick(world, field_145851_c, field_145848_d, field_145849_e, getReflectionSides()[0], input[1].length, offset);
        changed |= laser[1].tick(world, field_145851_c, field_145848_d, field_145849_e, getReflectionSides()[1], input[0].length, offset);
        if(changed)
        {
            func_70296_d();
            world.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
        }
    }
    
    /**
     * Ticks both outgoing beams with AuxiliaryLaser.zeroLength instead of the inputs, so each is
     * recomputed as if no light arrived; unlike func_145845_h it does not call
     * world.func_147471_g.
     */
    public void breakBlock()
    {
        World world = func_145831_w();
        if(world.field_72995_K)
            return;
        boolean changed = laser[0].tick(world, field_145851_c, field_145848_d, field_145849_e, getReflectionSides()[0], AuxiliaryLaser.zeroLength, offset);
        changed |= laser[1].tick(world, field_145851_c, field_145848_d, field_145849_e, getReflectionSides()[1], AuxiliaryLaser.zeroLength, offset);
        if(changed)
        {
            func_70296_d();
        }
    }
    
    public ForgeDirection[] getReflectionSides()
    {
        if(sides == null)
        {
            // Bits 0-1 of the metadata pick the first face from Values.horizontal, and bits 2-3
            // decide the second.
            int metadata = func_145832_p();
            sides = new ForgeDirection[2];
            sides[0] = Values.horizontal[metadata & 3];
            // With bits 2-3 clear, the second face is the first one rotated about UP; otherwise
            // bit 2 picks getOrientation(0), DOWN, or getOrientation(1), UP. For example, metadata
            // 6 gives horizontal[2] and UP, and metadata 9 gives horizontal[1] and DOWN.
            if((metadata & 12) == 0)
            {
                sides[1] = sides[0].getRotation(ForgeDirection.UP);
            }
            else
            {
                sides[1] = ForgeDirection.getOrientation(metadata >> 2 & 1);
            }
        }
        return sides;
    }
    
    /**
     * Same mapping without the cache, for callers that only hold a metadata value.
     */
    public static ForgeDirection[] getReflectionSides(int metadata)
    {
        ForgeDirection[] sides = new ForgeDirection[2];
        sides[0] = Values.horizontal[metadata & 3];
        if((metadata & 12) == 0)
        {
            sides[1] = sides[0].getRotation(ForgeDirection.UP);
        }
        else
        {
            sides[1] = ForgeDirection.getOrientation(metadata >> 2 & 1);
        }
        return sides;
    }
    
    public boolean shouldRenderInPass(int pass)
    {
        // Renders only in pass 1.
        return pass == 1;
    }
    
    public double func_145833_n()
    {
        // Returns (64 + longest beam) squared; for example, beams of 10 and 3 give 74 * 74 = 5476.
        float length = Math.max(laser[0].getMaxLength(), laser[1].getMaxLength());
        return (64.0F + length) * (64.0F + length);
    }
    
    public AxisAlignedBB getRenderBoundingBox()
    {
        ForgeDirection[] sides = getReflectionSides();
        // Starts from the block's own unit cube, then each beam moves one bound of the box outward
        // by its length, subtracting for DOWN, NORTH and WEST and adding for UP, SOUTH and EAST.
        // For example, a beam of 5 toward EAST moves field_72336_d from x + 1 to x + 6.
        AxisAlignedBB aabb = AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d, field_145849_e, field_145851_c + 1, field_145848_d + 1, field_145849_e + 1);
        for(int i = 0;i < 2;i++)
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
        // Beams from any other direction are ignored. A match stores the array and runs
        // func_145845_h at once, so the reflected beam is updated within this call.
        if(dir == sides[0])
        {
            input[0].length = length;
            func_70296_d();
            func_145845_h();
        }
        else if(dir == sides[1])
        {
            input[1].length = length;
            func_70296_d();
            func_145845_h();
        }
    }
    
    @Override
    public float getLaserPenetration(ForgeDirection dir)
    {
        ForgeDirection[] sides = getReflectionSides();
        // The two reflection faces report 0.4 and every other face 0.001.
        if(dir == sides[0] || dir == sides[1])
            return 0.4F;
        return 0.001F;
    }
    
    @Override
    public int getLaserTransparencyMask(ForgeDirection dir)
    {
        return Mask.OPAQUE;
    }
    
    @Override
    public boolean canLaserDestroy(ForgeDirection dir)
    {
        ForgeDirection[] sides = getReflectionSides();
        // True only for directions that are not reflection sides, so only a beam on one of the
        // four other faces can report the mirror as destroyable.
        return (dir != sides[0] && dir != sides[1]);
    }
    
    @Override
    public void func_145839_a(NBTTagCompound tag)
    {
        super.func_145839_a(tag);
        input[0].readFromNBT(tag, "I0");
        input[1].readFromNBT(tag, "I1");
        laser[0].readFromNBT(tag, "O0");
        laser[1].readFromNBT(tag, "O1");
    }
    
    @Override
    public void func_145841_b(NBTTagCompound tag)
    {
        super.func_145841_b(tag);
        input[0].writeToNBT(tag, "I0");
        input[1].writeToNBT(tag, "I1");
        laser[0].writeToNBT(tag, "O0");
        laser[1].writeToNBT(tag, "O1");
    }
    
    @Override
    public Packet func_145844_m()
    {
        NBTTagCompound nbtTag = new NBTTagCompound();
        // The update packet is built by func_145841_b, so it carries all four saved keys, and
        // onDataPacket feeds its tag back through func_145839_a.
        func_145841_b(nbtTag);
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, nbtTag);
    }
    
    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet)
    {
        func_145839_a(packet.func_148857_g());
    }
}
