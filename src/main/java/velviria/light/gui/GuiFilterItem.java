/*
 * Shows the configuration screen for an item filter: the background, the locked item's name, the
 * inventory label, and four cycling icon buttons with hover tooltips. Button states live in
 * ContainerFilterItem. A click sends the next state to the container, and the container reports
 * states back through updateButtonState because the constructor registers this screen as
 * buttonWatcher. Initial icon states are read from the container in func_73866_w_.
 */
package velviria.light.gui;

import velviria.light.inventory.ContainerFilterItem;
import velviria.light.inventory.InventoryFilterItem;
import velviria.light.network.IGuiUpdateButtons;

import cpw.mods.fml.client.config.HoverChecker;

import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

public class GuiFilterItem extends GuiContainer implements IGuiUpdateButtons {

	private ResourceLocation texture = new ResourceLocation("C9Light:textures/gui/filterItem.png");

	GuiIconButton btnListType;
	HoverChecker hovListType;
	
	GuiIconButton btnOreDict;
	HoverChecker hovOreDict;
	
	GuiIconButton btnDamage;
	HoverChecker hovDamage;
	
	GuiIconButton btnNBT;
	HoverChecker hovNBT;

	public GuiFilterItem(InventoryPlayer inventoryPlayer, InventoryFilterItem inventoryItem, int lockIndex){
		super(new ContainerFilterItem(inventoryPlayer, inventoryItem, lockIndex));
		((ContainerFilterItem)field_147002_h).buttonWatcher = this;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		// The buttons sit in a two-by-two grid relative to field_147003_i and field_147009_r, with
		// ids 1 and 2 on the upper row and 3 and 4 on the lower, 26 pixels apart both ways.
		btnListType = new GuiIconButton(1, field_147003_i + 110, field_147009_r + 19, 22, 22, 3, 3, texture, new int[]{0xE00000, 0xF00000});
		btnListType.iconState = ((ContainerFilterItem)field_147002_h).getButtonState(1);
		// 250 is the hover delay in milliseconds before the tooltip shows.
		hovListType = new HoverChecker(btnListType, 250);
		field_146292_n.add(btnListType);

		btnOreDict = new GuiIconButton(2, field_147003_i + 136, field_147009_r + 19, 22, 22, 3, 3, texture, new int[]{0xD00010, 0xE00010, 0xF00010});
		btnOreDict.iconState = ((ContainerFilterItem)field_147002_h).getButtonState(2);
		// Only this button sets back and backScale; the others keep GuiIconButton's defaults.
		btnOreDict.back = 0xE000E0;
		btnOreDict.backScale = 2D;
		hovOreDict = new HoverChecker(btnOreDict, 250);
		field_146292_n.add(btnOreDict);
		
		// Four icons give this button four states, 0 to 3.
		btnDamage = new GuiIconButton(3, field_147003_i + 110, field_147009_r + 45, 22, 22, 3, 3, texture, new int[]{0xC00020, 0xD00020, 0xE00020, 0xF00020});
		btnDamage.iconState = ((ContainerFilterItem)field_147002_h).getButtonState(3);
		hovDamage = new HoverChecker(btnDamage, 250);
		field_146292_n.add(btnDamage);
		
		btnNBT = new GuiIconButton(4, field_147003_i + 136, field_147009_r + 45, 22, 22, 3, 3, texture, new int[]{0xE00030, 0xF00030});
		btnNBT.iconState = ((ContainerFilterItem)field_147002_h).getButtonState(4);
		hovNBT = new HoverChecker(btnNBT, 250);
		field_146292_n.add(btnNBT);
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		// Shows the locked item's display name as the title, and places the inventory label at
		// field_147000_g - 94.
		ItemStack self = ((ContainerFilterItem)this.field_147002_h).getLockedStack();
		this.field_146289_q.func_78276_b(self.func_82833_r(), 8, 6, 4210752);
		this.field_146289_q.func_78276_b(StatCollector.func_74838_a("container.inventory"), 8, this.field_147000_g - 96 + 2, 4210752);
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(texture);
		// Centring uses integer division: a width of 427 and a panel of 176 give x = 125.
		int x = (this.field_146294_l - this.field_146999_f) / 2;
		int y = (this.field_146295_m - this.field_147000_g) / 2;
		this.func_73729_b(x, y, 0, 0, this.field_146999_f, this.field_147000_g);
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		super.func_73863_a(mouseX, mouseY, partialTicks);
		// The null checks cover draws that happen before func_73866_w_ has built the hover
		// checkers.
		if (hovListType != null && hovListType.checkHover(mouseX, mouseY)){
			drawToolTip(field_146297_k.field_71466_p.func_78271_c(I18n.func_135052_a("gui.c9light.tooltip.filterType." + btnListType.iconState), 300), mouseX, mouseY);
		}
		if (hovOreDict != null && hovOreDict.checkHover(mouseX, mouseY)){
			// The key suffix is the current state, so ore dictionary state 2 looks up
			// gui.c9light.tooltip.oreDict.2. The text is split with a limit of 300.
			drawToolTip(field_146297_k.field_71466_p.func_78271_c(I18n.func_135052_a("gui.c9light.tooltip.oreDict." + btnOreDict.iconState), 300), mouseX, mouseY);
		}
		if (hovDamage != null && hovDamage.checkHover(mouseX, mouseY)){
			drawToolTip(field_146297_k.field_71466_p.func_78271_c(I18n.func_135052_a("gui.c9light.tooltip.damage." + btnDamage.iconState), 300), mouseX, mouseY);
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
		// Each click requests the next state modulo the icon count, so the damage button goes from
		// 3 to 0. The visible icon changes only once updateButtonState is called.
		switch(btn.field_146127_k){
		case 1:
			((ContainerFilterItem)this.field_147002_h).updateButtonState(1, (btnListType.iconState + 1) % btnListType.icons.length);
			break;
		case 2:
			((ContainerFilterItem)this.field_147002_h).updateButtonState(2, (btnOreDict.iconState + 1) % btnOreDict.icons.length);
			break;
		case 3:
			((ContainerFilterItem)this.field_147002_h).updateButtonState(3, (btnDamage.iconState + 1) % btnDamage.icons.length);
			break;
		case 4:
			((ContainerFilterItem)this.field_147002_h).updateButtonState(4, (btnNBT.iconState + 1) % btnNBT.icons.length);
			break;
		}
	}

	@Override
	public void updateButtonState(int button, int state) {
		// Applies a state pushed from the container; ids other than 1 to 4 are ignored.
		switch(button){
		case 1:
			btnListType.iconState = state;
			break;
		case 2:
			btnOreDict.iconState = state;
			break;
		case 3:
			btnDamage.iconState = state;
			break;
		case 4:
			btnNBT.iconState = state;
			break;
		}
	}

}
