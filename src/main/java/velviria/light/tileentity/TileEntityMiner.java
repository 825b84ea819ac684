/*
 * Chunk-column quarry that mines downward from just below itself to layer 0, one block position
 * per step, paying from an internal energy buffer. The update method repeatedly calls
 * doNextAction, a state machine that moves through powering up, harvesting, collecting nearby
 * dropped items, placing flow restraints, pushing out collected items and fluids, and moving to
 * the next position. The loop stops when an action makes no progress, usually for lack of energy,
 * or when state reaches -1. Harvested items and fluids queue in items and fluids until
 * pushResources hands them to neighbours. Harvest costs are scaled by the crafted tool's
 * enchantments, and all progress persists in NBT.
 */
package velviria.light.tileentity;

import velviria.Coordinate;
import velviria.FakePlayer;
import velviria.FakePlayers;
import velviria.light.C9Light;
import velviria.light.UtilItem;
import velviria.light.block.BlockFlowRestraint;

import cofh.api.energy.EnergyStorage;
import cofh.api.energy.IEnergyHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.command.IEntitySelector;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

public class TileEntityMiner extends TileEntity implements IEnergyHandler {
	/**
	 * Outputs are offered to neighbours in this order. DOWN is never used, matching the energy
	 * side rules.
	 */
	private static final ForgeDirection[] pushDirections = {ForgeDirection.UP, ForgeDirection.NORTH, ForgeDirection.EAST, ForgeDirection.SOUTH, ForgeDirection.WEST};
	private EnergyStorage energy = new EnergyStorage(100000);
	/**
	 * currentX and currentZ are 0..15 offsets within the chunk containing the miner; currentY is
	 * an absolute layer.
	 */
	private int currentX = 0, currentY = 0, currentZ = 0;
	/**
	 * State 0 waits for startup energy, 1 harvests, 2 collects items, 3 restrains fluids, 4 pushes
	 * resources and 5 moves. -1 means finished and halts all updates.
	 */
	public int state = 0;
	public ItemStack craftedTool; // tool used to harvest; its efficiency lowers the power cost
	/**
	 * A negative value means not yet computed. getPowerMultiplier fills it lazily, and it is not
	 * saved to NBT.
	 */
	private float powerMultiplier = -1;
	public List<ItemStack> items = new ArrayList<ItemStack>();
	public List<FluidStack> fluids = new ArrayList<FluidStack>();
	
	private static final double suctionRange = 1.3; // range entities get sucked in from
	
	private static final int fluidRestrainCost = 30;
	private static final int fluidClearCost = 40;
	private static final int blockSkipCost = 40;
	private static final int fluidHarvestCostFactor = 250; // mbucket / (10^6 * (kg/m^3) * (kg/m/s))
	private static final int blockHarvestCostFactor = 200; // hardness * factor
	private static final int moveCost = 20;
	private static final int suckCostPerItem = 10;
	private static final int pushCostPerItem = 20;
	private static final int pushCostPerMilliBucket = 1;
	private static final int initializeCost = 10000;
	
	/**
	 * Requires craftedTool to be set. Multiplies by 0.7 once per level of each enchantment with id
	 * 32. Level 3 gives 0.343, which cuts a 300-unit harvest to ceil(102.9) = 103.
	 */
	private float getPowerMultiplier() {
		if (powerMultiplier < 0) {
			powerMultiplier = 1;
			NBTTagList tagList = craftedTool.func_77986_q();
			if (tagList != null) {
				for (int i = 0; i < tagList.func_74745_c(); i++) {
					NBTTagCompound tagCompound = tagList.func_150305_b(i);
					if (tagCompound.func_74762_e("id") == 32) { // efficiency
						int level = tagCompound.func_74762_e("lvl");
						for (; level > 0; level--) {
							powerMultiplier *= .7;
						}
					}
				}
			}
		}
		return powerMultiplier;
	}
	
