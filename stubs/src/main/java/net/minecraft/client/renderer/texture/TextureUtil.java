// Stand-in for the host (Minecraft 1.7.10 / Forge): texture filter state; drawing only.
package net.minecraft.client.renderer.texture;

public class TextureUtil
{
	public static void func_152777_a(boolean blur, boolean mipmap, float anisotropy)
	{
	}

	public static void func_147945_b()
	{
	}
}
