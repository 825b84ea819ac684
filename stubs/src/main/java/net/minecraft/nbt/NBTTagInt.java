// Stand-in for the host (Minecraft 1.7.10 / Forge): a int tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagInt extends NBTBase
{
	int data;

	public NBTTagInt(int data)
	{
		this.data = data;
	}

	public byte func_74732_a() { return 3; }

	public NBTBase func_74737_b() { return new NBTTagInt(data); }

	void write(DataOutput out) throws IOException { out.writeInt(data); }

	/**
	 * Counts nothing against a size limit, unlike the host's read.
	 */
	void read(DataInput in) throws IOException { data = in.readInt(); }

	@Override
	public boolean equals(Object o) { return o instanceof NBTTagInt && java.util.Objects.equals(data, ((NBTTagInt)o).data); }

	@Override
	public int hashCode() { return java.util.Objects.hashCode(data); }

	@Override
	public String toString() { return String.valueOf(data); }
}
