package velviria.light;

import velviria.light.api.ILaserTarget;
import velviria.light.api.RegistryLaserTransparency;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Beam logic shared by the laser blocks. A beam has four channels, indexed as the Mask bits: 0
 * infrared, 1 red, 2 green, 3 blue. Each channel has a maximum length and runs until a block whose
 * mask lacks its bit; what is left of the maximum is handed to the ILaserTarget it stops in, which
 * may send it on (mirrors, prisms, splitters, amplifiers).
 */
public class AuxiliaryLaser {
	
	/**
	 * Four zero lengths, for beams that are switched off. Shared, so nothing may write to it.
	 */
	public static float[] zeroLength = new float[4];
	
	/**
	 * Damage dealt each tick to a living thing inside a beam.
	 */
	private static final float laserDamage = 1.0F;
	
	/**
	 * The emitter's maximum lengths: channel meta & 3 gets Values.laserMaxLength while powered;
	 * unpowered, every channel is 0.
	 */
	public static float[] getOriginMaxArray(int meta, boolean powered) {
		float[] result = new float[4];
		if (powered) result[meta & 3] = Values.laserMaxLength;
		return result;
	}
	
	/**
	 * A new array: input with channel color restored to Values.laserMaxLength when powered and
	 * that channel is present at all. An absent channel stays 0, so an amplifier never lights a
	 * beam by itself, and a boosted loop settles at the same value. input is not changed.
	 */
	public static float[] getBoostMaxArray(int color, boolean powered, float[] input) {
		float[] result = Arrays.copyOf(input, 4);
		if (powered && input[color] > 0.0F) result[color] = Values.laserMaxLength;
		return result;
	}
	
	/**
	 * One beam leaving a block along one direction. length and showTip are what the renderers
	 * draw; they are saved and sent to clients with the tile entity.
	 */
	public static class LaserState {
		
		/**
		 * Length of each channel, measured from where the beam starts (offset back from the face
		 * it leaves through).
		 */
		public float[] length = new float[4];
		/**
		 * True when the longest channel ends in the open rather than inside a block, so its end
		 * cap is visible.
		 */
		public boolean showTip = false;
		/**
		 * What each target was last told. Only kept while loaded: after a load, the first tick
		 * tells the targets reached once more.
		 */
		private Map<ILaserTarget, float[]> reached = new LinkedHashMap<ILaserTarget, float[]>();
		/**
		 * Raised by every tick. A target told of a change may tick this beam again from inside
		 * the call; the newer tick has then told everyone, and the older one stops.
		 */
		private int generation = 0;
		
		public float getMaxLength() {
			return Math.max(Math.max(length[0], length[1]), Math.max(length[2], length[3]));
		}
		
