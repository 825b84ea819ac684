/*
 * Carries one item stack through the tubes, along with its origin and target coordinates, the
 * remaining route as direction/count pairs, an animation counter and the direction it came from.
 * readFromNBT rebuilds a packet from exactly the keys writeToNBT stores, so the two must change
 * together. targetTE is never stored and is null after reading.
 */
package velviria.light;

import velviria.Coordinate;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

import org.apache.commons.lang3.tuple.MutablePair;

public class TubePacket {
	public Coordinate origin, target;
	public ItemStack stack;
	public LinkedList<MutablePair<ForgeDirection, Integer>> route;
	public int ani = 0;
	public ForgeDirection coming;
	/**
	 * Held weakly, so this reference does not by itself keep the tile entity from being collected.
	 */
	public WeakReference<TileEntity> targetTE;
	
	public static TubePacket readFromNBT(NBTTagCompound t) {
		TubePacket r = new TubePacket();
		r.stack = ItemStack.func_77949_a(t.func_74775_l("item"));
		r.origin = new Coordinate(t.func_74762_e("originX"), t.func_74762_e("originY"), t.func_74762_e("originZ"));
		r.target = new Coordinate(t.func_74762_e("targetX"), t.func_74762_e("targetY"), t.func_74762_e("targetZ"));
		r.route = new LinkedList<MutablePair<ForgeDirection, Integer>>();
		NBTTagList tl = t.func_150295_c("Route", 10);
		for(int i = 0; i < tl.func_74745_c(); ++i) {
			NBTTagCompound t2 = tl.func_150305_b(i);
			// Directions are restored from the ordinal byte written below, and the pairs are
			// rebuilt in their stored order.
			r.route.addLast(new MutablePair<ForgeDirection, Integer>(ForgeDirection.getOrientation(t2.func_74771_c("d")), t2.func_74762_e("l")));
		}
		r.ani = t.func_74771_c("ani");
		r.coming = ForgeDirection.getOrientation(t.func_74771_c("come"));
		return r;
	}
	
	/**
	 * Every field written here except ani is dereferenced, so stack, origin, target, route and
	 * coming must all be non-null.
	 */
	public void writeToNBT(NBTTagCompound t) {
		NBTTagCompound nt = new NBTTagCompound();
		stack.func_77955_b(nt);
		t.func_74782_a("item", nt);
		t.func_74768_a("originX", origin.x);
		t.func_74768_a("originY", origin.y);
		t.func_74768_a("originZ", origin.z);
		t.func_74768_a("targetX", target.x);
		t.func_74768_a("targetY", target.y);
		t.func_74768_a("targetZ", target.z);
		NBTTagList tl = new NBTTagList();
		for(MutablePair<ForgeDirection, Integer> p : route) {
			nt = new NBTTagCompound();
			nt.func_74774_a("d", (byte)p.left.ordinal());
			nt.func_74768_a("l", p.right);
			tl.func_74742_a(nt);
		}
		t.func_74782_a("Route", tl);
		// The byte casts keep only the low 8 bits, so ani values outside -128..127 do not come
		// back unchanged.
		t.func_74774_a("ani", (byte)ani);
		t.func_74774_a("come", (byte)coming.ordinal());
	}
}
