/*
 * Lets an object receive DisplayItem animations and broadcast new ones from offset, target and
 * item.
 */
package velviria.light.network;

import net.minecraft.item.ItemStack;
import net.minecraft.util.Vec3;

public interface IAnimateFlowItem
{
	public void addDisplayItem(DisplayItem di);

	public void broadcastDisplayItem(Vec3 offset, Vec3 target, ItemStack stack);
}
