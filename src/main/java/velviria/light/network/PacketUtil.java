/*
 * Network helpers that pick the player or world matching the side a packet is handled on, and read
 * and write FluidStacks to a buffer. A stack is written as a short fluid id, an int amount, then
 * its tag as a short length followed by compressed NBT bytes. A -1 short marks a null stack or a
 * null tag, and the reader reads nothing further for it. The public wrappers rethrow the checked
 * IOException unchecked through Throwables.propagate.
 */
package velviria.light.network;

import com.google.common.base.Throwables;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTSizeTracker;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

public class PacketUtil
{
	public PacketUtil()
	{
	}
	
	public static EntityPlayer getPlayerForPacket(MessageContext ctx)
	{
		// The client side takes the player from Minecraft.func_71410_x(), and the server side
		// takes it from the context's server handler. Any other side is logged and gets null.
		switch(FMLCommonHandler.instance().getEffectiveSide())
		{
		case CLIENT:
			return Minecraft.func_71410_x().field_71439_g;
		case SERVER:
			return ctx.getServerHandler().field_147369_b;
		default:
			FMLLog.severe("Unknown effective side: " + FMLCommonHandler.instance().getEffectiveSide().toString());
			return null;
		}
	}
	
	public static World getWorldForPacket(MessageContext ctx)
	{
		switch(FMLCommonHandler.instance().getEffectiveSide())
		{
		case CLIENT:
			return Minecraft.func_71410_x().field_71441_e;
		case SERVER:
			// On the server the world is the field_70170_p of the same player getPlayerForPacket
			// returns there.
			return ctx.getServerHandler().field_147369_b.field_70170_p;
		default:
			FMLLog.severe("Unknown effective side: " + FMLCommonHandler.instance().getEffectiveSide().toString());
			return null;
		}
	}
	
	public static void writeFluidStack(ByteBuf to, FluidStack stack)
    {
        try
        {
            writeFluidStackToBuffer(to, stack);
        }
        catch (IOException e)
        {
            throw Throwables.propagate(e);
        }
    }

    public static FluidStack readFluidStack(ByteBuf from)
    {
        try
        {
            return readFluidStackFromBuffer(from);
        }
        catch (IOException e)
        {
            throw Throwables.propagate(e);
        }
    }

    private static void writeFluidStackToBuffer(ByteBuf buf, FluidStack stack) throws IOException
    {
        if (stack == null)
        {
            buf.writeShort(-1);
        }
        else
        {
            // The id is narrowed to a short, so it must lie in 0..32767, because the reader treats
            // any negative short as a null stack.
            buf.writeShort(stack.fluidID);
            buf.writeInt(stack.amount);
            writeNBTTagCompoundToBuffer(buf, stack.tag);
        }
    }

    private static FluidStack readFluidStackFromBuffer(ByteBuf buf) throws IOException
    {
        FluidStack stack = null;
        short fluid = buf.readShort();

        if (fluid >= 0)
        {
            int amount = buf.readInt();
            // The fluid is looked up by the id just read, so writer and reader must map ids to
            // fluids the same way.
            stack = new FluidStack(FluidRegistry.getFluid(fluid), amount);
            stack.tag = readNBTTagCompoundFromBuffer(buf);
        }

        return stack;
    }

    private static void writeNBTTagCompoundToBuffer(ByteBuf buf, NBTTagCompound tag) throws IOException
    {
        if(tag == null)
        {
            buf.writeShort(-1);
        }
        else
        {
            byte[] data = CompressedStreamTools.func_74798_a(tag);
            // The length is a signed short, so the compressed data must be at most 32767 bytes for
            // the reader to get it back.
            buf.writeShort((short)data.length);
            buf.writeBytes(data);
        }
    }

    private static NBTTagCompound readNBTTagCompoundFromBuffer(ByteBuf buf) throws IOException
    {
        short length = buf.readShort();
        if(length < 0)
        {
            return null;
        }
        byte[] data = new byte[length];
        buf.readBytes(data);
        return CompressedStreamTools.func_152457_a(data, new NBTSizeTracker(2097152L));
    }
}
