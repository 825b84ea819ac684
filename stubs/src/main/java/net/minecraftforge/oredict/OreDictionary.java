// Stand-in for the host (Minecraft 1.7.10 / Forge): ore names shared between mods, each with the item stacks that count as it.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class OreDictionary {

	/** A stack of this damage matches every damage of its item. */
	public static final int WILDCARD_VALUE = Short.MAX_VALUE;

	private static final List<String> idToName = new ArrayList<String>();
	private static final Map<String, Integer> nameToId = new HashMap<String, Integer>();
	private static final List<ArrayList<ItemStack>> idToStack = new ArrayList<ArrayList<ItemStack>>();

	// The vanilla names that recipes ask for; dye damage 0 is black ... 15 is white.
	private static final String[] dyes = { "dyeBlack", "dyeRed", "dyeGreen", "dyeBrown", "dyeBlue", "dyePurple", "dyeCyan", "dyeLightGray", "dyeGray", "dyePink", "dyeLime", "dyeYellow", "dyeLightBlue", "dyeMagenta", "dyeOrange", "dyeWhite" };

	static {
		for (int i = 0; i < dyes.length; i++) {
			registerOre(dyes[i], new ItemStack(Items.field_151100_aR, 1, i));
		}
		registerOre("ingotIron", Items.field_151042_j);
		registerOre("ingotGold", Items.field_151043_k);
		registerOre("gemDiamond", Items.field_151045_i);
		registerOre("dustRedstone", Items.field_151137_ax);
		registerOre("gemQuartz", Items.field_151128_bU);
		registerOre("paneGlass", Blocks.field_150410_aZ);
		registerOre("paneGlass", new ItemStack(Blocks.field_150397_co, 1, WILDCARD_VALUE));
		registerOre("blockGlass", Blocks.field_150359_w);
		registerOre("blockGlass", new ItemStack(Blocks.field_150399_cn, 1, WILDCARD_VALUE));
	}

	/** The name's id, given a new one the first time the name is seen. */
	public static int getOreID(String name) {
		Integer id = nameToId.get(name);
		if (id == null) {
			id = idToName.size();
			idToName.add(name);
			nameToId.put(name, id);
			idToStack.add(new ArrayList<ItemStack>());
		}
		return id;
	}

	public static String getOreName(int id) {
		return id >= 0 && id < idToName.size() ? idToName.get(id) : "Unknown";
	}

	/** The ids of every name with a stack that matches this one. */
	public static int[] getOreIDs(ItemStack stack) {
		List<Integer> ids = new ArrayList<Integer>();
		for (int id = 0; id < idToStack.size(); id++) {
			for (ItemStack ore : idToStack.get(id)) {
				if (itemMatches(ore, stack, false)) {
					ids.add(id);
					break;
				}
			}
		}
		int[] result = new int[ids.size()];
		for (int i = 0; i < result.length; i++) result[i] = ids.get(i);
		return result;
	}

	/** The live list of stacks under the name; empty for a name nothing is registered as. */
	public static ArrayList<ItemStack> getOres(String name) {
		return idToStack.get(getOreID(name));
	}

	public static void registerOre(String name, Item ore) {
		registerOre(name, new ItemStack(ore));
	}

	public static void registerOre(String name, Block ore) {
		registerOre(name, new ItemStack(ore));
	}

	public static void registerOre(String name, ItemStack ore) {
		getOres(name).add(ore.func_77946_l());
	}

	/** Same item, and the same damage or (unless strict) a target of wildcard damage. */
	public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict) {
		if (input == null || target == null) return input == target;
		return target.func_77973_b() == input.func_77973_b() && ((target.func_77960_j() == WILDCARD_VALUE && !strict) || target.func_77960_j() == input.func_77960_j());
	}
}
