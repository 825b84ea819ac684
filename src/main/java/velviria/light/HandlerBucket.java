/*
 * Lets buckets fill from or empty into bucket-holder blocks. When a fill-bucket event targets one
 * whose tile entity permits transfer, the holder's interaction computes the resulting stack, and
 * the event is allowed with that stack.
 */
package velviria.light;

import velviria.light.block.BlockBucketHolder;
import velviria.light.tileentity.TileEntityBucketHolder;

import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.FillBucketEvent;

public class HandlerBucket {

	/** Used to allow using buckets on bucket-holders. */
	@SubscribeEvent
	public void onFillBucketEvent(FillBucketEvent event){
		Block block = event.world.func_147439_a(event.target.field_72311_b, event.target.field_72312_c, event.target.field_72309_d);
		if (block == C9Light.bucketHolder){
			BlockBucketHolder holder = (BlockBucketHolder)block;
			TileEntityBucketHolder te = (TileEntityBucketHolder)event.world.func_147438_o(event.target.field_72311_b, event.target.field_72312_c, event.target.field_72309_d);
			if (te.allowItemTransfer()){
				ItemStack result = holder.onInteract(event.world, te, event.current);
				// This is a reference comparison: getting back the same stack instance means
				// nothing happened, so the event is left alone for normal bucket handling.
				if (result != event.current){
					event.result = result;
					event.setResult(Event.Result.ALLOW);
				}
			}
		}
	}
	
}
