// Stand-in for the host (Minecraft 1.7.10 / Forge): a String tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase
{
	String data;

	/**
	 * A null value is accepted here and only fails when written; the game's constructor throws for
	 * null.
	 */
	public NBTTagString(String data)
	{
		this.data = data;
	}

	public byte func_74732_a() { return 8; }

	public NBTBase func_74737_b() { return new NBTTagString(data); }

	void write(DataOutput out) throws IOException { out.writeUTF(data); }

	void read(DataInput in) throws IOException { data = in.readUTF(); }

	@Override
	public boolean equals(Object o) { return o instanceof NBTTagString && java.util.Objects.equals(data, ((NBTTagString)o).data); }

	@Override
	public int hashCode() { return java.util.Objects.hashCode(data); }

	@Override
	public String toString() { return String.valueOf(data); }
}
