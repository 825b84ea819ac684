// Stand-in for the host (Minecraft 1.7.10 / Forge): a float tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagFloat extends NBTBase
{
	float data;

	public NBTTagFloat(float data)
	{
		this.data = data;
	}

	public byte func_74732_a() { return 5; }

	public NBTBase func_74737_b() { return new NBTTagFloat(data); }

	void write(DataOutput out) throws IOException { out.writeFloat(data); }

	void read(DataInput in) throws IOException { data = in.readFloat(); }

	@Override
	public boolean equals(Object o) { return o instanceof NBTTagFloat && java.util.Objects.equals(data, ((NBTTagFloat)o).data); }

	@Override
	public int hashCode() { return java.util.Objects.hashCode(data); }

	/**
	 * Prints the bare number; the game's own float tag adds a trailing f.
	 */
	@Override
	public String toString() { return String.valueOf(data); }
}
