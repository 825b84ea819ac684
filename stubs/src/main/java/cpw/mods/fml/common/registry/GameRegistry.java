// Stand-in for the host (Minecraft 1.7.10 / Forge): registers a mod's blocks, items, tile entities and recipes with the game.
package cpw.mods.fml.common.registry;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import cpw.mods.fml.common.Loader;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntity;

/**
 * Puts each block and item into the stub's vanilla registry maps under the active mod id plus the
 * given name, and also keeps it here by name; unlike Forge, which also gives every block and item
 * a numeric id, this stub assigns none.
 */
public class GameRegistry {

	// What was registered through here, by registry name, for the launcher to list.
	private static final Map<String, Block> blocks = new LinkedHashMap<String, Block>();
	private static final Map<String, Item> items = new LinkedHashMap<String, Item>();
	private static final Map<String, Class<? extends TileEntity>> tileEntities = new LinkedHashMap<String, Class<? extends TileEntity>>();

	public static Block registerBlock(Block block, String name) {
		return registerBlock(block, ItemBlock.class, name);
	}

	/** Builds the block's item through its (Block) constructor and registers both under "<modid>:<name>". */
	public static Block registerBlock(Block block, Class<? extends ItemBlock> itemclass, String name) {
		ItemBlock item;
		try {
			item = itemclass.getConstructor(Block.class).newInstance(block);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		String key = registryName(name);
		Block.blockRegistry.put(key, block);
		Item.itemRegistry.put(key, item);
		Item.blockItems.put(block, item);
		blocks.put(key, block);
		return block;
	}

	public static void registerItem(Item item, String name) {
		String key = registryName(name);
		Item.itemRegistry.put(key, item);
		items.put(key, item);
	}

	public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {
		TileEntity.addMapping(tileEntityClass, id);
		tileEntities.put(id, tileEntityClass);
	}

	public static IRecipe addRecipe(ItemStack output, Object... params) {
		return CraftingManager.getInstance().addRecipe(output, params);
	}

	public static void addShapelessRecipe(ItemStack output, Object... params) {
		CraftingManager.getInstance().addShapelessRecipe(output, params);
	}

	public static void addRecipe(IRecipe recipe) {
		CraftingManager.getInstance().addRecipe(recipe);
	}

	/** The mod id and name an item is registered under ("minecraft" for vanilla items), or null. */
	public static UniqueIdentifier findUniqueIdentifierFor(Item item) {
		for (Map.Entry<String, Item> e : Item.itemRegistry.entrySet()) {
			if (e.getValue() == item) return new UniqueIdentifier(e.getKey());
		}
		return null;
	}

	public static class UniqueIdentifier {
		public final String modId;
		public final String name;

		public UniqueIdentifier(String registryName) {
			int colon = registryName.indexOf(':');
			modId = colon < 0 ? "minecraft" : registryName.substring(0, colon);
			name = registryName.substring(colon + 1);
		}
	}

	private static String registryName(String name) {
		return Loader.activeModId() == null ? name : Loader.activeModId() + ":" + name;
	}

	public static Map<String, Block> blocks() {
		return Collections.unmodifiableMap(blocks);
	}

	public static Map<String, Item> items() {
		return Collections.unmodifiableMap(items);
	}

	public static Map<String, Class<? extends TileEntity>> tileEntities() {
		return Collections.unmodifiableMap(tileEntities);
	}
}