	@Override
	public void func_145845_h() {
		if (func_145831_w().field_72995_K) return;
		boolean changed = false;
		// Several actions can run in one tick; the loop ends when an action reports no progress or
		// the miner finishes.
		while (state >= 0 && doNextAction()) {
			changed = true;
		}
		if (changed) {
			func_70296_d();
		}
	}
	
	private boolean doNextAction() {
		World w = func_145831_w();
		// Clearing the low four bits snaps to the chunk's corner. A miner at x = 37 scans x =
		// 32..47; one at x = -5 scans -16..-1.
		int x = (field_145851_c & ~0xF) + currentX;
		int z = (field_145849_e & ~0xF) + currentZ;
		switch (state) {
			case 0: // needs to be powered up before starting first cycle
				if (energy.getEnergyStored() >= initializeCost) {
					// Mining starts one layer below the miner itself.
					currentY = field_145848_d - 1;
					state = 1;
					energy.extractEnergy(initializeCost, false);
					return true;
				}
				break;
			case 1: // looking for blocks to harvest
				// Air and the miner's own flow restraint blocks are passed over without cost.
				if (!w.func_147437_c(x, currentY, z) && w.func_147439_a(x, currentY, z) != C9Light.flowRestraint) { // not air
					float hardness = w.func_147439_a(x, currentY, z).func_149712_f(w, x, currentY, z);
					// Negative hardness marks an unbreakable block, which is skipped for free.
					if (hardness < 0) {
						state = 2;
						return true;
					} else {
						// If the harvest cannot be afforded, the state stays at 1 and the same
						// block is retried later.
						if (tryHarvestBlock(x, currentY, z, hardness)) {
							state = 2;
							return true;
						}
					}
				} else {
					state = 2;
					return true;
				}
				break;
			case 2: // looking for items to suck in
					BooleanHolder proceed = new BooleanHolder();
					// proceed is true only when every item in range was affordable. A partial
					// pickup keeps state 2, so the rest is tried again.
					if (pickUpItems(x, currentY, z, proceed) || proceed.value) {
						if (proceed.value) state = 3;
						return true;
					}
				break;
			case 3: // looking to restrain fluids; note that they gather at start
				if (energy.getEnergyStored() >= fluidRestrainCost) {
					// Energy is charged only when a restraint block was actually placed, but the
					// state advances either way.
					if (restrainFluid(w, x, currentY, z)) {
						energy.extractEnergy(fluidRestrainCost, false);
					}
					state = 4;
					return true;
				}
				break;
			case 4: // pushing resources
				boolean moved = pushResources();
				// While resources remain, returning moved lets the loop keep pushing as long as
				// something goes out. If nothing moved, the miner waits here.
				if (items.isEmpty() && fluids.isEmpty()) {
					state = 5;
					return true;
				}
				return moved;
			case 5: // moving
				if (energy.getEnergyStored() >= moveCost) {
					state = 1;
					// Advances Z first, then X, then drops a layer: 16 by 16 positions per layer,
					// down to and including y = 0.
					currentZ++;
					if (currentZ >= 16) {
						currentZ = 0;
						currentX++;
						if (currentX >= 16) {
							currentX = 0;
							currentY--;
							if (currentY < 0) {
								state = -1; // reached bottom and is done
							}
						}
					}
					energy.extractEnergy(moveCost, false);
					return true;
				}
				break;
		}
		return false;
	}
	
