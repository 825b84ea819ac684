// Stand-in for the host (Minecraft 1.7.10 / Forge): base of entity renderers; drawing only.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;

public abstract class Render
{
	protected RenderManager renderManager;

	/** doRender */
	public abstract void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks);

	/** setRenderManager */
	public void func_76976_a(RenderManager manager)
	{
		this.renderManager = manager;
	}
}
