// Stand-in for the host (Minecraft 1.7.10 / Forge): a living thing: health, potion effects, looking and teleporting.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity
{
	private float health = 20.0F;
	public DamageSource lastDamage;
	private final Map<Integer, PotionEffect> effects = new HashMap<Integer, PotionEffect>();

	public EntityLivingBase(World world)
	{
		super(world);
	}

	public float func_110143_aJ() { return health; }

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		if (field_70128_L || health <= 0) return false;
		lastDamage = source;
		// Every call lands in full here: Minecraft's hurt cooldown, armour and resistance are
		// skipped, and death removes the entity at once.
		health -= amount;
		if (health <= 0) func_70106_y();
		return true;
	}

	public PotionEffect func_70660_b(Potion potion) { return effects.get(potion.func_76396_c()); }

	public void func_70690_d(PotionEffect effect)
	{
		PotionEffect old = effects.get(effect.func_76456_a());
		// Minecraft merges with the old effect by amplifier and duration; here the new effect
		// replaces it only when it lasts longer.
		if (old == null || effect.func_76459_b() > old.func_76459_b()) effects.put(effect.func_76456_a(), effect);
	}

	/** Removes the effects that the item (milk, say) cures. */
	public void curePotionEffects(net.minecraft.item.ItemStack curativeItem)
	{
		for (Iterator<PotionEffect> it = effects.values().iterator(); it.hasNext();)
		{
			if (it.next().isCurativeItem(curativeItem)) it.remove();
		}
	}

	public float func_70047_e() { return field_70131_O * 0.85F; }

	public void func_70634_a(double x, double y, double z)
	{
		func_70107_b(x, y, z);
	}

	/** The block the entity looks at within the distance, or null. */
	public MovingObjectPosition func_70614_a(double distance, float partialTicks)
	{
		Vec3 eyes = Vec3.func_72443_a(field_70165_t, field_70163_u + func_70047_e(), field_70161_v);
		float yaw = field_70177_z * (float)Math.PI / 180.0F, pitch = field_70125_A * (float)Math.PI / 180.0F;
		Vec3 look = Vec3.func_72443_a(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
		for (double d = 0; d <= distance; d += 0.05D)
		{
			Vec3 p = eyes.func_72441_c(look.field_72450_a * d, look.field_72448_b * d, look.field_72449_c * d);
			int x = MathHelper.func_76128_c(p.field_72450_a), y = MathHelper.func_76128_c(p.field_72448_b), z = MathHelper.func_76128_c(p.field_72449_c);
			if (!field_70170_p.func_147437_c(x, y, z))
			{
				MovingObjectPosition hit = field_70170_p.func_147439_a(x, y, z).func_149731_a(field_70170_p, x, y, z, eyes, eyes.func_72441_c(look.field_72450_a * distance, look.field_72448_b * distance, look.field_72449_c * distance));
				if (hit != null) return hit;
			}
		}
		return null;
	}

	/** Counts potion effects down and drops the ones that ran out. */
	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		for (Iterator<PotionEffect> it = effects.values().iterator(); it.hasNext();)
		{
			if (!it.next().func_76455_a()) it.remove();
		}
	}
}