	/**
	 * Items are pushed before fluids. A stack is tried only if its whole cost is affordable, and
	 * the first unaffordable stack stops item pushing while fluids are still tried. Payment covers
	 * only the units delivered: if 40 of 64 items are accepted, the cost is 20 * 40 = 800 and a
	 * stack of 24 stays.
	 */
	private boolean pushResources() {
		boolean moved = false;
		if (!items.isEmpty()) {
			for (int i = 0; i < items.size(); i++) {
				// The copy keeps the stored stack unchanged for the comparison and cost difference
				// below.
				ItemStack item = items.get(i).func_77946_l();
				if (energy.getEnergyStored() >= (pushCostPerItem * item.field_77994_a)) {
					for (ForgeDirection d : pushDirections) {
						if (item == null) break;
						item = UtilItem.pushItemStack(func_145831_w(), field_145851_c, field_145848_d, field_145849_e, d, item);
					}
					if (item == null || item.field_77994_a == 0) {
						energy.extractEnergy(pushCostPerItem * items.get(i).field_77994_a, false);
						// i-- compensates for the removal, so the next entry is not skipped.
						items.remove(i);
						i--;
						moved = true;
					} else if (!ItemStack.func_77989_b(items.get(i), item)) {
						energy.extractEnergy(pushCostPerItem * (items.get(i).field_77994_a - item.field_77994_a), false);
						items.set(i, item);
						moved = true;
					}
				} else break;
			}
		}
		if (!fluids.isEmpty()) {
			for (int i = 0; i < fluids.size(); i++) {
				FluidStack fluid = fluids.get(i);
				// Fluids follow the same rules at 1 energy per millibucket.
				if (energy.getEnergyStored() >= (pushCostPerMilliBucket * fluid.amount)) {
					for (ForgeDirection d : pushDirections) {
						if (fluid == null) break;
						fluid = UtilItem.pushFluidStack(func_145831_w(), field_145851_c, field_145848_d, field_145849_e, d, fluid);
					}
					if (fluid == null || fluid.amount == 0) {
						energy.extractEnergy(pushCostPerMilliBucket * fluids.get(i).amount, false);
						fluids.remove(i);
						i--;
						moved = true;
					} else if (!fluids.get(i).isFluidStackIdentical(fluid)) {
						energy.extractEnergy(pushCostPerMilliBucket * (fluids.get(i).amount - fluid.amount), false);
						fluids.set(i, fluid);
						moved = true;
					}
				} else break;
			}
		}
		return moved;
	}
	
	/**
	 * Returns false when the needed energy is not available or the fluid is not registered; state
	 * 1 then retries the block.
	 */
	private boolean tryHarvestBlock(int x, int y, int z, float hardness) {
		World w = func_145831_w();
		Block block = w.func_147439_a(x, y, z);
		// Metadata is read before removal, because the drop step runs after the block is gone.
		int metadata = w.func_72805_g(x, y, z);
		Fluid f = FluidRegistry.lookupFluidForBlock(block);
		if (f != null) { // is a fluid
			if (FluidRegistry.isFluidRegistered(f)) { // verify
				// Metadata 0 is a source block, and only sources yield 1000 mB. Flowing blocks are
				// just cleared for fluidClearCost.
				if (w.func_72805_g(x, y, z) == 0) { // source
					// A fluid with density 1000, viscosity 1000 and no efficiency costs ceil(250 *
					// 10^6 / 10^6) = 250.
					int cost = MathHelper.func_76123_f((float)fluidHarvestCostFactor * f.getDensity(w, x, y, z) * f.getViscosity(w, x, y, z) * getPowerMultiplier() / 1000000F);
					if (energy.getEnergyStored() >= cost) {
						fluids.add(new FluidStack(f, 1000));
						energy.extractEnergy(cost, false);
						w.func_147468_f(x, y, z);
						return true;
					}
				} else if (energy.getEnergyStored() >= fluidClearCost) { // clear orthoganal flows (and ourself if residual)
					energy.extractEnergy(fluidClearCost, false);
					w.func_147468_f(x, y, z);
					return true;
				}
			}
		} else { // normal block
			int cost = MathHelper.func_76123_f(blockHarvestCostFactor * hardness * getPowerMultiplier());
			// Requiring cost + 100 but charging only cost keeps a margin: a hardness 1.5 block
			// with multiplier 1 costs 300 but needs 400 stored. A failed removal still charges
			// blockSkipCost and counts as done, so the miner moves on.
			if (energy.getEnergyStored() >= Math.max(cost + 100, blockSkipCost)) { // always must be more difficult to harvest than to skip
				// The fake player stands on the block above and holds a copy of the tool, so the
				// block is harvested as if by a player with that tool.
				FakePlayer fp = FakePlayers.fakePlayer((WorldServer) w, new Coordinate(x, y + 1, z), craftedTool.func_77946_l());
				boolean removed = removeBlock(w, x, y, z, fp);
				if (removed) {
					block.func_149636_a(w, fp, x, y, z, metadata);
					energy.extractEnergy(cost, false);
				} else {
					energy.extractEnergy(blockSkipCost, false);
				}
				makeParticles(w, x, y, z);
				return true;
			}
		}
		return false;
	}
	
