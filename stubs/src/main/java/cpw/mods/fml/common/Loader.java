// Stand-in for the host (Minecraft 1.7.10 / Forge): which mods are loaded.
package cpw.mods.fml.common;

import java.util.LinkedHashSet;
import java.util.Set;

public class Loader {

	private static final Set<String> loadedMods = new LinkedHashSet<String>();
	private static String activeModId;

	public static boolean isModLoaded(String modid) {
		return loadedMods.contains(modid);
	}

	/** Called by the launcher for the mod it loads; that mod's registrations are then named after it. */
	public static void addMod(String modid) {
		loadedMods.add(modid);
		activeModId = modid;
	}

	/** The mod being loaded, or null before the launcher runs. */
	public static String activeModId() {
		return activeModId;
	}
}
