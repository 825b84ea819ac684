// Stand-in for the host (Minecraft 1.7.10 / Forge): a list tag of one element type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase
{
	final List<NBTBase> tags = new ArrayList<NBTBase>();
	private byte type = 0;

	public byte func_74732_a() { return 9; }

	public int func_150303_d() { return type; }

	public void func_74742_a(NBTBase tag)
	{
		if (type == 0) type = tag.func_74732_a();
		else if (type != tag.func_74732_a()) return;
		tags.add(tag);
	}

	public NBTBase func_74744_a(int index) { return tags.remove(index); }

	public int func_74745_c() { return tags.size(); }

	public NBTTagCompound func_150305_b(int index)
	{
		if (index >= 0 && index < tags.size() && tags.get(index) instanceof NBTTagCompound) return (NBTTagCompound)tags.get(index);
		return new NBTTagCompound();
	}

	public NBTBase func_74737_b()
	{
		NBTTagList copy = new NBTTagList();
		copy.type = type;
		for (NBTBase tag : tags) copy.tags.add(tag.func_74737_b());
		return copy;
	}

	void write(DataOutput out) throws IOException
	{
		out.writeByte(type);
		out.writeInt(tags.size());
		for (NBTBase tag : tags) tag.write(out);
	}

	void read(DataInput in) throws IOException
	{
		type = in.readByte();
		int n = in.readInt();
		tags.clear();
		for (int i = 0; i < n; i++)
		{
			NBTBase tag = NBTBase.create(type);
			tag.read(in);
			tags.add(tag);
		}
	}

	@Override
	public boolean equals(Object o) { return o instanceof NBTTagList && tags.equals(((NBTTagList)o).tags); }

	/**
	 * Without a toString override, the list prints as a plain object; the game's list prints each
	 * element after its index.
	 */
	@Override
	public int hashCode() { return tags.hashCode(); }
}
