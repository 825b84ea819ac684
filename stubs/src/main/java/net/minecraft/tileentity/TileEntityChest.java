// Stand-in for the host (Minecraft 1.7.10 / Forge): the chest's 27-slot inventory.
package net.minecraft.tileentity;

public class TileEntityChest extends TileEntityInventory
{
	public int func_70302_i_() { return 27; }
}
