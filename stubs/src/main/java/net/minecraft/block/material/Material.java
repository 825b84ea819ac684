// Stand-in for the host (Minecraft 1.7.10 / Forge): what a block is made of.
package net.minecraft.block.material;

/**
 * Keeps few of Minecraft's flags: stone and iron cannot be marked as needing a tool, wood as
 * flammable, and mobility has no getter.
 */
public class Material
{
	public static final Material field_151579_a = new Material(MapColor.field_151660_b).notSolid().replaceable();
	public static final Material field_151576_e = new Material(MapColor.field_151668_h);
	public static final Material field_151573_f = new Material(MapColor.field_151668_h);
	public static final Material field_151586_h = new Material(MapColor.field_151662_n).liquid();
	public static final Material field_151587_i = new Material(MapColor.field_151656_f).liquid();
	public static final Material field_151575_d = new Material(MapColor.field_151663_o);
	public static final Material field_151592_s = new Material(MapColor.field_151660_b).translucent();
	public static final Material field_151591_t = new Material(MapColor.field_151660_b);

	private final MapColor color;
	private boolean liquid;
	private boolean solid = true;
	private boolean replaceable;
	private boolean translucent;
	private int mobility;

	public Material(MapColor color)
	{
		this.color = color;
	}

	private Material liquid() { liquid = true; solid = false; replaceable = true; return this; }
	private Material notSolid() { solid = false; return this; }
	private Material replaceable() { replaceable = true; return this; }
	private Material translucent() { translucent = true; return this; }

	public boolean func_76224_d() { return liquid; }
	public boolean func_76222_j() { return replaceable; }
	public boolean func_76218_k() { return !translucent && solid; }

	/** Pistons cannot push blocks of this material. */
	public Material func_76225_o()
	{
		mobility = 2;
		return this;
	}
}
