/*
 * Shows the configuration screen for a fluid filter: the background, fluid slots with a hover
 * highlight and a fluid-name tooltip, the title and inventory labels, and two cycling icon
 * buttons. Button states live in ContainerFilterFluid. A click sends the next state to the
 * container, and the container reports states back through updateButtonState because the
 * constructor registers this screen as its buttonWatcher. Initial icon states are read from the
 * container in func_73866_w_.
 */
package velviria.light.gui;

import velviria.light.inventory.ContainerFilterFluid;
import velviria.light.inventory.InventoryFilterFluid;
import velviria.light.inventory.SlotFluid;
import velviria.light.network.IGuiUpdateButtons;

import cpw.mods.fml.client.config.HoverChecker;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;
import net.minecraftforge.fluids.FluidStack;

import org.lwjgl.opengl.GL11;

public class GuiFilterFluid extends GuiContainer implements IGuiUpdateButtons {

	private ResourceLocation texture = new ResourceLocation("C9Light:textures/gui/filterFluid.png");

	GuiIconButton btnListType;
	HoverChecker hovListType;

	GuiIconButton btnNBT;
	HoverChecker hovNBT;

	public GuiFilterFluid(InventoryPlayer inventoryPlayer, InventoryFilterFluid inventoryItem, int lockIndex){
		super(new ContainerFilterFluid(inventoryPlayer, inventoryItem, lockIndex));
		((ContainerFilterFluid)field_147002_h).buttonWatcher = this;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		// Positions are offsets from field_147003_i and field_147009_r. Ids 1 and 2 are the values
		// switched on in the click and update handlers below.
		btnListType = new GuiIconButton(1, field_147003_i + 110, field_147009_r + 19, 22, 22, 3, 3, texture, new int[]{0xE00000, 0xF00000});
		btnListType.iconState = ((ContainerFilterFluid)field_147002_h).getButtonState(1);
		hovListType = new HoverChecker(btnListType, 250);
		field_146292_n.add(btnListType);

		btnNBT = new GuiIconButton(2, field_147003_i + 110, field_147009_r + 45, 22, 22, 3, 3, texture, new int[]{0xE00030, 0xF00030});
		btnNBT.iconState = ((ContainerFilterFluid)field_147002_h).getButtonState(2);
		hovNBT = new HoverChecker(btnNBT, 250);
		field_146292_n.add(btnNBT);
	}

