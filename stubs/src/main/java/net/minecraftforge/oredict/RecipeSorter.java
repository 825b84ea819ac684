// Stand-in for the host (Minecraft 1.7.10 / Forge): where a recipe class goes in Forge's recipe order; the stand-in only keeps it.
package net.minecraftforge.oredict;

import java.util.HashMap;
import java.util.Map;

public class RecipeSorter {

	public enum Category {
		SHAPED
	}

	private static final Map<Class<?>, String> names = new HashMap<Class<?>, String>();
	private static final Map<Class<?>, Category> categories = new HashMap<Class<?>, Category>();

	public static void register(String name, Class<?> recipe, Category category, String dependencies) {
		names.put(recipe, name);
		categories.put(recipe, category);
	}
}
