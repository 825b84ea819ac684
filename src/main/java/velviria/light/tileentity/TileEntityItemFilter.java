/*
 * Holds a single stack and moves items along a facing kept in the low three bits of the block
 * metadata. A redstone signal that turns on asks UtilItem to pull along the facing once per rising
 * edge, and each server tick offers the held stack to UtilItem to push toward the opposite
 * direction. The tick also keeps the metadata's 8 bit set while a stack is held or the block is
 * powered, then waits before it changes that bit again. Automation may insert only on the facing
 * side and only stacks that UtilItem.searchItem finds in neighbouring inventories. Contents, timer
 * and power flag are saved to NBT and sent whole to clients.
 */
package velviria.light.tileentity;

import velviria.light.UtilItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Facing;
import net.minecraftforge.common.util.ForgeDirection;

public class TileEntityItemFilter extends TileEntity implements ISidedInventory {

	/**
	 * One slot; its length is the slot count reported to callers and the bound used when reading
	 * slot indices from NBT.
	 */
	private ItemStack[] items = new ItemStack[1];
	/**
	 * Countdown after a metadata change. While it is above zero the tick decrements it instead of
	 * checking the active bit, so two changes are at least three ticks apart.
	 */
	public int timer = 0;
	/**
	 * Last redstone state seen, so blockUpdate reacts only to edges.
	 */
	private boolean powered = false;
	
	/**
	 * Pulls only on the off-to-on edge: a steady signal leaves powered true so later calls do
	 * nothing, and losing the signal only clears the flag.
	 */
	public void blockUpdate() {
		if (func_145831_w().func_72864_z(field_145851_c, field_145848_d, field_145849_e)) {
			if (!powered) {
				powered = true;
				// Masking with 7 drops the 8 bit, so an active filter still maps to its facing.
				UtilItem.pullItemStack(func_145831_w(), field_145851_c, field_145848_d, field_145849_e, ForgeDirection.getOrientation(this.func_145832_p() & 7));
				func_70296_d();
			}
		} else if (powered) {
			powered = false;
			func_70296_d();
		}
	}
	
	@Override
	public void func_145845_h() {
		// Only the server changes metadata and moves items; clients get their state from the
		// update packet.
		if (field_145850_b.field_72995_K) return;
		if (timer == 0) {
			boolean active = items[0] != null || powered;
			// Metadata bit 8 marks the filter as active; the low bits hold the facing.
			int meta = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
			// For example, meta 3 with a stack held becomes 11, and meta 11 with an empty slot and
			// no signal becomes 3.
			if ((meta >= 8) != active) {
				field_145850_b.func_72921_c(field_145851_c, field_145848_d, field_145849_e, active ? (meta | 8) : (meta & 7), 2);
				timer = 2;
				func_70296_d();
			}
		} else if (timer > 0) {
			timer--;
			func_70296_d();
		}
		// Runs on every server tick whatever the timer is, so a stack is offered onward as soon as
		// it arrives.
		pushItemStack(0);
	}
	
	private void pushItemStack(int slot) {
		// The result is compared by reference, so the slot and the dirty flag change only when
		// UtilItem returns a different object.
		ItemStack result = UtilItem.pushItemStack(func_145831_w(), field_145851_c, field_145848_d, field_145849_e, ForgeDirection.getOrientation(this.func_145832_p() & 7).getOpposite(), items[slot]);
		if (result != items[slot]) {
			items[slot] = result;
			func_70296_d();
		}
	}
	
	@Override
	public void func_145839_a(NBTTagCompound tag) {
		super.func_145839_a(tag);
		// A slot missing from the list is empty, so the old contents are dropped first.
		this.items = new ItemStack[this.items.length];
		NBTTagList list = tag.func_150295_c("Items", 10);
		for (int i = 0; i < list.func_74745_c(); i++) {
			NBTTagCompound element = list.func_150305_b(i);
			// Masking with 255 turns the signed byte into 0 to 255, so the check below only has to
			// bound it by the slot count.
			int index = element.func_74771_c("Slot") & 255;

			if (index >= 0 && index < this.items.length) {
				this.items[index] = ItemStack.func_77949_a(element);
			}
		}
		this.timer = tag.func_74771_c("timer");
		this.powered = tag.func_74767_n("rs");
	}

