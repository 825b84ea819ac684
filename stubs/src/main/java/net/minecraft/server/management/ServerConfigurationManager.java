// Stand-in for the host (Minecraft 1.7.10 / Forge): the server's players; each server player is listed when made.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

public class ServerConfigurationManager
{
	/** playerEntityList */
	public final List field_72404_b = new ArrayList();
}
