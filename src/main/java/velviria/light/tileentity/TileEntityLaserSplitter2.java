/*
 * Server-side tile entity that redirects laser beams on four sides, each output beam built from
 * two of the four recorded inputs. Neighbouring emitters call onLaserChange with a side and
 * per-channel lengths. The matching input slot is stored, and the update method then recomputes
 * all four outputs through AuxiliaryLaser.LaserState.tick, marking the tile dirty when any of them
 * changes. The four sides come from metadata through getReflectionSides and are cached in sides;
 * the render bounds and cull distance grow with the longest output. Inputs and outputs persist
 * under NBT keys and travel whole in the description packet.
 */
package velviria.light.tileentity;

import velviria.light.AuxiliaryLaser;
import velviria.light.Values;
import velviria.light.api.ILaserTarget;
import velviria.light.api.LaserInput;
import velviria.light.api.Mask;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class TileEntityLaserSplitter2 extends TileEntity implements ILaserTarget {
	public final static float offset = .6F;
	/**
	 * Indexed like getReflectionSides(): input[i] holds the last lengths reported by a laser
	 * arriving on sides[i], as four channel values.
	 */
	public LaserInput[] input = new LaserInput[4];
	/**
	 * laser[i] is the beam driven along sides[i]. The constructor fills both arrays, so no slot is
	 * ever null.
	 */
	public AuxiliaryLaser.LaserState[] laser = new AuxiliaryLaser.LaserState[4];
	public ForgeDirection[] sides = null;
	
	public TileEntityLaserSplitter2() {
		for (int i = 0; i < input.length; i++) {
			input[i] = new LaserInput();
		}
		for (int i = 0; i < laser.length; i++) {
			laser[i] = new AuxiliaryLaser.LaserState();
		}
	}
	
	@Override
	public void func_145845_h() {
		World w = func_145831_w();
		// Beams are recomputed only on the server; clients only load state from NBT packets.
		if (w.field_72995_K) return;
		
		// Each output takes the element-wise maximum of two inputs: output 0 from inputs 1 and 2,
		// output 1 from 0 and 3, output 2 from 3 and 0, output 3 from 2 and 1. For example,
		// {4,0,0,0} on input 1 and {2,5,0,0} on input 2 give output 0 the lengths {4,5,0,0}. The
		// same temp array is refilled before each tick call.
		float[] temp = new float[4];
		
		temp[0] = Math.max(input[1].length[0], input[2].length[0]);
		temp[1] = Math.max(input[1].length[1], input[2].length[1]);
		temp[2] = Math.max(input[1].length[2], input[2].length[2]);
		temp[3] = Math.max(input[1].length[3], input[2].length[3]);
		boolean changed = laser[0].tick(w, field_145851_c, field_145848_d, field_145849_e, getReflectionSides()[0], temp, offset);
		temp[0] = Math.max(input[0].length[0], input[3].length[0]);
		temp[1] = Math.max(input[0].length[1], input[3].length[1]);
		temp[2] = Math.max(input[0].length[2], input[3].length[2]);
		temp[3] = Math.max(input[0].length[3], input[3].length[3]);
		// The non-short-circuit |= makes every output tick even after an earlier one has reported
		// a change.
		changed |= laser[1].tick(w, field_145851_c, field_145848_d, field_145849_e, getReflectionSides()[1], temp, offset);
		temp[0] = Math.max(input[3].length[0], input[0].length[0]);
		temp[1] = Math.max(input[3].length[1], input[0].length[1]);
		temp[2] = Math.max(input[3].length[2], input[0].length[2]);
		temp[3] = Math.max(input[3].length[3], input[0].length[3]);
		changed |= laser[2].tick(w, field_145851_c, field_145848_d, field_145849_e, getReflectionSides()[2], temp, offset);
		temp[0] = Math.max(input[2].length[0], input[1].length[0]);
		temp[1] = Math.max(input[2].length[1], input[1].length[1]);
		temp[2] = Math.max(input[2].length[2], input[1].length[2]);
		temp[3] = Math.max(input[2].length[3], input[1].length[3]);
		changed |= laser[3].tick(w, field_145851_c, field_145848_d, field_145849_e, getReflectionSides()[3], temp, offset);
		
		// Any change marks the tile dirty for saving and notifies the world about this block
		// position.
		if (changed) {
			this.func_70296_d();
			w.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
		}
	}
	
	/**
	 * Drives every output with AuxiliaryLaser.zeroLength so beams fed by this block are cleared.
	 * Unlike the update, it only marks the tile dirty.
	 */
	public void breakBlock() {
		World w = func_145831_w();
		if (w.field_72995_K) return;
		
		boolean changed = laser[0].tick(w, field_145851_c, field_145848_d, field_145849_e, getReflectionSides()[0], AuxiliaryLaser.zeroLength, offset);
		changed |= laser[1].tick(w, field_145851_c, field_145848_d, field_145849_e, getReflectionSides()[1], AuxiliaryLaser.zeroLength, offset);
		changed |= laser[2].tick(w, field_145851_c, field_145848_d, field_145849_e, getReflectionSides()[2], AuxiliaryLaser.zeroLength, offset);
		changed |= laser[3].tick(w, field_145851_c, field_145848_d, field_145849_e, getReflectionSides()[3], AuxiliaryLaser.zeroLength, offset);
		if (changed) {
			this.func_70296_d();
		}
	}
	
	/**
	 * Sides are derived from metadata on the first call, then cached and reused. With the 4 bit
	 * clear, metadata 2 gives sides[0] = Values.horizontal[2] and sides[1] = UP. With it set,
	 * metadata 5 gives sides[0] = Values.horizontal[1] and sides[1] its rotation about UP. Slots 2
	 * and 3 are the opposites of 0 and 1.
	 */
	public ForgeDirection[] getReflectionSides() {
		if (sides == null) {
			int metadata = func_145832_p();
			sides = new ForgeDirection[4];
			if ((metadata & 4) == 0) {
				sides[0] = Values.horizontal[metadata & 3];
				sides[1] = ForgeDirection.UP;
			} else {
				sides[0] = Values.horizontal[metadata & 1];
				sides[1] = sides[0].getRotation(ForgeDirection.UP);
			}
			sides[2] = sides[0].getOpposite();
			sides[3] = sides[1].getOpposite();
		}
		return sides;
	}
	
	/**
	 * This static method returns the reflection sides given the specified metadata.
	 * Note that this method is somewhat more inefficient due to non-caching.
	 * Try to avoid using it if possible; getReflectionSides() is always preferred.
	 */
	public static ForgeDirection[] getReflectionSides(int metadata) {
		// Same derivation as the instance method, but it builds a fresh array on every call.
		ForgeDirection[] sides = new ForgeDirection[4];
		if ((metadata & 4) == 0) {
			sides[0] = Values.horizontal[metadata & 3];
			sides[1] = ForgeDirection.UP;
		} else {
			sides[0] = Values.horizontal[metadata & 1];
			sides[1] = sides[0].getRotation(ForgeDirection.UP);
		}
		sides[2] = sides[0].getOpposite();
		sides[3] = sides[1].getOpposite();
		return sides;
	}
	
	/**
	 * Pass 0 is the solid pass. Pass 1 is the transparent pass.
	 *
	 * @return Return true if your block has transparency, false if it is solid
	 */
	public boolean shouldRenderInPass(int pass) {
		return pass == 1;
	}

	/**
	 * Returns the distance where the block should no longer render in the
	 * world.
	 */
	public double func_145833_n() {
		// Squared distance: the base 64 widened by the longest output beam. For example, a
		// 10-block beam gives (64 + 10)^2 = 5476.
		float length = Math.max(Math.max(laser[0].getMaxLength(), laser[1].getMaxLength()), Math.max(laser[2].getMaxLength(), laser[3].getMaxLength()));
		return (64 + length) * (64 + length);
	}

	/**
	 * Returns a bounding box to use for rendering instead of the normal
	 * render distance check.
	 */
	public AxisAlignedBB getRenderBoundingBox() {
		ForgeDirection[] sides = getReflectionSides();
		// Starts as this block's unit cube, and the face on each reflection side is pushed out by
		// that beam's max length. A beam of length 8 going UP raises the top from y+1 to y+9.
		AxisAlignedBB aabb = AxisAlignedBB.func_72330_a(this.field_145851_c, this.field_145848_d, this.field_145849_e, this.field_145851_c + 1, this.field_145848_d + 1, this.field_145849_e + 1);
		
		for (int i = 0; i < 4; i++) {
			float length = laser[i].getMaxLength();
			switch (sides[i]) {
				case DOWN:
					aabb.field_72338_b -= length;
					break;
				case UP:
					aabb.field_72337_e += length;
					break;
				case NORTH:
					aabb.field_72339_c -= length;
					break;
				case SOUTH:
					aabb.field_72334_f += length;
					break;
				case WEST:
					aabb.field_72340_a -= length;
					break;
				case EAST:
					aabb.field_72336_d += length;
					break;
				default: break;
				
			}
		}
		
		return aabb;
	}

	
	@Override
	public void onLaserChange(ForgeDirection dir, float[] length) {
		ForgeDirection[] sides = getReflectionSides();
		for (int i = 0; i < 4; i++) {
			// Only lasers arriving on one of the four reflection sides are recorded; others are
			// ignored. The array reference is stored as given, and the update runs at once so
			// outputs follow the new input in the same call.
			if (dir == sides[i]) {
				input[i].length = length;
				this.func_70296_d();
				func_145845_h();
				break;
			}
		}
	}
	
	@Override
	public float getLaserPenetration(ForgeDirection dir) {
		ForgeDirection[] sides = getReflectionSides();
		for (int i = 0; i < 4; i++) {
			if (dir == sides[i]) {
				// Reflection faces are partly penetrable and opaque; the two remaining faces
				// return 0.001 and are transparent.
				return 0.4F;
			}
		}
		return 0.001F;
	}

	@Override
	public int getLaserTransparencyMask(ForgeDirection dir) {
		ForgeDirection[] sides = getReflectionSides();
		for (int i = 0; i < 4; i++) {
			if (dir == sides[i]) {
				return Mask.OPAQUE;
			}
		}
		return Mask.TRANSPARENT;
	}
	
	@Override
	public boolean canLaserDestroy(ForgeDirection dir) {
		return false; // can't be so easily broken
	}
	
	@Override
	public void func_145839_a(NBTTagCompound tag) {
		super.func_145839_a(tag);
		// Keys I0 to I3 and O0 to O3 must match those written in func_145841_b.
		input[0].readFromNBT(tag, "I0");
		input[1].readFromNBT(tag, "I1");
		input[2].readFromNBT(tag, "I2");
		input[3].readFromNBT(tag, "I3");
		laser[0].readFromNBT(tag, "O0");
		laser[1].readFromNBT(tag, "O1");
		laser[2].readFromNBT(tag, "O2");
		laser[3].readFromNBT(tag, "O3");
	}
	@Override
	public void func_145841_b(NBTTagCompound tag) {
		super.func_145841_b(tag);
		input[0].writeToNBT(tag, "I0");
		input[1].writeToNBT(tag, "I1");
		input[2].writeToNBT(tag, "I2");
		input[3].writeToNBT(tag, "I3");
		laser[0].writeToNBT(tag, "O0");
		laser[1].writeToNBT(tag, "O1");
		laser[2].writeToNBT(tag, "O2");
		laser[3].writeToNBT(tag, "O3");
	}
	@Override
	public Packet func_145844_m() {
		NBTTagCompound nbtTag = new NBTTagCompound();
		// The description packet carries the complete NBT state; onDataPacket feeds it back
		// through the same reader.
		this.func_145841_b(nbtTag);
		return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, nbtTag);
	}

	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
		func_145839_a(packet.func_148857_g());
	}
}
