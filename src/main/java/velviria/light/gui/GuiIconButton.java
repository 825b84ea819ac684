/*
 * Button that first draws as a normal button and then overlays 16x16 images from one texture at
 * offset (iconX, iconY) inside it. The first is an optional background region whose texture span
 * is scaled by backScale. The second is the icon picked by iconState from the icons array. Every
 * texture position is packed into one int, with u in the low 16 bits and v in the next 16.
 */
package velviria.light.gui;

import cpw.mods.fml.client.config.GuiButtonExt;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

public class GuiIconButton extends GuiButtonExt
{
    public ResourceLocation texture;
    /**
     * Packed u/v per state. For example, (32 << 16) | 48 gives u = 48, v = 32.
     */
    public int[] icons;
    public int iconState = 0;
    public int iconX, iconY, back;
    /**
     * Zero turns off the background drawn from the packed position in back.
     */
    public double backScale = 0;
    
    public GuiIconButton(int id, int xpos, int ypos, int width, int height, int x, int y, ResourceLocation texture, int[] uv)
    {
        super(id, xpos, ypos, width, height, null);
        this.iconX = x;
        this.iconY = y;
        this.texture = texture;
        this.icons = uv;
    }
    
    @Override
    public void func_146112_a(Minecraft mc, int x, int y)
    {
        super.func_146112_a(mc, x, y);
        // Icons are drawn only when field_146125_m is set.
        if (this.field_146125_m)
        {
            // Tracks whether the texture is already bound, so it is bound at most once per draw.
            boolean bound = false;
            if (this.backScale != 0)
            {
                Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
                bound = true;
                this.drawTexturedModalRectWithScale(this.field_146128_h + this.iconX, this.field_146129_i + this.iconY, this.back & 0xFFFF, this.back >> 16 & 0xFFFF, 16, 16, this.backScale);
            }
            
            // An iconState at or beyond icons.length draws no icon, though the background may
            // still show.
            if (this.iconState < this.icons.length)
            {
                if (!bound)
                {
                    Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
                    bound = true;
                }
                this.func_73729_b(this.field_146128_h + this.iconX, this.field_146129_i + this.iconY, this.icons[this.iconState] & 0xFFFF, this.icons[this.iconState] >> 16 & 0xFFFF, 16, 16);
            }
        }
    }
    
    private void drawTexturedModalRectWithScale(int x, int y, int u, int v, int width, int height, double textureScale)
    {
        // 1/256 turns pixel positions into texture coordinates for a 256-pixel texture, so u = 32
        // becomes 0.125.
        double uScale = 0.00390625F;
        double vScale = 0.00390625F;
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        // The quad is width by height on screen but samples width*textureScale by
        // height*textureScale texels. A scale of 0.5 stretches 8 texels over 16 pixels.
        tessellator.func_78374_a(x + 0, y + height, this.field_73735_i, (u + 0) * uScale, (v + height * textureScale) * vScale);
        tessellator.func_78374_a(x + width, y + height, this.field_73735_i, (u + width * textureScale) * uScale, (v + height * textureScale) * vScale);
        tessellator.func_78374_a(x + width, y + 0, this.field_73735_i, (u + width * textureScale) * uScale, (v + 0) * vScale);
        tessellator.func_78374_a(x + 0, y + 0, this.field_73735_i, (u + 0) * uScale, (v + 0) * vScale);
        tessellator.func_78381_a();
    }
}
