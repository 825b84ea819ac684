// Stand-in for the host (Minecraft 1.7.10 / Forge): a pair of values.
package net.minecraft.util;

public class Tuple
{
	private final Object first;
	private final Object second;

	public Tuple(Object first, Object second)
	{
		this.first = first;
		this.second = second;
	}

	public Object getFirst() { return first; }
	public Object getSecond() { return second; }
}
