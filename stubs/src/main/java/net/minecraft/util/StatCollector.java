// Stand-in for the host (Minecraft 1.7.10 / Forge): translation of names; the key itself where no language file is loaded.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

public class StatCollector
{
	/** Loaded translations (key to text); tests or the launcher may fill it from a lang file. */
	public static final Map<String, String> translations = new HashMap<String, String>();

	public static String func_74838_a(String key)
	{
		String text = translations.get(key);
		return text == null ? key : text;
	}
}
