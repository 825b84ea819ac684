package velviria;

import io.netty.buffer.ByteBuf;

/**
 * A block position. Equal positions are equal coordinates, so sets and lists of visited positions
 * compare by value.
 */
public class Coordinate
{
	public int x, y, z;

	public Coordinate(int x, int y, int z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void pack(ByteBuf buf)
	{
		buf.writeInt(x);
		buf.writeInt(y);
		buf.writeInt(z);
	}

	public static Coordinate unpack(ByteBuf buf)
	{
		return new Coordinate(buf.readInt(), buf.readInt(), buf.readInt());
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof Coordinate)) return false;
		Coordinate c = (Coordinate)o;
		return c.x == x && c.y == y && c.z == z;
	}

	@Override
	public int hashCode()
	{
		return (x * 31 + y) * 31 + z;
	}
}
