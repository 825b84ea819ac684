/*
 * Draws a crate's screen: the container built from the player inventory and the crate supplies the
 * slots, the foreground pass writes the crate's name and the inventory label, and the background
 * pass copies the screen-sized top-left part of the texture.
 */
package velviria.light.gui;

import velviria.light.inventory.ContainerCrate;
import velviria.light.tileentity.TileEntityCrate;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

/**
 * Screen for a crate: its name, its 21 slots and the player inventory on one background.
 */
public class GuiCrate extends GuiContainer
{
    private ResourceLocation texture = new ResourceLocation("C9Light:textures/gui/crate.png");
    private TileEntityCrate crate;

    public GuiCrate(InventoryPlayer inventoryPlayer, TileEntityCrate crate)
    {
        super(new ContainerCrate(inventoryPlayer, crate));
        this.crate = crate;
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY)
    {
        // The crate name goes through translation, so a language key given as the name shows as
        // its translated text.
        this.field_146289_q.func_78276_b(I18n.func_135052_a(this.crate.func_145825_b(), new Object[0]), 8, 6, 4210752);
        this.field_146289_q.func_78276_b(StatCollector.func_74838_a("container.inventory"), 8, this.field_147000_g - 96 + 2, 4210752);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        // Resets the colour to white so the texture is drawn untinted.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(this.texture);
        // Copies from texture corner 0, 0 a region as large as the screen area.
        this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
    }
}
