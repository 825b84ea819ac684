package velviria.light;

import velviria.light.block.BlockFlowBase;

import net.minecraft.block.Block;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * The sight line between two flow nodes: walks the cells the line from start to end crosses, in
 * order, and gives the first hit on a block in them. Flow blocks never stop the line.
 */
public class RayTracerFlow {

	/**
	 * Returns null when the line is clear. The three flags are those of World's own trace (stop on
	 * liquids, skip blocks without a collision box, give the last block passed on a miss); the flow
	 * nodes pass false for all of them, which is what this trace does: air, liquids and flow blocks
	 * are passed, every other block is hit where its bounds meet the line.
	 */
	public static MovingObjectPosition rayTrace(World world, Vec3 start, Vec3 end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock){
		int x = MathHelper.func_76128_c(start.field_72450_a);
		int y = MathHelper.func_76128_c(start.field_72448_b);
		int z = MathHelper.func_76128_c(start.field_72449_c);
		double dx = end.field_72450_a - start.field_72450_a;
		double dy = end.field_72448_b - start.field_72448_b;
		double dz = end.field_72449_c - start.field_72449_c;
		// Fraction of the line at which it crosses into the next cell on each axis, and the
		// fraction one whole cell takes. An axis the line does not move along is never crossed.
		double nextX = dx > 0 ? (x + 1 - start.field_72450_a) / dx : dx < 0 ? (x - start.field_72450_a) / dx : Double.MAX_VALUE;
		double nextY = dy > 0 ? (y + 1 - start.field_72448_b) / dy : dy < 0 ? (y - start.field_72448_b) / dy : Double.MAX_VALUE;
		double nextZ = dz > 0 ? (z + 1 - start.field_72449_c) / dz : dz < 0 ? (z - start.field_72449_c) / dz : Double.MAX_VALUE;
		double cellX = dx != 0 ? Math.abs(1 / dx) : 0;
		double cellY = dy != 0 ? Math.abs(1 / dy) : 0;
		double cellZ = dz != 0 ? Math.abs(1 / dz) : 0;
		while(true){
			Block block = world.func_147439_a(x, y, z);
			if(!(block instanceof BlockFlowBase) && !world.func_147437_c(x, y, z) && !block.func_149688_o().func_76224_d()){
				MovingObjectPosition hit = block.func_149731_a(world, x, y, z, start, end);
				if(hit != null) return hit;
			}
			// The cell holding the end is the last one once every next crossing lies past it.
			if(nextX > 1 && nextY > 1 && nextZ > 1) return null;
			if(nextX <= nextY && nextX <= nextZ){
				x += dx > 0 ? 1 : -1;
				nextX += cellX;
			}else if(nextY <= nextZ){
				y += dy > 0 ? 1 : -1;
				nextY += cellY;
			}else{
				z += dz > 0 ? 1 : -1;
				nextZ += cellZ;
			}
		}
	}
}
