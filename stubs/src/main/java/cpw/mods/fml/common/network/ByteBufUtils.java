// Stand-in for the host (Minecraft 1.7.10 / Forge): item stacks in a network buffer.
package cpw.mods.fml.common.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTSizeTracker;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {

	/** The stack's NBT, compressed, after its length as a short; a length of -1 stands for null. */
	public static void writeItemStack(ByteBuf to, ItemStack stack) {
		if (stack == null) {
			to.writeShort(-1);
			return;
		}
		byte[] data;
		try {
			data = CompressedStreamTools.func_74798_a(stack.func_77955_b(new NBTTagCompound()));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		to.writeShort(data.length);
		to.writeBytes(data);
	}

	public static ItemStack readItemStack(ByteBuf from) {
		short length = from.readShort();
		if (length < 0) return null;
		byte[] data = new byte[length];
		from.readBytes(data);
		try {
			return ItemStack.func_77949_a(CompressedStreamTools.func_152457_a(data, new NBTSizeTracker(2097152L)));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
