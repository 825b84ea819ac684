// Stand-in for the host (Minecraft 1.7.10 / Forge): a limit on the bytes read.
package net.minecraft.nbt;

public class NBTSizeTracker
{
	public final long limit;

	public NBTSizeTracker(long limit)
	{
		this.limit = limit;
	}
}
