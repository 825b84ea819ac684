// Stand-in for the host (Minecraft 1.7.10 / Forge): the vanilla items the mod and its jobs use.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBucket;

public class Items
{
	public static final Item field_151042_j = register("iron_ingot", new Item());
	public static final Item field_151043_k = register("gold_ingot", new Item());
	public static final Item field_151045_i = register("diamond", new Item());
	/**
	 * Unlike Minecraft's, this pickaxe gets no durability, so it is not damageable.
	 */
	public static final Item field_151046_w = register("diamond_pickaxe", new Item().func_77625_d(1));
	public static final Item field_151055_y = register("stick", new Item());
	public static final Item field_151079_bi = register("ender_pearl", new Item().func_77625_d(16));
	public static final Item field_151100_aR = register("dye", new Item().func_77627_a(true));
	public static final Item field_151113_aN = register("clock", new Item());
	public static final Item field_151114_aO = register("glowstone_dust", new Item());
	public static final Item field_151137_ax = register("redstone", new Item());
	public static final Item field_151016_H = register("gunpowder", new Item());
	public static final Item field_151128_bU = register("quartz", new Item());
	public static final Item field_151133_ar = register("bucket", new ItemBucket(Blocks.field_150350_a).func_77625_d(16));
	public static final Item field_151131_as = register("water_bucket", new ItemBucket(Blocks.field_150358_i).func_77642_a(field_151133_ar));
	public static final Item field_151129_at = register("lava_bucket", new ItemBucket(Blocks.field_150356_k).func_77642_a(field_151133_ar));
	public static final Item field_151117_aB = register("milk_bucket", new Item().func_77625_d(1).func_77642_a(field_151133_ar));
	public static final Item field_151032_g = register("arrow", new Item());

	private static Item register(String name, Item item)
	{
		// Unlocalized name equals registry name here; in Minecraft many differ, e.g. gunpowder's
		// is sulphur.
		item.func_77655_b(name);
		Item.itemRegistry.put("minecraft:" + name, item);
		return item;
	}
}
