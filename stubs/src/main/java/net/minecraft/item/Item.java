// Stand-in for the host (Minecraft 1.7.10 / Forge): a kind of item, with the default behaviour the mod relies on or overrides.
package net.minecraft.item;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class Item
{
	/** Registry name to item, as the game registry fills it. */
	public static final Map<String, Item> itemRegistry = new LinkedHashMap<String, Item>();
	/** Each registered block's item. */
	public static final Map<Block, Item> blockItems = new HashMap<Block, Item>();

	protected int field_77777_bU = 64;
	private int maxDamage;
	protected boolean field_77787_bX;
	protected IIcon field_77791_bV;
	protected String field_111218_cA;
	private String unlocalizedName = "";
	private CreativeTabs creativeTab;
	private Item containerItem;

	public static Item func_150898_a(Block block)
	{
		return blockItems.get(block);
	}

	public Item func_77655_b(String name)
	{
		unlocalizedName = name;
		return this;
	}

	public String func_77658_a() { return "item." + unlocalizedName; }

	public String func_77667_c(ItemStack stack) { return "item." + unlocalizedName; }

	public String func_77653_i(ItemStack stack)
	{
		return StatCollector.func_74838_a(func_77667_c(stack) + ".name").trim();
	}

	public Item func_77637_a(CreativeTabs tab)
	{
		creativeTab = tab;
		return this;
	}

	public Item func_77625_d(int size)
	{
		field_77777_bU = size;
		return this;
	}

	public int func_77639_j() { return field_77777_bU; }

	public Item func_77656_e(int damage)
	{
		maxDamage = damage;
		return this;
	}

	public boolean func_77645_m() { return maxDamage > 0 && !field_77787_bX; }

	public Item func_77627_a(boolean hasSubtypes)
	{
		field_77787_bX = hasSubtypes;
		return this;
	}

	public boolean func_77614_k() { return field_77787_bX; }

	public int func_77647_b(int damage) { return 0; }

	public Item func_111206_d(String name)
	{
		field_111218_cA = name;
		return this;
	}

	public Item func_77642_a(Item container)
	{
		containerItem = container;
		return this;
	}

	public void func_94581_a(IIconRegister register)
	{
		// Without an icon name this asks for MISSING_ICON_ITEM_ plus the unlocalized name, where
		// Minecraft also puts the item's numeric id between them.
		field_77791_bV = register.func_94245_a(field_111218_cA == null ? "MISSING_ICON_ITEM_" + unlocalizedName : field_111218_cA);
	}

	public IIcon func_77617_a(int damage) { return field_77791_bV; }

	public IIcon func_77618_c(int damage, int pass) { return func_77617_a(damage); }

	public void func_150895_a(Item item, CreativeTabs tab, List list)
	{
		list.add(new ItemStack(item, 1, 0));
	}

	public void func_77624_a(ItemStack stack, EntityPlayer player, List info, boolean advanced) {}

	public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) { return false; }

	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) { return false; }

	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) { return stack; }

	public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase target) { return false; }

	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) { return false; }

	public boolean onBlockStartBreak(ItemStack stack, int x, int y, int z, EntityPlayer player) { return false; }

	public boolean doesSneakBypassUse(World world, int x, int y, int z, EntityPlayer player) { return false; }

	public void onArmorTick(World world, EntityPlayer player, ItemStack stack) {}

	public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type) { return null; }

	public boolean showDurabilityBar(ItemStack stack) { return stack.func_77951_h(); }

	@Override
	public String toString() { return getClass().getSimpleName() + "[" + unlocalizedName + "]"; }
}
