// Stand-in for the host (Minecraft 1.7.10 / Forge): registers block and item icons; drawing only.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

public interface IIconRegister
{
	IIcon func_94245_a(String name);
}
