/*
 * Client screen for an order card. It builds a ContainerOrder and registers itself as that
 * container's buttonWatcher, then adds four buttons with IDs 1 to 4. A click passes the button ID
 * to the container as the new state for index 0. The container reports states back through
 * updateButtonState, which disables the button whose ID matches. At init the screen reads the
 * container's current state so the buttons start in step with it.
 */
package velviria.light.gui;

import velviria.light.inventory.ContainerOrder;
import velviria.light.inventory.InventoryOrder;
import velviria.light.network.IGuiUpdateButtons;

import cpw.mods.fml.client.config.GuiButtonExt;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

public class GuiOrder extends GuiContainer implements IGuiUpdateButtons
{
    private ResourceLocation texture = new ResourceLocation("C9Light:textures/gui/order.png");
    
    public GuiOrder(InventoryPlayer inventoryPlayer, InventoryOrder inventoryItem, int lockIndex)
    {
        super(new ContainerOrder(inventoryPlayer, inventoryItem, lockIndex));
        ((ContainerOrder) field_147002_h).buttonWatcher = this;
        // Panel height. It also puts the inventory label at 160 - 96 + 2 = 66.
        this.field_147000_g = 160;
    }

    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        // Offsets are taken from field_147003_i and field_147009_r, giving two columns at +25 and
        // +90 and two rows at +16 and +42, each button 61 by 22.
        this.field_146292_n.add(new GuiButtonExt(1, this.field_147003_i + 25, this.field_147009_r + 16, 61, 22, I18n.func_135052_a("gui.c9light.button.order.1", new Object[0])));
        this.field_146292_n.add(new GuiButtonExt(2, this.field_147003_i + 90, this.field_147009_r + 16, 61, 22, I18n.func_135052_a("gui.c9light.button.order.2", new Object[0])));
        this.field_146292_n.add(new GuiButtonExt(3, this.field_147003_i + 25, this.field_147009_r + 42, 61, 22, I18n.func_135052_a("gui.c9light.button.order.3", new Object[0])));
        this.field_146292_n.add(new GuiButtonExt(4, this.field_147003_i + 90, this.field_147009_r + 42, 61, 22, I18n.func_135052_a("gui.c9light.button.order.4", new Object[0])));
        // This runs after the buttons are added, because updateButtonState walks the button list
        // and would find nothing earlier.
        this.updateButtonState(0, ((ContainerOrder)this.field_147002_h).getButtonState(0));
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY)
    {
        this.field_146289_q.func_78276_b(I18n.func_135052_a("gui.c9light.title.order", new Object[0]), 8, 6, 4210752);
        this.field_146289_q.func_78276_b(StatCollector.func_74838_a("container.inventory"), 8, this.field_147000_g - 96 + 2, 4210752);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(this.texture);
        int x = (this.field_146294_l - this.field_146999_f) / 2;
        int y = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(x, y, 0, 0, this.field_146999_f, this.field_147000_g);
    }
    
    @Override
    protected void func_146284_a(GuiButton button)
    {
        // Only IDs 1 to 4 are forwarded. The ID itself becomes the new state, so button IDs and
        // state values must stay equal.
        if ((button.field_146127_k >= 1) && (button.field_146127_k <= 4))
        {
            ((ContainerOrder) field_147002_h).updateButtonState(0, button.field_146127_k);
        }
    }

    // The button matching the current state is disabled, all others enabled
    @Override
    public void updateButtonState(int index, int newState)
    {
        // The index argument is ignored and every button in the list is compared. State 0 enables
        // all four, while state 3 disables only button 3.
        for (Object o : this.field_146292_n)
        {
            GuiButton btn = (GuiButton)o;
            btn.field_146124_l = btn.field_146127_k != newState;
        }
        return;
    }
}