	/**
	 * Draws a slot in three layers: the 18x18 background copied from the GUI texture at the slot's
	 * own coordinates, then the fluid icon when getIconTexture is not null, then a
	 * half-transparent white overlay when the mouse is over the 16x16 area. Only that hovered case
	 * returns true.
	 */
	public boolean drawFluidSlot(SlotFluid slot, int mouseX, int mouseY) {
		GL11.glDisable(GL11.GL_LIGHTING);
		// 770 and 771 are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, which give ordinary alpha
		// blending.
		GL11.glBlendFunc(770, 771);

		GL11.glColor3f(1.0F, 1.0F, 1.0F);
		this.field_146297_k.field_71446_o.func_110577_a(texture);
		this.func_73729_b(slot.xPos, slot.yPos, slot.xPos, slot.yPos, 18, 18);

		GL11.glEnable(GL11.GL_LIGHTING);

		ResourceLocation tex = slot.getIconTexture();
		if (tex != null){
			field_146297_k.field_71446_o.func_110577_a(tex);

			GL11.glEnable(GL11.GL_BLEND);
			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glColor3f(1.0F, 1.0F, 1.0F);
			func_94065_a(slot.xPos, slot.yPos, slot.getIconIndex(), 16, 16);
			GL11.glEnable(GL11.GL_LIGHTING);
			GL11.glDisable(GL11.GL_BLEND);
		}

		if (this.func_146978_c(slot.xPos, slot.yPos, 16, 16, mouseX, mouseY)){
			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glDisable(GL11.GL_DEPTH_TEST);
			// Alpha writes are masked off so the overlay tints colour without changing the stored
			// alpha, and the mask is restored right after.
			GL11.glColorMask(true, true, true, false);
			this.func_73733_a(slot.xPos, slot.yPos, slot.xPos + 16, slot.yPos + 16, 0x80FFFFFF, 0x80FFFFFF);
			GL11.glColorMask(true, true, true, true);
			GL11.glEnable(GL11.GL_LIGHTING);
			GL11.glEnable(GL11.GL_DEPTH_TEST);
			return true;
		}
		return false;
	}
	
	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		// If several slots report hover, the last one in the list wins.
		int hoverIndex = -1;
		for (int i = 0; i < ((ContainerFilterFluid)this.field_147002_h).fluidSlots.size(); i++){
			SlotFluid slot = ((ContainerFilterFluid)this.field_147002_h).fluidSlots.get(i);
			if (drawFluidSlot(slot, mouseX, mouseY)){
				hoverIndex = i;
			}
		}
		if (hoverIndex >= 0){
			FluidStack stack = ((ContainerFilterFluid)this.field_147002_h).fluidSlots.get(hoverIndex).getStack();
			if (stack != null){
				List<String> tooltip = new ArrayList<String>();
				tooltip.add(stack.getFluid().getRarity(stack).field_77937_e + stack.getFluid().getLocalizedName(stack));
				// Mouse coordinates are shifted by the panel offsets so the tooltip lands in the
				// same space as the slot positions.
				drawToolTip(tooltip, mouseX - field_147003_i, mouseY - field_147009_r);
			}
		}
		GL11.glDisable(GL11.GL_LIGHTING);
		ItemStack self = ((ContainerFilterFluid)this.field_147002_h).getLockedStack();
		this.field_146289_q.func_78276_b(self.func_82833_r(), 8, 6, 4210752);
		this.field_146289_q.func_78276_b(StatCollector.func_74838_a("container.inventory"), 8, this.field_147000_g - 96 + 2, 4210752);
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(texture);
		// Centres the panel. For example, a width of 427 and a panel of 176 give x = 125 after
		// integer division.
		int x = (this.field_146294_l - this.field_146999_f) / 2;
		int y = (this.field_146295_m - this.field_147000_g) / 2;
		this.func_73729_b(x, y, 0, 0, this.field_146999_f, this.field_147000_g);
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		super.func_73863_a(mouseX, mouseY, partialTicks);
		if (hovListType != null && hovListType.checkHover(mouseX, mouseY)){
			// The key ends with the current state, as in gui.c9light.tooltip.filterType.1, and the
			// text is split with a limit of 300. The null checks cover draws that happen before
			// func_73866_w_ has run.
			drawToolTip(field_146297_k.field_71466_p.func_78271_c(I18n.func_135052_a("gui.c9light.tooltip.filterType." + btnListType.iconState), 300), mouseX, mouseY);
		}
		if (hovNBT != null && hovNBT.checkHover(mouseX, mouseY)){
			drawToolTip(field_146297_k.field_71466_p.func_78271_c(I18n.func_135052_a("gui.c9light.tooltip.nbt." + btnNBT.iconState), 300), mouseX, mouseY);
		}
	}
	
	public void drawToolTip(List stringList, int x, int y) {
		func_146283_a(stringList, x, y);
	}

	@Override
	protected void func_146284_a(GuiButton btn) {
		// A click only asks the container for the next state, wrapping at the icon count, so with
		// two icons state 1 becomes 0. The button's own iconState changes only when
		// updateButtonState is called.
		switch(btn.field_146127_k){
		case 1:
			((ContainerFilterFluid)this.field_147002_h).updateButtonState(1, (btnListType.iconState + 1) % btnListType.icons.length);
			break;
		case 2:
			((ContainerFilterFluid)this.field_147002_h).updateButtonState(2, (btnNBT.iconState + 1) % btnNBT.icons.length);
			break;
		}
	}

	@Override
	public void updateButtonState(int button, int state) {
		switch(button){
		case 1:
			btnListType.iconState = state;
			break;
		case 2:
			btnNBT.iconState = state;
			break;
		}
	}

}
