/*
 * Holds a path to an inventory as a run-length list of direction/step-count pairs, with the total
 * number of steps kept in distance. insertSuffix appends at the end and takePrefix consumes one
 * step from the front, and both keep distance equal to the sum of the counts. followFrom walks the
 * whole route from a coordinate, and reverseTowards builds a second destination over the same
 * pairs in reverse order.
 */
package velviria.light;

import velviria.Coordinate;

import java.util.Iterator;
import java.util.LinkedList;

import net.minecraft.inventory.IInventory;
import net.minecraftforge.common.util.ForgeDirection;

import org.apache.commons.lang3.tuple.MutablePair;

public class TubeDestination {
	public IInventory inv;
	public int distance = 0;
	public LinkedList<MutablePair<ForgeDirection, Integer>> route = new LinkedList<MutablePair<ForgeDirection, Integer>>();
	
	/**
	 * Leaves route empty and distance at 0 so that reverseTowards can fill both directly.
	 */
	private TubeDestination(IInventory i) {
		inv = i;
	}
	
	/**
	 * Each pair is appended with its step count, so neighbouring equal directions merge.
	 */
	public TubeDestination(LinkedList<MutablePair<ForgeDirection, Integer>> r, IInventory i) {
		inv = i;
		for (MutablePair<ForgeDirection, Integer> p : r) {
			insertSuffix(p.left, p.right);
		}
	}
	
	public ForgeDirection takePrefix() {
		MutablePair<ForgeDirection, Integer> p = route.getFirst();
		// A count of 1 means this step finishes the pair, so the pair is removed. For example,
		// (NORTH,3) becomes (NORTH,2) and the call returns NORTH. An empty route makes getFirst
		// throw.
		if (p.right <= 1) {
			route.removeFirst();
		} else {
			p.right = p.right - 1;
		}
		distance--;
		return p.left;
	}
	
	public void insertSuffix(ForgeDirection d, int l) {
		// A matching last direction extends that pair. For example, a route ending in (UP,2)
		// followed by insertSuffix(UP,3) ends in (UP,5), and distance rises by 3.
		if (!route.isEmpty() && route.getLast().left == d) {
			route.getLast().right = route.getLast().right.intValue() + l;
		} else {
			route.addLast(new MutablePair<ForgeDirection, Integer>(d, l));
		}
		distance += l;
	}
	
	public ForgeDirection getLastDirection() {
		return route.getLast().left;
	}
	
	public TubeDestination reverseTowards(IInventory i) {
		TubeDestination r = new TubeDestination(i);
		Iterator<MutablePair<ForgeDirection, Integer>> iter = route.descendingIterator();
		while (iter.hasNext()) {
			MutablePair<ForgeDirection, Integer> p = iter.next();
			// The pair objects are shared, not copied, and their directions are kept as they are,
			// so takePrefix on either destination changes counts the other one sees.
			r.route.addLast(p);
		}
		r.distance = distance;
		return r;
	}
	
	public Coordinate followFrom(Coordinate c) {
		for (MutablePair<ForgeDirection, Integer> p : route) {
			// Mutates the given coordinate and returns it. For example, (EAST,2) then (UP,1) from
			// (0,0,0) yields (2,1,0).
			c.x += p.left.offsetX * p.right.intValue();
			c.y += p.left.offsetY * p.right.intValue();
			c.z += p.left.offsetZ * p.right.intValue();
		}
		return c;
	}
}
