/*
 * Laser sensor block entity that records the beam arriving on each of its six faces. func_145845_h
 * sets the block metadata to 1 while any of those beams has a positive length, and to 0 otherwise.
 * onLaserChange stores the beam by face and passes the block to the world's func_147464_a.
 */
package velviria.light.tileentity;

import velviria.light.api.ILaserTarget;
import velviria.light.api.LaserInput;
import velviria.light.api.Mask;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public class TileEntityLaserSensor2 extends TileEntity implements ILaserTarget
{
    /**
     * Indexed by ForgeDirection ordinal, 0 for DOWN through 5 for EAST, and saved under I0 to I5
     * in that order.
     */
    private LaserInput input[] = new LaserInput[6];
    
    public TileEntityLaserSensor2()
    {
        for(int i = 0;i < input.length;i++)
        {
            input[i] = new LaserInput();
        }
    }
    
    @Override
    public boolean canUpdate()
    {
        // Returning false opts this entity out of Forge's regular per-tick updates.
        return false;
    }
    
    @Override
    public void func_145845_h()
    {
        boolean state = false;
        // Stops at the first face with a positive maximum length; with no beams at all, the
        // metadata becomes 0.
        for(int i = 0;i < input.length;i++)
        {
            if(input[i].getMaxLength() > 0.0F)
            {
                state = true;
                break;
            }
        }
        int newMeta = state ? 1 : 0;
        // Writes with flag 3 only when the value differs, so repeated calls with the same state
        // write nothing.
        if(newMeta != func_145831_w().func_72805_g(field_145851_c, field_145848_d, field_145849_e))
        {
            func_145831_w().func_72921_c(field_145851_c, field_145848_d, field_145849_e, newMeta, 3);
        }
    }
    
    @Override
    public void func_145839_a(NBTTagCompound tag)
    {
        super.func_145839_a(tag);
        input[0].readFromNBT(tag, "I0");
        input[1].readFromNBT(tag, "I1");
        input[2].readFromNBT(tag, "I2");
        input[3].readFromNBT(tag, "I3");
        input[4].readFromNBT(tag, "I4");
        input[5].readFromNBT(tag, "I5");
    }
    
    @Override
    public void func_145841_b(NBTTagCompound tag)
    {
        super.func_145841_b(tag);
        input[0].writeToNBT(tag, "I0");
        input[1].writeToNBT(tag, "I1");
        input[2].writeToNBT(tag, "I2");
        input[3].writeToNBT(tag, "I3");
        input[4].writeToNBT(tag, "I4");
        input[5].writeToNBT(tag, "I5");
    }
    
    @Override
    public void onLaserChange(ForgeDirection dir, float[] length)
    {
        // dir must be one of the six real directions; an ordinal of 6 or more falls outside input.
        input[dir.ordinal()].length = length;
        func_70296_d();
        // Does not change the metadata here; it passes the position, func_145838_q() and 1 to
        // func_147464_a instead.
        field_145850_b.func_147464_a(field_145851_c, field_145848_d, field_145849_e, func_145838_q(), 1);
    }
    
    @Override
    public float getLaserPenetration(ForgeDirection dir)
    {
        // Every face reports the same 0.001 penetration, an opaque mask and a non-destroyable
        // status.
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
        return false;
    }
}
