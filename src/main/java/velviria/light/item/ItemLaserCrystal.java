/*
 * Crystal item with four variants, damage 0 to 3. Each variant gets its own icon,
 * "c9light:laserCrystal_" plus its index, and a colour suffix on the base name. func_94581_a must
 * run before func_77617_a, because the icon slots start empty.
 */
package velviria.light.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public class ItemLaserCrystal extends Item
{
	public ItemLaserCrystal() {
		func_77627_a(true);
	}
	
	@Override
	public void func_150895_a(Item item, CreativeTabs tab, List list) {
		// Lists the four variants in damage order, each as a stack of size 1.
		list.add(new ItemStack(item,1,0));
		list.add(new ItemStack(item,1,1));
		list.add(new ItemStack(item,1,2));
		list.add(new ItemStack(item,1,3));
	}
	
	/**
	 * One slot per variant; the length of 4 matches the four listed stacks and the mask in
	 * func_77617_a.
	 */
	IIcon[] icons = new IIcon[4];
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iconregister) {
		for(int i = 0; i < icons.length; i++) {
			icons[i] = iconregister.func_94245_a("c9light:laserCrystal_" + i);
		}
		// field_77791_bV is set to the icon for variant 0.
		field_77791_bV = icons[0];
	}
	
	@Override
	public IIcon func_77617_a(int damageValue) {
		// Masking with 3 keeps the index in 0 to 3 for any damage value, so 6 picks icon 2; the
		// name, which uses the raw value, still gives ".unknown" for 6.
		return icons[damageValue&3];
	}
	
	@Override
	public String func_77667_c(ItemStack stack) {
        switch (stack.func_77960_j()) {
		case 0:return super.func_77658_a() + ".infrared";
		case 1:return super.func_77658_a() + ".red";
		case 2:return super.func_77658_a() + ".green";
		case 3:return super.func_77658_a() + ".blue";

		default:return super.func_77658_a() + ".unknown";
        }
	}
}
