// Stand-in for the host (Minecraft 1.7.10 / Forge): client-side translation; the key stands for its text.
package net.minecraft.client.resources;

public class I18n
{
	/** format */
	public static String func_135052_a(String key, Object... args)
	{
		return key;
	}
}
