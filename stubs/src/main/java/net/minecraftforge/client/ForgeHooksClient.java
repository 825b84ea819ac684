// Stand-in for the host (Minecraft 1.7.10 / Forge): Forge's client hooks.
package net.minecraftforge.client;

public class ForgeHooksClient
{
	/** The world render pass being drawn; the stand-in draws no world, so always the first, 0. */
	public static int getWorldRenderPass()
	{
		return 0;
	}
}
