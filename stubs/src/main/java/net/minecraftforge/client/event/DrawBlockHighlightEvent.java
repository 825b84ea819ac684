// Stand-in for the host (Minecraft 1.7.10 / Forge): posted on the Forge bus before the outline of the block under the cursor is drawn; cancel it to skip the default outline.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MovingObjectPosition;

public class DrawBlockHighlightEvent extends Event
{
	public final EntityPlayer player;
	public final MovingObjectPosition target;
	public final int subID;
	public final float partialTicks;

	public DrawBlockHighlightEvent(EntityPlayer player, MovingObjectPosition target, int subID, float partialTicks)
	{
		this.player = player;
		this.target = target;
		this.subID = subID;
		this.partialTicks = partialTicks;
	}
}
