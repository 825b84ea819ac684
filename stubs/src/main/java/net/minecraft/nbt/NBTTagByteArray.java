// Stand-in for the host (Minecraft 1.7.10 / Forge): a byte array tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagByteArray extends NBTBase
{
	byte[] data;

	public NBTTagByteArray(byte[] data)
	{
		this.data = data;
	}

	public byte func_74732_a() { return 7; }

	public NBTBase func_74737_b() { return new NBTTagByteArray(data.clone()); }

	void write(DataOutput out) throws IOException { out.writeInt(data.length); out.write(data); }

	void read(DataInput in) throws IOException { data = new byte[in.readInt()]; in.readFully(data); }

	@Override
	public boolean equals(Object o) { return o instanceof NBTTagByteArray && Arrays.equals(data, ((NBTTagByteArray)o).data); }

	/**
	 * Without a toString override, the tag prints as a plain object; the game's own tag prints its
	 * byte count in brackets.
	 */
	@Override
	public int hashCode() { return Arrays.hashCode(data); }
}
