// Stand-in for the host (Minecraft 1.7.10 / Forge): the block renderer handed to block rendering handlers; drawing only.
package net.minecraft.client.renderer;

import net.minecraft.block.Block;
import net.minecraft.util.IIcon;

public class RenderBlocks
{
	/** overrideBlockTexture: null unless one icon is forced on every face. */
	public IIcon field_147840_d;

	/** hasOverrideBlockTexture */
	public boolean func_147744_b()
	{
		return this.field_147840_d != null;
	}

	/** setRenderBoundsFromBlock */
	public void func_147775_a(Block block)
	{
	}
}
