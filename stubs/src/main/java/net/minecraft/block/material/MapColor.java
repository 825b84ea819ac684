// Stand-in for the host (Minecraft 1.7.10 / Forge): a colour on maps.
package net.minecraft.block.material;

/**
 * Only a colour value; Minecraft's also stores an index.
 */
public class MapColor
{
	public static final MapColor field_151660_b = new MapColor(0);
	public static final MapColor field_151668_h = new MapColor(0xA7A7A7);
	public static final MapColor field_151663_o = new MapColor(0x8F7748);
	public static final MapColor field_151646_E = new MapColor(0x191919);
	public static final MapColor field_151662_n = new MapColor(0x4040FF);
	public static final MapColor field_151656_f = new MapColor(0xFF0000);

	public final int field_76291_p;

	public MapColor(int color)
	{
		field_76291_p = color;
	}
}
