// Stand-in for the host (Minecraft 1.7.10 / Forge): the item entity renderer; drawing only.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.item.EntityItem;

public class RenderItem extends Render
{
	/** doRender */
	public void func_76986_a(EntityItem entity, double x, double y, double z, float yaw, float partialTicks)
	{
	}

	public boolean shouldBob()
	{
		return true;
	}

	public boolean shouldSpreadItems()
	{
		return true;
	}
}
