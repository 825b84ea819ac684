// Stand-in for the host (Minecraft 1.7.10 / Forge): a screen button; drawing only.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui
{
	/** id */
	public int field_146127_k;
	/** xPosition */
	public int field_146128_h;
	/** yPosition */
	public int field_146129_i;
	/** enabled */
	public boolean field_146124_l = true;
	/** visible */
	public boolean field_146125_m = true;

	public GuiButton(int id, int x, int y, int width, int height, String text)
	{
		this.field_146127_k = id;
		this.field_146128_h = x;
		this.field_146129_i = y;
	}

	/** drawButton */
	public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
	{
	}
}
