/*
 * Armour item whose icon name and armour texture path are both built from the armour material's
 * name, and which keeps a night vision effect topped up on each armour tick. The info list always
 * gets one gray "Night Vision" line.
 */
package velviria.light.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class ItemNightGoggles extends ItemArmor
{
	/**
	 * Holds the material name with its first letter upper case and the rest lower case, or an
	 * empty string when the name is empty. For example, "IRON" becomes "Iron", giving the icon
	 * "c9light:nightGogglesIron".
	 */
	private final String textureName;
	
	public ItemNightGoggles(ArmorMaterial material) {
		super(material,0,0);
		String materialName = material.toString();
		textureName = materialName.length()==0 ? "" : (materialName.substring(0, 1).toUpperCase() + materialName.substring(1).toLowerCase());
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iconregister) {
		field_77791_bV = iconregister.func_94245_a("c9light:nightGoggles" + textureName);
	}
	
	@SideOnly(Side.CLIENT)
	public IIcon func_77618_c(int damage, int renderPass) {
		// Returns the same icon for every damage value and render pass.
		return field_77791_bV;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, EntityPlayer player, List subInfo, boolean advanced) {
		subInfo.add(EnumChatFormatting.GRAY + "Night Vision");
	}
	
	@Override
	public void onArmorTick(World world, EntityPlayer player, ItemStack itemstack) {
		PotionEffect cur = player.func_70660_b(Potion.field_76439_r);
		// The effect is replaced only when it is absent or func_76459_b gives less than 225, not
		// on every call, even though each fresh effect starts at 230.
		if(cur == null || cur.func_76459_b()<225) {
			// Uses amplifier 0 with the last flag true. The empty curative item list leaves no
			// item able to remove the effect through Forge's curing.
			PotionEffect reset = new PotionEffect(Potion.field_76439_r.func_76396_c(), 230, 0, true);
			reset.setCurativeItems(new ArrayList<ItemStack>());
			player.func_70690_d(reset);
		}
	}
	
	@Override
	public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type) {
		// Uses the same textureName suffix as the icon, whatever the slot and type.
		return "c9light:textures/armor/nightGoggles" + textureName + ".png";
	}
}
