// Stand-in for the host (Minecraft 1.7.10 / Forge): the vertex buffer; drawing only.
package net.minecraft.client.renderer;

public class Tessellator
{
	/** instance */
	public static final Tessellator field_78398_a = new Tessellator();

	/** draw */
	public int func_78381_a()
	{
		return 0;
	}

	/** startDrawingQuads */
	public void func_78382_b()
	{
	}

	/** startDrawing */
	public void func_78371_b(int mode)
	{
	}

	/** setColorOpaque_F */
	public void func_78386_a(float r, float g, float b)
	{
	}

	/** setColorRGBA */
	public void func_78370_a(int r, int g, int b, int a)
	{
	}

	/** setBrightness */
	public void func_78380_c(int brightness)
	{
	}

	/** setNormal */
	public void func_78375_b(float x, float y, float z)
	{
	}

	/** addTranslation */
	public void func_78372_c(float x, float y, float z)
	{
	}

	/** addVertex */
	public void func_78377_a(double x, double y, double z)
	{
	}

	/** addVertexWithUV */
	public void func_78374_a(double x, double y, double z, double u, double v)
	{
	}
}
