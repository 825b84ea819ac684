// Stand-in for the host (Minecraft 1.7.10 / Forge): gzip-compressed compound tags.
package net.minecraft.nbt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools
{
	public static byte[] func_74798_a(NBTTagCompound tag) throws IOException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(new GZIPOutputStream(bytes));
		try
		{
			out.writeByte(10);
			out.writeUTF("");
			tag.write(out);
		}
		finally
		{
			out.close();
		}
		return bytes.toByteArray();
	}

	/**
	 * The tracker is ignored, so no size limit applies; the game's own method counts the bytes
	 * read against the tracker and fails once the limit is passed.
	 */
	public static NBTTagCompound func_152457_a(byte[] data, NBTSizeTracker tracker) throws IOException
	{
		DataInputStream in = new DataInputStream(new GZIPInputStream(new ByteArrayInputStream(data)));
		try
		{
			if (in.readByte() != 10) throw new IOException("Root tag must be a compound");
			in.readUTF();
			NBTTagCompound tag = new NBTTagCompound();
			tag.read(in);
			return tag;
		}
		finally
		{
			in.close();
		}
	}
}
