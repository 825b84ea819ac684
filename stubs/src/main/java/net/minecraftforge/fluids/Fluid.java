// Stand-in for the host (Minecraft 1.7.10 / Forge): a kind of fluid and its physical properties.
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.item.EnumRarity;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class Fluid {

	protected final String fluidName;
	protected String unlocalizedName;
	protected int luminosity = 0;
	protected int density = 1000;
	protected int temperature = 300;
	protected int viscosity = 1000;
	protected Block block = null;
	protected IIcon stillIcon;

	public Fluid(String fluidName) {
		this.fluidName = fluidName;
		this.unlocalizedName = fluidName;
	}

	public String getName() {
		return fluidName;
	}

	public final int getID() {
		return FluidRegistry.getFluidID(fluidName);
	}

	public Block getBlock() {
		return block;
	}

	public Fluid setLuminosity(int luminosity) {
		this.luminosity = luminosity;
		return this;
	}

	public Fluid setDensity(int density) {
		this.density = density;
		return this;
	}

	public Fluid setTemperature(int temperature) {
		this.temperature = temperature;
		return this;
	}

	public Fluid setViscosity(int viscosity) {
		this.viscosity = viscosity;
		return this;
	}

	public int getLuminosity() {
		return luminosity;
	}

	public int getDensity() {
		return density;
	}

	/** In kelvin. */
	public int getTemperature() {
		return temperature;
	}

	public int getViscosity() {
		return viscosity;
	}

	public int getLuminosity(FluidStack stack) {
		return getLuminosity();
	}

	public int getDensity(World world, int x, int y, int z) {
		return getDensity();
	}

	public int getTemperature(World world, int x, int y, int z) {
		return getTemperature();
	}

	public int getViscosity(World world, int x, int y, int z) {
		return getViscosity();
	}

	public String getUnlocalizedName() {
		return "fluid." + unlocalizedName;
	}

	public String getLocalizedName(FluidStack stack) {
		return StatCollector.func_74838_a(getUnlocalizedName());
	}

	public EnumRarity getRarity(FluidStack stack) {
		return EnumRarity.common;
	}

	public IIcon getStillIcon() {
		return stillIcon;
	}

	public IIcon getIcon(FluidStack stack) {
		return getStillIcon();
	}

	public int getColor(FluidStack stack) {
		return 0xFFFFFF;
	}

	/** Fluids are drawn from the block sheet, number 0. */
	public int getSpriteNumber() {
		return 0;
	}
}