	@Override
	public void func_145841_b(NBTTagCompound tag) {
		super.func_145841_b(tag);
		NBTTagList list = new NBTTagList();
		for (int i = 0; i < this.items.length; ++i) {
			if (this.items[i] != null) {
				NBTTagCompound element = new NBTTagCompound();
				element.func_74774_a("Slot", (byte)i);
				this.items[i].func_77955_b(element);
				list.func_74742_a(element);
			}
		}
		tag.func_74782_a("Items", list);
		tag.func_74774_a("timer", (byte) this.timer);
		tag.func_74757_a("rs", this.powered);
	}
	
	@Override
	public Packet func_145844_m() {
		NBTTagCompound nbtTag = new NBTTagCompound();
		this.func_145841_b(nbtTag);
		// The packet carries the full save tag and onDataPacket reads it back with the same
		// method, so client and server share one format.
		return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, nbtTag);
	}
	
	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
		func_145839_a(packet.func_148857_g());
	}
	
	@Override
	public int func_70302_i_() {
		return this.items.length;
	}

	@Override
	public ItemStack func_70301_a(int slot) {
		return this.items[slot];
	}

	@Override
	public ItemStack func_70298_a(int slot, int amt) {
		ItemStack itemstack;
		if (this.items[slot] != null) {
			// Asking for at least the whole stack hands over the stack itself and empties the
			// slot. Otherwise amt is split off, so 10 items with amt 4 returns 4 and leaves 6.
			if (this.items[slot].field_77994_a <= amt) {
				itemstack = this.items[slot];
				this.items[slot] = null;
				this.func_70296_d();
				return itemstack;
			} else {
				itemstack = this.items[slot].func_77979_a(amt);
				if (this.items[slot].field_77994_a == 0) {
					this.items[slot] = null;
				}
				this.func_70296_d();
				return itemstack;
			}
		} else {
			return null;
		}
	}

	@Override
	public ItemStack func_70304_b(int slot) {
		if (this.items[slot] != null) {
			ItemStack itemstack = this.items[slot];
			this.items[slot] = null;
			return itemstack;
		} else {
			return null;
		}
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack) {
		this.items[slot] = stack;
		// Oversized stacks are clamped in place, so a 70 stack is stored as 64.
		if (stack != null && stack.field_77994_a > this.func_70297_j_()) {
			stack.field_77994_a = this.func_70297_j_();
		}
		this.func_70296_d();
	}

	@Override
	public String func_145825_b() {
		return "container.c9light.itemFilter";
	}

	@Override
	public boolean func_145818_k_() {
		return false;
	}

	@Override
	public int func_70297_j_() {
		return 64;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
		// No player can use the filter as a container.
		return false;
	}

	@Override
	public void func_70295_k_() {
	}

	@Override
	public void func_70305_f() {
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack) {
		// Inventories on all sides except the facing and its opposite are collected and passed to
		// UtilItem.searchItem, which decides whether the stack is accepted.
		ForgeDirection front = ForgeDirection.getOrientation(this.func_145832_p() & 7);
		ForgeDirection[] dirs = UtilItem.getSidesExcluding(front, front.getOpposite());
		IInventory[] invs = new IInventory[dirs.length];
		for (int j = 0; j < dirs.length; j++) {
			invs[j] = UtilItem.getInventory(func_145831_w(), field_145851_c+dirs[j].offsetX, field_145848_d+dirs[j].offsetY, field_145849_e+dirs[j].offsetZ);
		}
		return UtilItem.searchItem(stack, invs, dirs, 1, false, true, true);
	}

	@Override
	public int[] func_94128_d(int side) {
		int front = func_145832_p() & 7;
		if (side == front) {
			return new int[] {0};
		}
		// The side that Facing.field_71588_a gives for the facing also exposes slot 0, and every
		// other side exposes none.
		if (side == Facing.field_71588_a[front]) {
			return new int[] {0};
		}
		return new int[] {};
	}

	@Override
	public boolean func_102007_a(int slot, ItemStack stack, int side) {
		// The func_94041_b check runs last, so the neighbour scan happens only for slot 0 on the
		// facing side.
		return slot == 0 && side == (func_145832_p() & 7) && func_94041_b(slot, stack);
	}

	@Override
	public boolean func_102008_b(int slot, ItemStack stack, int side) {
		return slot == 0 && side == Facing.field_71588_a[func_145832_p() & 7];
	}
}