	private static void makeParticles(World w, int x, int y, int z) {
		((WorldServer) w).func_147487_a("largesmoke",
					x + 0.2 + w.field_73012_v.nextFloat() * 0.6,
					y + 0.2 + w.field_73012_v.nextFloat() * 0.6,
					z + 0.2 + w.field_73012_v.nextFloat() * 0.6,
					1, 0.05, 0.03, 0.05, 0.0);
	}
	
	/**
	 * Remove a block (NOT neccesarily break), following all the appropriate steps
	 * @param w
	 * @param x
	 * @param y
	 * @param z
	 * @param fp
	 * @return True if the block was removed
	 */
	private boolean removeBlock(World w, int x, int y, int z, FakePlayer fp) {
		Block block = w.func_147439_a(x, y, z);
		int metadata = w.func_72805_g(x, y, z);
		// The pre-removal hook runs first with the fake player, then removedByPlayer with
		// harvesting allowed. The post-removal hook runs only if removal succeeded; drops are left
		// to the caller.
		block.func_149681_a(w, x, y, z, metadata, fp);
		boolean removed = block.removedByPlayer(w, fp, x, y, z, true);
		if (removed) {
			block.func_149664_b(w, x, y, z, metadata);
		}

		return removed;
	}
	
	private static boolean restrainFluid(World w, int x, int y, int z) {
		if (w.func_147437_c(x, y, z) && BlockFlowRestraint.wouldStay(w, x, y, z)) {
			// Places the restraint with metadata 0 and flag 3, which updates neighbours and sends
			// the change to clients.
			w.func_147465_d(x, y, z, C9Light.flowRestraint, 0, 3);
			return true;
		}
		return false;
	}
	
	/**
	 * Scans a box reaching suctionRange past every face of the target block. Each stack is taken
	 * whole or not at all at 10 energy per item, so a 64-item stack needs 640 stored. done ends
	 * true only if no stack was left for lack of energy. The entity's own stack is queued and the
	 * entity is removed.
	 */
	private boolean pickUpItems(int x, int y, int z, BooleanHolder done) {
		List list = func_145831_w().func_82733_a(EntityItem.class, AxisAlignedBB.func_72330_a(x - suctionRange, y - suctionRange, z - suctionRange, x + 1 + suctionRange, y + 1 + suctionRange, z + 1 + suctionRange), IEntitySelector.field_94557_a);
		done.value = true;
		boolean pickedUp = false;
		for (Object o : list) {
			EntityItem e = (EntityItem) o;
			ItemStack item = e.func_92059_d();
			if (item == null || item.field_77994_a <= 0) continue;
			if (energy.getEnergyStored() >= (suckCostPerItem * item.field_77994_a)) {
				items.add(item);
				e.func_70106_y();
				energy.extractEnergy(suckCostPerItem * item.field_77994_a, false);
				pickedUp = true;
			} else {
				done.value = false;
			}
		}
		return pickedUp;
	}
	
	
	@Override
	public void func_145839_a(NBTTagCompound tag) {
		super.func_145839_a(tag);
		NBTTagList tagList = tag.func_150295_c("Items", 10); // 10 = compound tag
		// The lists are rebuilt, so loading replaces the in-memory queues rather than appending to
		// them.
		this.items = new ArrayList<ItemStack>();
	    for (int i = 0; i < tagList.func_74745_c(); i++) {
	    	NBTTagCompound tagCompound = tagList.func_150305_b(i);
	      	items.add(ItemStack.func_77949_a(tagCompound));
	    }
	    tagList = tag.func_150295_c("Fluids", 10); // 10 = compound tag
		this.fluids = new ArrayList<FluidStack>();
	    for (int i = 0; i < tagList.func_74745_c(); i++) {
	    	NBTTagCompound tagCompound = tagList.func_150305_b(i);
	      	fluids.add(FluidStack.loadFluidStackFromNBT(tagCompound));
	    }
	    
	    energy.readFromNBT(tag);
	    
	    state = tag.func_74762_e("State");
	    
	    craftedTool = ItemStack.func_77949_a(tag.func_74775_l("Tool"));
	    currentX = tag.func_74762_e("CurX");
	    currentY = tag.func_74762_e("CurY");
	    currentZ = tag.func_74762_e("CurZ");
	}
	
