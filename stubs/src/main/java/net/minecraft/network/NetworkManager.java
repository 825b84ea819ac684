// Stand-in for the host (Minecraft 1.7.10 / Forge): a connection.
package net.minecraft.network;

public class NetworkManager
{
}
