// Stand-in for the host (Minecraft 1.7.10 / Forge): base of the Forge events about a player.
package net.minecraftforge.event.entity.player;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.entity.player.EntityPlayer;

public class PlayerEvent extends Event {

	public final EntityPlayer entityPlayer;

	public PlayerEvent(EntityPlayer player) {
		entityPlayer = player;
	}
}
