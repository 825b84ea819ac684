// Stand-in for the host (Minecraft 1.7.10 / Forge): a kind of damage.
package net.minecraft.util;

public class DamageSource
{
	public static DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h();
	public static DamageSource generic = new DamageSource("generic");

	public final String field_76373_n;
	private boolean bypassesArmor;

	public DamageSource(String type)
	{
		field_76373_n = type;
	}

	public DamageSource func_76348_h()
	{
		bypassesArmor = true;
		return this;
	}
}
