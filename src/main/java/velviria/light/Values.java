/*
 * Holds fixed tuning numbers for lasers, direction sets and flow pipe transfer amounts; all of
 * them are final except the animation radius.
 */
package velviria.light;

import net.minecraft.util.MathHelper;
import net.minecraftforge.common.util.ForgeDirection;

public class Values {
	
	/*Interactions*/
	public static final float laserHeightCompensate = 10.0F;
	public static final float laserBlindRadius = 0.3F;
	public static final float laserPenetrate = 0.001F;
	/**
	 * Sixty blocks plus the penetration margin, giving 60.001.
	 */
	public static final float laserMaxLength = 60.0F+laserPenetrate;
	public static final float laserSmokeFactor = 45F;
	public static final int laserIgniteFactor = 20;
	/*Rendering*/
	public static final float laserRadius = 0.10F;
	public static final int laserOpacity = 31;
	/*Advanced Interactions*/
	public static final float laserInitialStrength = 0.2F;
	/**
	 * Against the 0.2 initial strength, this is one part in 200.
	 */
	public static final float laserDecreasePerBlock = 0.001F;
	/*Directions*/
	public static final ForgeDirection[] horizontal = new ForgeDirection[]{ForgeDirection.NORTH,ForgeDirection.EAST,ForgeDirection.SOUTH,ForgeDirection.WEST};
	/**
	 * Three positive-axis directions followed by UNKNOWN, four entries in all.
	 */
	public static final ForgeDirection[] axis = new ForgeDirection[]{ForgeDirection.SOUTH,ForgeDirection.EAST,ForgeDirection.UP,ForgeDirection.UNKNOWN};
	/*Math*/
	public static final float RecipRoot2=1F/MathHelper.func_76129_c(2.0F);
	/*Flow Pipe*/
	public static final int[] flowItemAmounts = new int[]{8,16,32,64};
	/**
	 * As with the item amounts, each tier doubles the previous one, from 125 up to 1000.
	 */
	public static final int[] flowFluidAmounts = new int[]{125,250,500,1000};
	/*Blinkenlights*/
	public static double flowAnimateRadius = 24D;
}
