// Stand-in for the host (Minecraft 1.7.10 / Forge): a mod's config file, created when saved.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class Configuration {

	private final File file;
	// No settings are read in the stand-in; the file's text is kept as it was loaded.
	private String text = "# Configuration file\n";

	public Configuration(File file) {
		this.file = file;
	}

	public void load() {
		try {
			if (file.exists()) text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** Writes the file, making its folder if needed. */
	public void save() {
		try {
			File dir = file.getAbsoluteFile().getParentFile();
			if (dir != null) dir.mkdirs();
			Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
