package velviria.light.tileentity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

/**
 * The reinforced screen's expulsion. Players and mobs collide with a screen but can still be
 * caught inside one (placed where they stand, say); each tick this lifts every one inside the cell
 * to stand on top of the screen. Item entities and XP orbs pass through as on any screen.
 */
public class TileEntityExpulsion extends TileEntity {

	@Override
	public void func_145845_h() {
		if (field_145850_b.field_72995_K) return;
		AxisAlignedBB cell = AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d, field_145849_e, field_145851_c + 1, field_145848_d + 1, field_145849_e + 1);
		for (Object o : field_145850_b.func_72872_a(EntityLivingBase.class, cell)) {
			EntityLivingBase entity = (EntityLivingBase)o;
			// The bottom of the box goes to the top face; posY sits yOffset above the bottom.
			entity.func_70634_a(entity.field_70165_t, field_145848_d + 1 + entity.field_70129_M, entity.field_70161_v);
		}
	}
}
