package velviria.light.tileentity;

import velviria.light.UtilItem;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.util.AxisAlignedBB;

/**
 * The ender screen's inventory, the same 21 slots as a crate. Item entities pass through a screen,
 * and every one inside this block's cell is taken in as far as there is room; what does not fit
 * stays on the entity. The contents are sent to clients, whose renderer draws them.
 */
public class TileEntitySuction extends TileEntityCrate {

	@Override
	public boolean canUpdate() {
		return true;
	}

	@Override
	public void func_145845_h() {
		if (field_145850_b.field_72995_K) return;
		boolean taken = false;
		AxisAlignedBB cell = AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d, field_145849_e, field_145851_c + 1, field_145848_d + 1, field_145849_e + 1);
		for (Object o : field_145850_b.func_72872_a(EntityItem.class, cell)) {
			EntityItem item = (EntityItem)o;
			int count = item.func_92059_d().field_77994_a;
			// The entity's own stack may end up in a slot, so the entity is killed rather than
			// left holding it.
			ItemStack rest = UtilItem.tryInsertItem(-1, item.func_92059_d(), this);
			if (rest == null) {
				item.func_70106_y();
			} else {
				item.func_92058_a(rest);
			}
			taken |= rest == null || rest.field_77994_a != count;
		}
		if (taken) func_70296_d();
	}

	/**
	 * Any change of the contents, taken in here or pulled out through the inventory, is sent to
	 * clients.
	 */
	@Override
	public void func_70296_d() {
		super.func_70296_d();
		if (field_145850_b != null && !field_145850_b.field_72995_K) field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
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
