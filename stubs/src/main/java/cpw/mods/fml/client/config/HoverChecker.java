// Stand-in for the host (Minecraft 1.7.10 / Forge): tells when the mouse has rested on a button; there is no mouse in the stand-in.
package cpw.mods.fml.client.config;

import net.minecraft.client.gui.GuiButton;

public class HoverChecker
{
	public HoverChecker(GuiButton button, int threshold)
	{
	}

	public boolean checkHover(int mouseX, int mouseY)
	{
		return false;
	}
}
