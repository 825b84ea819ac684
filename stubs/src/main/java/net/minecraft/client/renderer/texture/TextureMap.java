// Stand-in for the host (Minecraft 1.7.10 / Forge): a texture sheet that icons are registered on; drawing only.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

public class TextureMap implements IIconRegister
{
	/** locationBlocksTexture */
	public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");

	private final int textureType;

	/** textureType: 0 for the block sheet, 1 for the item sheet. */
	public TextureMap(int textureType)
	{
		this.textureType = textureType;
	}

	/** getTextureType */
	public int func_130086_a()
	{
		return textureType;
	}

	/** registerIcon */
	@Override
	public IIcon func_94245_a(String name)
	{
		return new Icon();
	}

	/** An icon with no place on a sheet: every coordinate is 0. */
	private static class Icon implements IIcon
	{
		public float func_94209_e() { return 0F; }
		public float func_94212_f() { return 0F; }
		public float func_94206_g() { return 0F; }
		public float func_94210_h() { return 0F; }
		public float func_94214_a(double u) { return 0F; }
		public float func_94207_b(double v) { return 0F; }
	}
}
