// Stand-in for the host (Minecraft 1.7.10 / Forge): binds textures; drawing only.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager
{
	/** bindTexture */
	public void func_110577_a(ResourceLocation location)
	{
	}

	/** getResourceLocation: the sheet for a sprite number; one sheet stands for all here. */
	public ResourceLocation func_130087_a(int spriteNumber)
	{
		return TextureMap.field_110575_b;
	}
}
