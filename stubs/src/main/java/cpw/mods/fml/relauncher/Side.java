// Stand-in for the host (Minecraft 1.7.10 / Forge): the two sides of the game.
package cpw.mods.fml.relauncher;

public enum Side {
	CLIENT,
	SERVER
}
