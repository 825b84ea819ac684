// Stand-in for the host (Minecraft 1.7.10 / Forge): a block that is a fluid in the world.
package net.minecraftforge.fluids;

public interface IFluidBlock {
}
