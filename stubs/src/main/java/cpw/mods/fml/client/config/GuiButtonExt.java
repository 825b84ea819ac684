// Stand-in for the host (Minecraft 1.7.10 / Forge): FML's plain config-screen button; drawing only.
package cpw.mods.fml.client.config;

import net.minecraft.client.gui.GuiButton;

public class GuiButtonExt extends GuiButton
{
	public GuiButtonExt(int id, int xPos, int yPos, int width, int height, String displayString)
	{
		super(id, xPos, yPos, width, height, displayString);
	}
}
