// Stand-in for the host (Minecraft 1.7.10 / Forge): GL texture units and blending; drawing only.
package net.minecraft.client.renderer;

public class OpenGlHelper
{
	/** defaultTexUnit */
	public static int field_77478_a;
	/** lightmapTexUnit */
	public static int field_77476_b;

	/** setActiveTexture */
	public static void func_77473_a(int texture)
	{
	}

	/** setLightmapTextureCoords */
	public static void func_77475_a(int target, float u, float v)
	{
	}

	/** glBlendFunc */
	public static void func_148821_a(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha)
	{
	}
}
