// Stand-in for the host (Minecraft 1.7.10 / Forge): a byte tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagByte extends NBTBase
{
	byte data;

	public NBTTagByte(byte data)
	{
		this.data = data;
	}

	public byte func_74732_a() { return 1; }

	public NBTBase func_74737_b() { return new NBTTagByte(data); }

	void write(DataOutput out) throws IOException { out.writeByte(data); }

	void read(DataInput in) throws IOException { data = in.readByte(); }

	@Override
	public boolean equals(Object o) { return o instanceof NBTTagByte && java.util.Objects.equals(data, ((NBTTagByte)o).data); }

	@Override
	public int hashCode() { return java.util.Objects.hashCode(data); }

	/**
	 * Prints the bare number; the game's own byte tag adds a trailing b.
	 */
	@Override
	public String toString() { return String.valueOf(data); }
}
