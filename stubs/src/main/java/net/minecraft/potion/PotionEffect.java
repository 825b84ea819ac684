// Stand-in for the host (Minecraft 1.7.10 / Forge): a potion effect on a living thing, counting down.
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public class PotionEffect
{
	private final int id;
	private int duration;
	private final int amplifier;
	private final boolean ambient;
	private List<ItemStack> curativeItems;

	public PotionEffect(int id, int duration, int amplifier, boolean ambient)
	{
		this.id = id;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		curativeItems = new ArrayList<ItemStack>();
		curativeItems.add(new ItemStack(Items.field_151117_aB));
	}

	public int func_76456_a() { return id; }
	public int func_76459_b() { return duration; }

	/** Counts one tick down; false once the effect has run out. */
	public boolean func_76455_a()
	{
		if (duration > 0) duration--;
		return duration > 0;
	}

	public void setCurativeItems(List<ItemStack> items) { curativeItems = items; }

	public boolean isCurativeItem(ItemStack stack)
	{
		for (ItemStack item : curativeItems)
		{
			if (item.func_77969_a(stack)) return true;
		}
		return false;
	}
}
