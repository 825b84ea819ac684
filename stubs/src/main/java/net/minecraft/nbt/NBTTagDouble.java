// Stand-in for the host (Minecraft 1.7.10 / Forge): a double tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagDouble extends NBTBase
{
	double data;

	public NBTTagDouble(double data)
	{
		this.data = data;
	}

	public byte func_74732_a() { return 6; }

	public NBTBase func_74737_b() { return new NBTTagDouble(data); }

	void write(DataOutput out) throws IOException { out.writeDouble(data); }

	void read(DataInput in) throws IOException { data = in.readDouble(); }

	@Override
	public boolean equals(Object o) { return o instanceof NBTTagDouble && java.util.Objects.equals(data, ((NBTTagDouble)o).data); }

	@Override
	public int hashCode() { return java.util.Objects.hashCode(data); }

	/**
	 * Prints the bare number; the game's own double tag adds a trailing d.
	 */
	@Override
	public String toString() { return String.valueOf(data); }
}
