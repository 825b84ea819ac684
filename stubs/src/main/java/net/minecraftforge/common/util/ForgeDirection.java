// Stand-in for the host (Minecraft 1.7.10 / Forge): the six block faces as directions, in side-number order, plus UNKNOWN.
package net.minecraftforge.common.util;

public enum ForgeDirection {
	DOWN(0, -1, 0),
	UP(0, 1, 0),
	NORTH(0, 0, -1),
	SOUTH(0, 0, 1),
	WEST(-1, 0, 0),
	EAST(1, 0, 0),
	UNKNOWN(0, 0, 0);

	public static final ForgeDirection[] VALID_DIRECTIONS = { DOWN, UP, NORTH, SOUTH, WEST, EAST };

	public final int offsetX;
	public final int offsetY;
	public final int offsetZ;

	private ForgeDirection(int x, int y, int z) {
		offsetX = x;
		offsetY = y;
		offsetZ = z;
	}

	/** Side number 0-5 to direction; any other number gives UNKNOWN. */
	public static ForgeDirection getOrientation(int id) {
		if (id >= 0 && id < VALID_DIRECTIONS.length) return VALID_DIRECTIONS[id];
		return UNKNOWN;
	}

	/** The direction with all offsets negated; UNKNOWN stays UNKNOWN. */
	public ForgeDirection getOpposite() {
		return fromOffsets(-offsetX, -offsetY, -offsetZ);
	}

	/**
	 * This direction turned a quarter turn about axis, counter-clockwise seen from the axis tip
	 * (the cross product axis x this): NORTH about UP gives WEST. A direction along the axis stays
	 * as it is.
	 */
	public ForgeDirection getRotation(ForgeDirection axis) {
		int x = axis.offsetY * offsetZ - axis.offsetZ * offsetY;
		int y = axis.offsetZ * offsetX - axis.offsetX * offsetZ;
		int z = axis.offsetX * offsetY - axis.offsetY * offsetX;
		if (x == 0 && y == 0 && z == 0) return this;
		return fromOffsets(x, y, z);
	}

	private static ForgeDirection fromOffsets(int x, int y, int z) {
		for (ForgeDirection dir : VALID_DIRECTIONS) {
			if (dir.offsetX == x && dir.offsetY == y && dir.offsetZ == z) return dir;
		}
		return UNKNOWN;
	}
}
