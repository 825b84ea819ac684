package velviria.light.api;

import net.minecraft.nbt.NBTTagCompound;

/**
 * This is a helper class for TileEntities that receive lasers. Holds a float[4] to hold the 4 receivables
 * per face of the TileEntity
 *
 */
public class LaserInput {
    /**
     * Always four entries. getMaxLength and the NBT methods index 0 to 3 without checking, so any
     * array assigned from outside needs at least four.
     */
    public float[] length;
    public LaserInput(){
        length= new float[4];
    }

    /**
     * Largest of the four. The example tile entity treats a result above 0 as receiving input.
     */
    public float getMaxLength(){
        return Math.max(Math.max(length[0], length[1]), Math.max(length[2], length[3]));
    }

    public void readFromNBT(NBTTagCompound tag, String subTagName){
        NBTTagCompound subTag = tag.func_74775_l(subTagName);
        length[0] = subTag.func_74760_g("L0");
        length[1] = subTag.func_74760_g("L1");
        length[2] = subTag.func_74760_g("L2");
        length[3] = subTag.func_74760_g("L3");
    }
    public void writeToNBT(NBTTagCompound tag, String subTagName){
        NBTTagCompound subTag = new NBTTagCompound();
        subTag.func_74776_a("L0", length[0]);
        subTag.func_74776_a("L1", length[1]);
        subTag.func_74776_a("L2", length[2]);
        subTag.func_74776_a("L3", length[3]);
        tag.func_74782_a(subTagName, subTag);
    }
}
