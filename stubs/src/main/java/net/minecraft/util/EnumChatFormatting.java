// Stand-in for the host (Minecraft 1.7.10 / Forge): chat colour codes.
package net.minecraft.util;

public enum EnumChatFormatting
{
	GRAY('7'), WHITE('f');

	private final char code;

	EnumChatFormatting(char code)
	{
		this.code = code;
	}

	@Override
	public String toString() { return "\u00a7" + code; }
}
