// Stand-in for the host (Minecraft 1.7.10 / Forge): base of screens and buttons; drawing only.
package net.minecraft.client.gui;

import net.minecraft.util.IIcon;

public class Gui
{
	/** zLevel */
	protected float field_73735_i;

	/** drawTexturedModalRect */
	public void func_73729_b(int x, int y, int u, int v, int width, int height)
	{
	}

	/** drawGradientRect */
	protected void func_73733_a(int left, int top, int right, int bottom, int startColor, int endColor)
	{
	}

	/** drawTexturedModelRectFromIcon */
	public void func_94065_a(int x, int y, IIcon icon, int width, int height)
	{
	}
}
