// Stand-in for the host (Minecraft 1.7.10 / Forge): a bucket: right-clicked at a block it lets Forge's FillBucketEvent decide what it becomes.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import cpw.mods.fml.common.eventhandler.Event;

public class ItemBucket extends Item
{
	private final Block contents;

	public ItemBucket(Block contents)
	{
		this.contents = contents;
		field_77777_bU = 1;
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		MovingObjectPosition target = player.func_70614_a(5.0D, 1.0F);
		if (target == null) return stack;
		FillBucketEvent event = new FillBucketEvent(player, stack, world, target);
		if (MinecraftForge.EVENT_BUS.post(event)) return stack;
		if (event.getResult() == Event.Result.ALLOW)
		{
			if (--stack.field_77994_a <= 0) return event.result;
			player.field_71071_by.func_70441_a(event.result);
			return stack;
		}
		// Unless a handler allows it, nothing happens here, whereas Minecraft fills, empties or
		// places the bucket itself.
		return stack;
	}
}
