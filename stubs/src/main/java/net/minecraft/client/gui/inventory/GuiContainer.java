// Stand-in for the host (Minecraft 1.7.10 / Forge): a screen over a Container; drawing only.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public abstract class GuiContainer extends GuiScreen
{
	/** xSize */
	public int field_146999_f = 176;
	/** ySize */
	public int field_147000_g = 166;
	/** inventorySlots */
	public Container field_147002_h;
	/** guiLeft */
	public int field_147003_i;
	/** guiTop */
	public int field_147009_r;

	public GuiContainer(Container container)
	{
		this.field_147002_h = container;
	}

	/** initGui: centres the panel on the screen. */
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		this.field_147003_i = (this.field_146294_l - this.field_146999_f) / 2;
		this.field_147009_r = (this.field_146295_m - this.field_147000_g) / 2;
	}

	/** drawGuiContainerBackgroundLayer */
	protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

	/** drawGuiContainerForegroundLayer */
	protected void func_146979_b(int mouseX, int mouseY)
	{
	}

	/** isPointInRegion: no mouse in the stand-in. */
	protected boolean func_146978_c(int x, int y, int width, int height, int mouseX, int mouseY)
	{
		return false;
	}
}
