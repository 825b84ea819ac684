// Stand-in for the host (Minecraft 1.7.10 / Forge): FML's log, printed to the console.
package cpw.mods.fml.common;

public class FMLLog {

	public static void info(String format, Object... data) {
		log("INFO", format, data);
	}

	public static void warning(String format, Object... data) {
		log("WARN", format, data);
	}

	public static void severe(String format, Object... data) {
		log("ERROR", format, data);
	}

	// The message is formatted only when arguments come with it.
	private static void log(String level, String format, Object... data) {
		System.out.println("[FML/" + level + "] " + (data.length > 0 ? String.format(format, data) : format));
	}
}
