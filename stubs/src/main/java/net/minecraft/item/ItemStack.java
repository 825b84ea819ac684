// Stand-in for the host (Minecraft 1.7.10 / Forge): a stack of items: item, size, damage and tag.
package net.minecraft.item;

import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public final class ItemStack
{
	public int field_77994_a;
	public NBTTagCompound field_77990_d;
	private Item item;
	private int damage;

	public ItemStack(Block block) { this(block, 1); }
	public ItemStack(Block block, int size) { this(block, size, 0); }
	public ItemStack(Block block, int size, int damage) { this(Item.func_150898_a(block), size, damage); }
	public ItemStack(Item item) { this(item, 1); }
	public ItemStack(Item item, int size) { this(item, size, 0); }

	public ItemStack(Item item, int size, int damage)
	{
		this.item = item;
		this.field_77994_a = size;
		this.damage = damage < 0 ? 0 : damage;
	}

	public Item func_77973_b() { return item; }

	public int func_77960_j() { return damage; }

	public void func_77964_b(int damage) { this.damage = damage < 0 ? 0 : damage; }

	public int func_77976_d() { return item.func_77639_j(); }

	public boolean func_77985_e() { return func_77976_d() > 1 && (!func_77984_f() || !func_77951_h()); }

	public boolean func_77984_f() { return item.func_77645_m(); }

	public boolean func_77951_h() { return func_77984_f() && damage > 0; }

	public boolean func_77981_g() { return item.func_77614_k(); }

	public boolean func_77942_o() { return field_77990_d != null; }

	public NBTTagCompound func_77978_p() { return field_77990_d; }

	public void func_77982_d(NBTTagCompound tag) { field_77990_d = tag; }

	public NBTTagList func_77986_q()
	{
		return field_77990_d == null ? null : (NBTTagList)field_77990_d.func_74781_a("ench");
	}

	public String func_77977_a() { return item.func_77667_c(this); }

	public String func_82833_r()
	{
		if (func_82837_s()) return field_77990_d.func_74775_l("display").func_74779_i("Name");
		return item.func_77653_i(this);
	}

	public boolean func_82837_s()
	{
		return field_77990_d != null && field_77990_d.func_74775_l("display").func_74764_b("Name");
	}

	public ItemStack func_77979_a(int amount)
	{
		ItemStack split = new ItemStack(item, amount, damage);
		if (field_77990_d != null) split.field_77990_d = (NBTTagCompound)field_77990_d.func_74737_b();
		field_77994_a -= amount;
		return split;
	}

	public ItemStack func_77946_l()
	{
		ItemStack copy = new ItemStack(item, field_77994_a, damage);
		if (field_77990_d != null) copy.field_77990_d = (NBTTagCompound)field_77990_d.func_74737_b();
		return copy;
	}

	/** Same item and damage. */
	public boolean func_77969_a(ItemStack other)
	{
		return other != null && item == other.item && damage == other.damage;
	}

	public static boolean func_77970_a(ItemStack a, ItemStack b)
	{
		if (a == null && b == null) return true;
		if (a == null || b == null) return false;
		if (a.field_77990_d == null) return b.field_77990_d == null;
		return a.field_77990_d.equals(b.field_77990_d);
	}

	public static boolean func_77989_b(ItemStack a, ItemStack b)
	{
		if (a == null && b == null) return true;
		if (a == null || b == null) return false;
		return a.field_77994_a == b.field_77994_a && a.func_77969_a(b) && func_77970_a(a, b);
	}

	public NBTTagCompound func_77955_b(NBTTagCompound tag)
	{
		// The id is saved as the registry name string and Damage as an int, unlike Minecraft
		// 1.7.10, which saves both as short numbers.
		tag.func_74778_a("id", registryName(item));
		tag.func_74774_a("Count", (byte)field_77994_a);
		tag.func_74768_a("Damage", damage);
		if (field_77990_d != null) tag.func_74782_a("tag", field_77990_d.func_74737_b());
		return tag;
	}

	public static ItemStack func_77949_a(NBTTagCompound tag)
	{
		// Looks the id up as a registry name, matching this stub's writer rather than Minecraft's
		// numeric ids.
		Item item = Item.itemRegistry.get(tag.func_74779_i("id"));
		if (item == null) return null;
		ItemStack stack = new ItemStack(item, tag.func_74771_c("Count"), tag.func_74762_e("Damage"));
		if (tag.func_74764_b("tag")) stack.field_77990_d = (NBTTagCompound)tag.func_74775_l("tag").func_74737_b();
		return stack;
	}

	private static String registryName(Item item)
	{
		for (Map.Entry<String, Item> e : Item.itemRegistry.entrySet())
		{
			if (e.getValue() == item) return e.getKey();
		}
		return "";
	}

	@Override
	public String toString() { return field_77994_a + "x" + item + "@" + damage + (field_77990_d == null ? "" : field_77990_d.toString()); }
}
