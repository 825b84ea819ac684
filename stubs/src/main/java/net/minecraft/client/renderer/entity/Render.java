// Stand-in for the host (Minecraft 1.7.10 / Forge): base of entity renderers; drawing only.
package net.minecraft.client.renderer.entity;

public abstract class Render
{
	protected RenderManager renderManager;

	/** setRenderManager */
	public void func_76976_a(RenderManager manager)
	{
		this.renderManager = manager;
	}
}
