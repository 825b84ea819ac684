// Stand-in for the host (Minecraft 1.7.10 / Forge): a kind of potion effect.
package net.minecraft.potion;

public class Potion
{
	public static final Potion[] field_76425_a = new Potion[32];
	public static final Potion field_76439_r = new Potion(16);

	public final int field_76415_H;

	protected Potion(int id)
	{
		field_76415_H = id;
		field_76425_a[id] = this;
	}

	public int func_76396_c() { return field_76415_H; }
}
