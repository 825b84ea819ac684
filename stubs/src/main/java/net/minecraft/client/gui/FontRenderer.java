// Stand-in for the host (Minecraft 1.7.10 / Forge): the text renderer; drawing only.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer
{
	/** drawString: returns the x after the text. */
	public int func_78276_b(String text, int x, int y, int color)
	{
		return x;
	}

	/** listFormattedStringToWidth: one line, unwrapped. */
	public List func_78271_c(String text, int width)
	{
		List lines = new ArrayList();
		lines.add(text);
		return lines;
	}
}
