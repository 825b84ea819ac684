// Stand-in for the host (Minecraft 1.7.10 / Forge): the hopper's 5-slot inventory; the stand-in hopper does not move items by itself.
package net.minecraft.tileentity;

public class TileEntityHopper extends TileEntityInventory
{
	private int transferCooldown = -1;

	public int func_70302_i_() { return 5; }

	public void func_145896_c(int cooldown)
	{
		transferCooldown = cooldown;
	}
}
