// Stand-in for the host (Minecraft 1.7.10 / Forge): number helpers.
package net.minecraft.util;

public class MathHelper
{
	public static int func_76128_c(double value)
	{
		int i = (int)value;
		return value < i ? i - 1 : i;
	}

	public static int func_76123_f(float value)
	{
		int i = (int)value;
		return value > i ? i + 1 : i;
	}

	public static float func_76129_c(float value)
	{
		return (float)Math.sqrt(value);
	}
}
