// Stand-in for the host (Minecraft 1.7.10 / Forge): a creative inventory tab.
package net.minecraft.creativetab;

import net.minecraft.item.Item;

public abstract class CreativeTabs
{
	private final String label;

	public CreativeTabs(String label)
	{
		this.label = label;
	}

	public String func_78024_c() { return "itemGroup." + label; }

	public abstract Item func_78016_d();
}
