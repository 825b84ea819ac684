// Stand-in for the host (Minecraft 1.7.10 / Forge): a piece of armour; armour type 0 is the helmet.
package net.minecraft.item;

public class ItemArmor extends Item
{
	/** A named armour material; Forge's EnumHelper adds new ones. */
	public static class ArmorMaterial
	{
		public static final ArmorMaterial IRON = new ArmorMaterial("IRON");
		public static final ArmorMaterial GOLD = new ArmorMaterial("GOLD");
		public static final ArmorMaterial DIAMOND = new ArmorMaterial("DIAMOND");

		private final String name;
		public int durability;
		public int[] reductions = new int[4];
		public int enchantability;

		private ArmorMaterial(String name)
		{
			this.name = name;
		}

		public static ArmorMaterial create(String name, int durability, int[] reductions, int enchantability)
		{
			ArmorMaterial material = new ArmorMaterial(name);
			material.durability = durability;
			material.reductions = reductions;
			material.enchantability = enchantability;
			return material;
		}

		@Override
		public String toString() { return name; }
	}

	public final int field_77881_a;
	public final ArmorMaterial field_77878_bZ;

	public ItemArmor(ArmorMaterial material, int renderIndex, int armorType)
	{
		field_77878_bZ = material;
		field_77881_a = armorType;
		field_77777_bU = 1;
	}
}
