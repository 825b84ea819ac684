/*
 * Client screen for an upgrade inventory. It wraps the player inventory and the given upgrade
 * inventory in a ContainerFlowUpgrade, then draws the upgrade inventory's translated name and the
 * player inventory label. While drawing the background texture it asks the upgrade inventory for
 * each slot's marking. Marked slots get one-pixel strips above and below, taken from the bottom
 * rows of the same texture.
 */
package velviria.light.gui;

import velviria.light.inventory.ContainerFlowUpgrade;
import velviria.light.inventory.InventoryFlowUpgrade;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

public class GuiFlowUpgrade extends GuiContainer
{
    private ResourceLocation texture = null;
    private InventoryFlowUpgrade upgrades;
    
    public GuiFlowUpgrade(InventoryPlayer inventoryPlayer, InventoryFlowUpgrade upgrades)
    {
        super(new ContainerFlowUpgrade(inventoryPlayer, upgrades));
        this.texture = new ResourceLocation("C9Light:textures/gui/flowBase.png");
        this.upgrades = upgrades;
        // This value is the panel height. It is used for vertical centring and background size,
        // and it puts the inventory label at 130 - 96 + 2 = 36.
        this.field_147000_g = 130;
        
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY)
    {
        // The string the upgrade inventory returns is used as a translation key, so the inventory
        // decides the title.
        this.field_146289_q.func_78276_b(I18n.func_135052_a(this.upgrades.func_145825_b(), new Object[0]), 8, 6, 4210752);
        this.field_146289_q.func_78276_b(StatCollector.func_74838_a("container.inventory"), 8, this.field_147000_g - 96 + 2, 4210752);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(this.texture);
        // Centres the panel with integer division. For example, a screen value of 300 and a panel
        // value of 170 give x = 65.
        int x = (this.field_146294_l - this.field_146999_f) / 2;
        int y = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(x, y, 0, 0, this.field_146999_f, this.field_147000_g);
        
        // Draw a colored border above and below each marked upgrade slot
        for (int k = 0; k < this.upgrades.func_70302_i_(); k++)
        {
            // Slot k of the upgrade inventory is read as entry k of the container's slot list.
            // This only lines up if the container adds the upgrade slots first, in inventory
            // order.
            switch (this.upgrades.getSlotMarking(k))
            {
                // Marking 1 uses texture rows 252 and 253 and marking 2 uses rows 254 and 255. Any
                // other value draws nothing.
                case 1:
                    int xPos = ((Slot)this.field_147002_h.field_75151_b.get(k)).field_75223_e;
                    int yPos = ((Slot)this.field_147002_h.field_75151_b.get(k)).field_75221_f;
                    // Each strip is 18 wide, starting one pixel left of the slot, and is drawn at
                    // one row above the slot and at the row just past its 16-pixel height.
                    this.func_73729_b(x + xPos - 1, y + yPos - 1, 0, 252, 18, 1);
                    this.func_73729_b(x + xPos - 1, y + yPos + 16, 0, 253, 18, 1);
                    break;
                case 2:
                    xPos = ((Slot)this.field_147002_h.field_75151_b.get(k)).field_75223_e;
                    yPos = ((Slot)this.field_147002_h.field_75151_b.get(k)).field_75221_f;
                    this.func_73729_b(x + xPos - 1, y + yPos - 1, 0, 254, 18, 1);
                    this.func_73729_b(x + xPos - 1, y + yPos + 16, 0, 255, 18, 1);
                    break;
            }
        }
    }
}
