package velviria.light.api;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

// useful as a reference implementation, or a base class
public class ExampleLaserTargetTileEntity extends TileEntity implements ILaserTarget {
    /**
     * One LaserInput per side, indexed by ForgeDirection ordinal. The array holds six entries, so
     * only the six real sides fit; UNKNOWN has ordinal 6 and falls outside it.
     */
    public LaserInput[] input;

    /**
     * Every slot is filled here, so later code never meets a null entry.
     */
    public ExampleLaserTargetTileEntity(){
        input = new LaserInput[6];
        for(int i = 0; i < input.length; i++){
            input[i] = new LaserInput();
        }
    }

    @Override
    public void func_145845_h(){
        World w = func_145831_w();
        if(w.field_72995_K) return; // server side only
        boolean state = false;
        for(int i = 0; i < input.length; i++){
            if(input[i].getMaxLength() > 0){
                state = true;
                break;
            }
        }
    }

    @Override
    public void onLaserChange(ForgeDirection dir, float[] length){
        // Keeps the caller's array by reference, not a copy. getMaxLength later reads four entries
        // from it.
        input[dir.ordinal()].length = length;
        func_70296_d();
    }

    @Override
    public float getLaserPenetration(ForgeDirection dir){
        return 0.001F;
    }

    @Override
    public int getLaserTransparencyMask(ForgeDirection dir){
        return 0;
    }

    @Override
    public boolean canLaserDestroy(ForgeDirection dir){
        return false;
    }

    @Override
    public void func_145839_a(NBTTagCompound tag){ // called when this TileEntity is loaded from disk (most often, this is on world load)
        super.func_145839_a(tag);
        // The keys I0..I5 follow ordinal order and must match the write side. Renaming them drops
        // previously saved inputs.
        input[0].readFromNBT(tag, "I0");
        input[1].readFromNBT(tag, "I1");
        input[2].readFromNBT(tag, "I2");
        input[3].readFromNBT(tag, "I3");
        input[4].readFromNBT(tag, "I4");
        input[5].readFromNBT(tag, "I5");
    }
    @Override
    public void func_145841_b(NBTTagCompound tag){ // called when the tag for this TileEntity needs to be saved to disk (most often, this is on world save)
        super.func_145841_b(tag);
        input[0].writeToNBT(tag, "I0");
        input[1].writeToNBT(tag, "I1");
        input[2].writeToNBT(tag, "I2");
        input[3].writeToNBT(tag, "I3");
        input[4].writeToNBT(tag, "I4");
        input[5].writeToNBT(tag, "I5");
    }

    @Override
    public Packet func_145844_m(){ // called on the server when the client wants to know stuff
        NBTTagCompound nbtTag = new NBTTagCompound();
        // The packet carries the same tag as the disk save, so the client gets all six inputs.
        this.func_145841_b(nbtTag);
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, nbtTag);
    }

    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet){ // called by the client when the server tells the client about stuff
        // The client reuses the disk-load path, so the packet and save formats must stay
        // identical.
        this.func_145839_a(packet.func_148857_g());
    }
}
