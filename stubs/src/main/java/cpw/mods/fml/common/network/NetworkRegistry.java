// Stand-in for the host (Minecraft 1.7.10 / Forge): the mods' GUI handlers and the target point of a message sent around a spot.
package cpw.mods.fml.common.network;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class NetworkRegistry {

	public static final NetworkRegistry INSTANCE = new NetworkRegistry();

	private final Map<Object, IGuiHandler> guiHandlers = new LinkedHashMap<Object, IGuiHandler>();

	public void registerGuiHandler(Object mod, IGuiHandler handler) {
		guiHandlers.put(mod, handler);
	}

	/** Reached from EntityPlayer.openGui on a server world: the first non-null element a registered handler gives. */
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		for (IGuiHandler handler : guiHandlers.values()) {
			Object element = handler.getServerGuiElement(ID, player, world, x, y, z);
			if (element != null) return element;
		}
		return null;
	}

	/** Reached from EntityPlayer.openGui on a client world. */
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		for (IGuiHandler handler : guiHandlers.values()) {
			Object element = handler.getClientGuiElement(ID, player, world, x, y, z);
			if (element != null) return element;
		}
		return null;
	}

	/** Players of this dimension closer than range to (x, y, z) get the message. */
	public static class TargetPoint {
		public final int dimension;
		public final double x;
		public final double y;
		public final double z;
		public final double range;

		public TargetPoint(int dimension, double x, double y, double z, double range) {
			this.dimension = dimension;
			this.x = x;
			this.y = y;
			this.z = z;
			this.range = range;
		}
	}
}
