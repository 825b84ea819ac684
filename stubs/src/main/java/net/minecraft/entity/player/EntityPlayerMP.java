// Stand-in for the host (Minecraft 1.7.10 / Forge): a player on the server.
package net.minecraft.entity.player;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer
{
	public EntityPlayerMP(World world, String name)
	{
		super(world, name);
		MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.add(this);
	}
}
