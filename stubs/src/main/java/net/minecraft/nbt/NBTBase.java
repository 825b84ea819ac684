// Stand-in for the host (Minecraft 1.7.10 / Forge): a named-binary-tag value.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase
{
	public abstract byte func_74732_a();

	public abstract NBTBase func_74737_b();

	abstract void write(DataOutput out) throws IOException;

	abstract void read(DataInput in) throws IOException;

	/**
	 * Short, long and int-array ids throw here, like any unknown id; the game reads those three
	 * kinds.
	 */
	static NBTBase create(byte id)
	{
		switch (id)
		{
		case 1: return new NBTTagByte((byte)0);
		case 3: return new NBTTagInt(0);
		case 5: return new NBTTagFloat(0);
		case 6: return new NBTTagDouble(0);
		case 7: return new NBTTagByteArray(new byte[0]);
		case 8: return new NBTTagString("");
		case 9: return new NBTTagList();
		case 10: return new NBTTagCompound();
		default: throw new IllegalArgumentException("Unknown tag type " + id);
		}
	}
}
