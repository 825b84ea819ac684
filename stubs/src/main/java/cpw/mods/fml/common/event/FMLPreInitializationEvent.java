// Stand-in for the host (Minecraft 1.7.10 / Forge): the first loading stage, which gives the mod its config file.
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {

	private final File suggestedConfigurationFile;

	public FMLPreInitializationEvent(File suggestedConfigurationFile) {
		this.suggestedConfigurationFile = suggestedConfigurationFile;
	}

	/** <config folder>/<modid>.cfg */
	public File getSuggestedConfigurationFile() {
		return suggestedConfigurationFile;
	}
}
