// Stand-in for the host (Minecraft 1.7.10 / Forge): a screen with buttons; drawing only.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui
{
	/** mc */
	public Minecraft field_146297_k = Minecraft.func_71410_x();
	/** fontRendererObj */
	public FontRenderer field_146289_q = field_146297_k.field_71466_p;
	/** buttonList */
	public List field_146292_n = new ArrayList();
	/** width */
	public int field_146294_l;
	/** height */
	public int field_146295_m;

	/** initGui: the host calls it when the screen opens; subclasses add their buttons here. */
	public void func_73866_w_()
	{
	}

	/** drawScreen */
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
	}

	/** actionPerformed: the host calls it when a button is clicked. */
	protected void func_146284_a(GuiButton button)
	{
	}

	/** drawHoveringText */
	protected void func_146283_a(List lines, int x, int y)
	{
	}
}
