// Stand-in for the host (Minecraft 1.7.10 / Forge): the piston block; only its facing rule is used.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class BlockPistonBase extends Block
{
	public BlockPistonBase()
	{
		super(Material.field_151576_e);
	}

	/** The side a placed block faces: up or down when the placer looks steeply, else towards the placer. */
	public static int func_150071_a(World world, int x, int y, int z, EntityLivingBase placer)
	{
		if (MathHelper.func_76128_c(placer.field_70165_t) - x < 2 && MathHelper.func_76128_c(placer.field_70161_v) - z < 2
			&& x - MathHelper.func_76128_c(placer.field_70165_t) < 2 && z - MathHelper.func_76128_c(placer.field_70161_v) < 2)
		{
			double eyes = placer.field_70163_u + placer.func_70047_e();
			if (eyes - y > 2.0D) return 1;
			if (y - eyes > 0.0D) return 0;
		}
		int facing = MathHelper.func_76128_c(placer.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
		return facing == 0 ? 2 : facing == 1 ? 5 : facing == 2 ? 3 : 4;
	}
}
