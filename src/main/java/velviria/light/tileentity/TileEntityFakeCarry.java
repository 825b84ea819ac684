package velviria.light.tileentity;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

/**
 * Holds the stack a fake carry shows; BlockFakeCarry swaps it with the held one. The stack is
 * saved and sent to clients, whose renderer draws it above the block.
 */
public class TileEntityFakeCarry extends TileEntity {

	public ItemStack[] slots = new ItemStack[1];

	@Override
	public boolean canUpdate() {
		return false;
	}

	@Override
	public void func_145839_a(NBTTagCompound tag) {
		super.func_145839_a(tag);
		// A tag without "Item" (an empty fake carry) clears the slot.
		slots[0] = tag.func_74764_b("Item") ? ItemStack.func_77949_a(tag.func_74775_l("Item")) : null;
	}

	@Override
	public void func_145841_b(NBTTagCompound tag) {
		super.func_145841_b(tag);
		if (slots[0] != null) {
			tag.func_74782_a("Item", slots[0].func_77955_b(new NBTTagCompound()));
		}
	}

	@Override
	public Packet func_145844_m() {
		NBTTagCompound tag = new NBTTagCompound();
		this.func_145841_b(tag);
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, tag);
	}

	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
		func_145839_a(packet.func_148857_g());
	}
}
