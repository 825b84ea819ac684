package velviria.light.tileentity;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidTank;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds one fluid container in slot 0. The tank always shows the fluid of the held container
 * (empty for an empty container or none), which the renderer draws and the block's light follows.
 */
public class TileEntityBucketHolder extends TileEntity implements IInventory {

	private ItemStack item;
	public FluidTank tank = new FluidTank(FluidContainerRegistry.BUCKET_VOLUME);

	@Override
	public boolean canUpdate() {
		return false;
	}

	/**
	 * The block and HandlerBucket ask this before moving a container in or out. Nothing locks the
	 * holder, so it always allows it.
	 */
	public boolean allowItemTransfer() {
		return true;
	}

	/**
	 * The part of the texture name for the held container: its mod's id with a capital first
	 * letter, "Minecraft" for the vanilla buckets. Only called while a container is held.
	 */
	public String getBucketType() {
		return StringUtils.capitalize(GameRegistry.findUniqueIdentifierFor(item.func_77973_b()).modId);
	}

	private void setItem(ItemStack stack) {
		item = stack;
		tank.setFluid(stack == null ? null : FluidContainerRegistry.getFluidForFilledItem(stack));
		// The block's light follows the tank, so the world relights it (not while loading, before
		// the world is set).
		if (field_145850_b != null) field_145850_b.func_147451_t(field_145851_c, field_145848_d, field_145849_e);
	}

	@Override
	public void func_145839_a(NBTTagCompound tag) {
		super.func_145839_a(tag);
		// The tank is not saved: it is read again from the container.
		setItem(tag.func_74764_b("Item") ? ItemStack.func_77949_a(tag.func_74775_l("Item")) : null);
	}

	@Override
	public void func_145841_b(NBTTagCompound tag) {
		super.func_145841_b(tag);
		if (item != null) {
			NBTTagCompound element = new NBTTagCompound();
			item.func_77955_b(element);
			tag.func_74782_a("Item", element);
		}
	}

	@Override
	public Packet func_145844_m() {
		NBTTagCompound nbtTag = new NBTTagCompound();
		func_145841_b(nbtTag);
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, nbtTag);
	}

	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
		func_145839_a(packet.func_148857_g());
	}

	@Override
	public int func_70302_i_() {
		return 1;
	}

	@Override
	public ItemStack func_70301_a(int slot) {
		return item;
	}

	@Override
	public ItemStack func_70298_a(int slot, int amt) {
		// The slot holds at most one, so any amount takes it all.
		ItemStack itemstack = item;
		func_70299_a(slot, null);
		return itemstack;
	}

	@Override
	public ItemStack func_70304_b(int slot) {
		ItemStack itemstack = item;
		setItem(null);
		return itemstack;
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack) {
		// Holds one: a larger stack passed in is cut to one in place (BlockBucketHolder passes a
		// copy and takes the one from the hand itself).
		if (stack != null && stack.field_77994_a > func_70297_j_()) {
			stack.field_77994_a = func_70297_j_();
		}
		setItem(stack);
		func_70296_d();
		// Sends the description packet, so clients draw the new container and fluid.
		field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
	}

	@Override
	public String func_145825_b() {
		return "container.c9light.bucketHolder";
	}

	@Override
	public boolean func_145818_k_() {
		return false;
	}

	@Override
	public int func_70297_j_() {
		return 1;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
		// No GUI opens on it: players use it by clicking the block.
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
		return stack != null && FluidContainerRegistry.isContainer(stack);
	}
}