	@Override
	public void func_145841_b(NBTTagCompound tag) {
		super.func_145841_b(tag);
		NBTTagList tagList = new NBTTagList();
		for (ItemStack item : items) {
			NBTTagCompound tagCompound = new NBTTagCompound();
			item.func_77955_b(tagCompound);
			tagList.func_74742_a(tagCompound);
		}
		tag.func_74782_a("Items", tagList);
		tagList = new NBTTagList();
		for (FluidStack fluid : fluids) {
			NBTTagCompound tagCompound = new NBTTagCompound();
			fluid.writeToNBT(tagCompound);
			tagList.func_74742_a(tagCompound);
		}
		tag.func_74782_a("Fluids", tagList);
		
		energy.writeToNBT(tag);
		
		tag.func_74768_a("State", state);
		
		NBTTagCompound tagCompound = new NBTTagCompound();
		// craftedTool must be non-null here, since the tool is always written.
		craftedTool.func_77955_b(tagCompound);
	    tag.func_74782_a("Tool", tagCompound);
	    tag.func_74768_a("CurX", currentX);
	    tag.func_74768_a("CurY", currentY);
	    tag.func_74768_a("CurZ", currentZ);
	}
	
	@Override
	public Packet func_145844_m() {
		NBTTagCompound nbtTag = new NBTTagCompound();
		// The description packet carries the full NBT state, which onDataPacket loads back through
		// the same reader.
		func_145841_b(nbtTag);
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, nbtTag);
	}

	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
		func_145839_a(packet.func_148857_g());
	}
	
	/**
	 * X and Z are offsets inside the chunk; Y is an absolute layer.
	 */
	public String getCoordinatesMessage() {
		return "(" + currentX + ", " + currentY + ", " + currentZ + ")";
	}

	@Override
	public boolean canConnectEnergy(ForgeDirection from) {
		// The bottom face never connects, and both transfer methods reject DOWN to match.
		return from != ForgeDirection.DOWN;
	}

	@Override
	public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate) {
		if (from == ForgeDirection.DOWN) return 0;
		int result = energy.receiveEnergy(maxReceive, simulate);
		// Only a real transfer marks the tile dirty; simulated calls change nothing.
		if (!simulate) func_70296_d();
		return result;
	}

	@Override
	public int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate) {
		if (from == ForgeDirection.DOWN) return 0;
		int result = energy.extractEnergy(maxExtract, simulate);
		if (!simulate) func_70296_d();
		return result;
	}

	@Override
	public int getEnergyStored(ForgeDirection from) {
		return energy.getEnergyStored();
	}

	@Override
	public int getMaxEnergyStored(ForgeDirection from) {
		return energy.getMaxEnergyStored();
	}
	
	/**
	 * Mutable flag used as an out-parameter, so pickUpItems can report both whether it picked
	 * anything up and whether every stack was affordable.
	 */
	private class BooleanHolder {
		public boolean value = false;
	}
}
