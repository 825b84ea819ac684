// Stand-in for the host (Minecraft 1.7.10 / Forge): posted on the Forge bus when a player uses a bucket on a block; ALLOW with a result replaces the held bucket.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class FillBucketEvent extends PlayerEvent {

	public final ItemStack current;
	public final World world;
	public final MovingObjectPosition target;
	public ItemStack result;

	public FillBucketEvent(EntityPlayer player, ItemStack current, World world, MovingObjectPosition target) {
		super(player);
		this.current = current;
		this.world = world;
		this.target = target;
	}
}
