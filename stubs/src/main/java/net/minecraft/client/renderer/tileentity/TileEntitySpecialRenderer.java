// Stand-in for the host (Minecraft 1.7.10 / Forge): base of tile entity renderers; drawing only.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public abstract class TileEntitySpecialRenderer
{
	/** renderTileEntityAt */
	public abstract void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTicks);

	/** bindTexture */
	protected void func_147499_a(ResourceLocation location)
	{
	}
}
