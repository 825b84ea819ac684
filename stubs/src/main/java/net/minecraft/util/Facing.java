// Stand-in for the host (Minecraft 1.7.10 / Forge): side numbers.
package net.minecraft.util;

public class Facing
{
	public static final int[] field_71588_a = new int[] { 1, 0, 3, 2, 5, 4 };
}