		/**
		 * Traces the beam from the block at x, y, z along dir with the given maximum lengths
		 * (copied, never changed), hurts the living things in it and tells each target reached,
		 * on the face the beam enters, what is left of each channel; a target no longer reached
		 * is given zeros. A state is always traced along the same direction. Targets are told
		 * only when what they get changes. Returns whether length or showTip changed.
		 */
		public boolean tick(World world, int x, int y, int z, ForgeDirection dir, float[] maxLength, float offset) {
			float[] max = Arrays.copyOf(maxLength, 4);
			ForgeDirection face = dir.getOpposite();
			float[] newLength = new float[4];
			boolean[] open = new boolean[4];
			Map<ILaserTarget, float[]> hits = new LinkedHashMap<ILaserTarget, float[]>();
			for (int i = 0; i < 4; i++) {
				if (max[i] <= 0.0F) continue;
				// distance runs from the beam's start to the near face of the next block, which
				// is offset away from the start for the first block.
				float distance = offset;
				int cx = x, cy = y, cz = z;
				while (true) {
					if (distance >= max[i]) {
						newLength[i] = max[i];
						open[i] = true;
						break;
					}
					cx += dir.offsetX;
					cy += dir.offsetY;
					cz += dir.offsetZ;
					if (world.func_147437_c(cx, cy, cz)) {
						distance += 1.0F;
						continue;
					}
					TileEntity te = world.func_147438_o(cx, cy, cz);
					ILaserTarget target = te instanceof ILaserTarget ? (ILaserTarget) te : null;
					int mask;
					float penetration;
					if (target != null) {
						mask = target.getLaserTransparencyMask(face);
						penetration = target.getLaserPenetration(face);
					} else {
						mask = RegistryLaserTransparency.getTransparencyMaskForBlock(world.func_147439_a(cx, cy, cz), world.func_72805_g(cx, cy, cz));
						penetration = Values.laserPenetrate;
					}
					if ((mask & (1 << i)) != 0) {
						distance += 1.0F;
						continue;
					}
					// Stopped: the beam goes penetration deep into the block, and the target gets
					// what is left.
					newLength[i] = Math.min(max[i], distance + penetration);
					if (target != null) {
						if (!hits.containsKey(target)) hits.put(target, new float[4]);
						hits.get(target)[i] = max[i] - newLength[i];
					}
					break;
				}
			}
			int longest = 0;
			for (int i = 1; i < 4; i++) {
				if (newLength[i] > newLength[longest]) longest = i;
			}
			boolean newTip = open[longest];
			boolean changed = !Arrays.equals(length, newLength) || showTip != newTip;
			length = newLength;
			showTip = newTip;
			hurtEntities(world, x, y, z, dir, offset, getMaxLength());
			
			Set<ILaserTarget> targets = new LinkedHashSet<ILaserTarget>(reached.keySet());
			targets.addAll(hits.keySet());
			int current = ++generation;
			for (ILaserTarget target : targets) {
				float[] now = hits.containsKey(target) ? hits.get(target) : zeroLength;
				float[] before = reached.containsKey(target) ? reached.get(target) : zeroLength;
				if (Arrays.equals(now, before)) continue;
				// Recorded before the call, so a tick from inside it compares against what this
				// target has been told.
				if (hits.containsKey(target)) {
					reached.put(target, now);
				} else {
					reached.remove(target);
				}
				target.onLaserChange(face, Arrays.copyOf(now, 4));
				if (generation != current) break;
			}
			return changed;
		}
		
		/**
		 * Hurts the living things whose box meets the beam's longest channel, a square of
		 * Values.laserRadius about its centre line.
		 */
		private static void hurtEntities(World world, int x, int y, int z, ForgeDirection dir, float offset, float length) {
			if (length <= 0.0F) return;
			double start = 0.5D - offset;
			double[] from = new double[] { x + 0.5D + dir.offsetX * start, y + 0.5D + dir.offsetY * start, z + 0.5D + dir.offsetZ * start };
			double[] to = new double[] { from[0] + dir.offsetX * length, from[1] + dir.offsetY * length, from[2] + dir.offsetZ * length };
			double r = Values.laserRadius;
			AxisAlignedBB box = AxisAlignedBB.func_72330_a(Math.min(from[0], to[0]) - r, Math.min(from[1], to[1]) - r, Math.min(from[2], to[2]) - r,
					Math.max(from[0], to[0]) + r, Math.max(from[1], to[1]) + r, Math.max(from[2], to[2]) + r);
			List entities = world.func_72872_a(EntityLivingBase.class, box);
			for (Object entity : entities) {
				((EntityLivingBase) entity).func_70097_a(C9Light.damageSourceLaser, laserDamage);
			}
		}
		
		/**
		 * Same sub-tag layout as LaserInput (L0-L3), plus T for showTip.
		 */
		public void readFromNBT(NBTTagCompound tag, String subTagName) {
			NBTTagCompound subTag = tag.func_74775_l(subTagName);
			length = new float[4];
			for (int i = 0; i < 4; i++) {
				length[i] = subTag.func_74760_g("L" + i);
			}
			showTip = subTag.func_74767_n("T");
		}
		
		public void writeToNBT(NBTTagCompound tag, String subTagName) {
			NBTTagCompound subTag = new NBTTagCompound();
			for (int i = 0; i < 4; i++) {
				subTag.func_74776_a("L" + i, length[i]);
			}
			subTag.func_74757_a("T", showTip);
			tag.func_74782_a(subTagName, subTag);
		}
	}
}
