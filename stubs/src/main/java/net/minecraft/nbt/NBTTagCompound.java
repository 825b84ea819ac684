// Stand-in for the host (Minecraft 1.7.10 / Forge): a compound tag: named values.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase
{
	/**
	 * Keys keep their insertion order, so writes and prints follow it; the game's compound uses a
	 * plain hash map, whose order is not fixed.
	 */
	final Map<String, NBTBase> tags = new LinkedHashMap<String, NBTBase>();

	public byte func_74732_a() { return 10; }

	public void func_74782_a(String key, NBTBase value) { tags.put(key, value); }
	public void func_74774_a(String key, byte value) { tags.put(key, new NBTTagByte(value)); }
	public void func_74768_a(String key, int value) { tags.put(key, new NBTTagInt(value)); }
	public void func_74776_a(String key, float value) { tags.put(key, new NBTTagFloat(value)); }
	public void func_74780_a(String key, double value) { tags.put(key, new NBTTagDouble(value)); }
	public void func_74778_a(String key, String value) { tags.put(key, new NBTTagString(value)); }
	public void func_74773_a(String key, byte[] value) { tags.put(key, new NBTTagByteArray(value)); }
	public void func_74757_a(String key, boolean value) { func_74774_a(key, (byte)(value ? 1 : 0)); }

	public NBTBase func_74781_a(String key) { return tags.get(key); }

	public boolean func_74764_b(String key) { return tags.containsKey(key); }

	/**
	 * This getter reads only a byte tag, the int getter an int or byte tag, and the float and
	 * double getters only their own type. Any other number type gives 0 here, but the game's
	 * getters convert any numeric tag.
	 */
	public byte func_74771_c(String key)
	{
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagByte ? ((NBTTagByte)tag).data : 0;
	}

	public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }

	public int func_74762_e(String key)
	{
		NBTBase tag = tags.get(key);
		if (tag instanceof NBTTagInt) return ((NBTTagInt)tag).data;
		return tag instanceof NBTTagByte ? ((NBTTagByte)tag).data : 0;
	}

	public float func_74760_g(String key)
	{
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagFloat ? ((NBTTagFloat)tag).data : 0;
	}

	public double func_74769_h(String key)
	{
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagDouble ? ((NBTTagDouble)tag).data : 0;
	}

	public String func_74779_i(String key)
	{
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagString ? ((NBTTagString)tag).data : "";
	}

	public byte[] func_74770_j(String key)
	{
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagByteArray ? ((NBTTagByteArray)tag).data : new byte[0];
	}

	public NBTTagCompound func_74775_l(String key)
	{
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagCompound ? (NBTTagCompound)tag : new NBTTagCompound();
	}

	/** The list under the key if its elements are of the given type, else an empty list. */
	public NBTTagList func_150295_c(String key, int type)
	{
		NBTBase tag = tags.get(key);
		if (tag instanceof NBTTagList)
		{
			NBTTagList list = (NBTTagList)tag;
			if (list.func_74745_c() == 0 || list.func_150303_d() == type) return list;
		}
		return new NBTTagList();
	}

	public NBTBase func_74737_b()
	{
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, NBTBase> e : tags.entrySet()) copy.tags.put(e.getKey(), e.getValue().func_74737_b());
		return copy;
	}

	void write(DataOutput out) throws IOException
	{
		for (Map.Entry<String, NBTBase> e : tags.entrySet())
		{
			out.writeByte(e.getValue().func_74732_a());
			out.writeUTF(e.getKey());
			e.getValue().write(out);
		}
		out.writeByte(0);
	}

	void read(DataInput in) throws IOException
	{
		tags.clear();
		byte id;
		while ((id = in.readByte()) != 0)
		{
			String key = in.readUTF();
			NBTBase tag = NBTBase.create(id);
			tag.read(in);
			tags.put(key, tag);
		}
	}

	@Override
	public boolean equals(Object o) { return o instanceof NBTTagCompound && tags.equals(((NBTTagCompound)o).tags); }

	@Override
	public int hashCode() { return tags.hashCode(); }

	/**
	 * Prints in the map's form, key=value joined by commas; the game's compound prints key:value
	 * pairs.
	 */
	@Override
	public String toString() { return tags.toString(); }
}
