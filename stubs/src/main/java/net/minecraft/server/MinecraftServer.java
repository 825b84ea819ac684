// Stand-in for the host (Minecraft 1.7.10 / Forge): the running server, here only its list of players.
package net.minecraft.server;

import net.minecraft.server.management.ServerConfigurationManager;

public class MinecraftServer
{
	private static final MinecraftServer server = new MinecraftServer();
	private final ServerConfigurationManager players = new ServerConfigurationManager();

	/** getServer */
	public static MinecraftServer func_71276_C() { return server; }

	/** getConfigurationManager */
	public ServerConfigurationManager func_71203_ab() { return players; }
}
