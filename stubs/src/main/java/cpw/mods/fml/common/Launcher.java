// Stand-in for the host (Minecraft 1.7.10 / Forge): FML's part in starting a mod: proxy, instance and the three loading stages.
package cpw.mods.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.MinecraftForge;

public class Launcher {

	public static final String MOD_CLASS = "velviria.light.C9Light";

	// FML loads a mod once a run, so a second start hands back the first instance.
	private static Object mod;

	/** Starts velviria.light.C9Light on the given side, with its config file in configDir. */
	public static Object start(Side side, File configDir) {
		try {
			return start(Class.forName(MOD_CLASS), side, configDir);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Sets the effective side, builds the @Mod class, fills its @Mod.Instance fields and its
	 * @SidedProxy fields with that side's proxy, then calls its @Mod.EventHandler methods for
	 * pre-init (config file <configDir>/<modid>.cfg), init and post-init, in that order.
	 */
	public static synchronized Object start(Class<?> modClass, Side side, File configDir) {
		if (mod != null) return mod;
		Mod info = modClass.getAnnotation(Mod.class);
		Loader.addMod(info.modid());
		FMLCommonHandler.instance().setEffectiveSide(side);
		try {
			Object instance = modClass.getDeclaredConstructor().newInstance();
			for (Field field : modClass.getDeclaredFields()) {
				if (field.isAnnotationPresent(Mod.Instance.class)) {
					field.setAccessible(true);
					field.set(instance, instance);
				}
				SidedProxy proxy = field.getAnnotation(SidedProxy.class);
				if (proxy != null) {
					field.setAccessible(true);
					field.set(instance, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).getDeclaredConstructor().newInstance());
				}
			}
			// Only pre-init, init and post-init are fired here; FML also sends a construction
			// event before pre-init, a load-complete event after post-init and server lifecycle
			// events, none of which this stub ever sends.
			callEventHandlers(instance, new FMLPreInitializationEvent(new File(configDir, info.modid() + ".cfg")));
			callEventHandlers(instance, new FMLInitializationEvent());
			callEventHandlers(instance, new FMLPostInitializationEvent());
			mod = instance;
			return instance;
		} catch (InvocationTargetException e) {
			throw rethrow(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	private static void callEventHandlers(Object instance, Object event) throws ReflectiveOperationException {
		for (Method method : instance.getClass().getMethods()) {
			Class<?>[] params = method.getParameterTypes();
			if (method.isAnnotationPresent(Mod.EventHandler.class) && params.length == 1 && params[0].isInstance(event)) {
				method.invoke(instance, event);
			}
		}
	}

	private static RuntimeException rethrow(Throwable cause) {
		if (cause instanceof RuntimeException) return (RuntimeException) cause;
		if (cause instanceof Error) throw (Error) cause;
		return new RuntimeException(cause);
	}

	/** Arguments: server|client [configDir]. Starts the mod and prints what it registered. */
	public static void main(String[] args) {
		if (args.length < 1 || !(args[0].equals("server") || args[0].equals("client"))) {
			System.err.println("usage: Launcher server|client [configDir]");
			System.exit(2);
		}
		Side side = args[0].equals("client") ? Side.CLIENT : Side.SERVER;
		File configDir = new File(args.length > 1 ? args[1] : "config");
		Object instance = start(side, configDir);
		Mod info = instance.getClass().getAnnotation(Mod.class);
		System.out.println(info.name() + " " + info.version() + " started on the " + side + " side, config file " + new File(configDir, info.modid() + ".cfg"));

		System.out.println("Blocks (" + GameRegistry.blocks().size() + "):");
		for (Map.Entry<String, Block> e : GameRegistry.blocks().entrySet()) {
			System.out.println("  " + e.getKey() + " " + e.getValue().getClass().getName());
		}
		System.out.println("Items (" + GameRegistry.items().size() + "):");
		for (Map.Entry<String, Item> e : GameRegistry.items().entrySet()) {
			System.out.println("  " + e.getKey() + " " + e.getValue().getClass().getName());
		}
		System.out.println("Tile entities (" + GameRegistry.tileEntities().size() + "):");
		for (Map.Entry<String, Class<? extends TileEntity>> e : GameRegistry.tileEntities().entrySet()) {
			System.out.println("  " + e.getKey() + " " + e.getValue().getName());
		}
		System.out.println("Recipes: " + CraftingManager.getInstance().getRecipeList().size());
		System.out.println("Network messages:");
		for (SimpleNetworkWrapper channel : SimpleNetworkWrapper.channels()) {
			for (SimpleNetworkWrapper.Registration r : channel.messages()) {
				System.out.println("  " + channel.channelName + " #" + r.discriminator + " " + r.messageType.getName() + " -> " + r.handler.getClass().getName() + " on " + r.side);
			}
		}
		System.out.println("Event handlers:");
		for (Object listener : MinecraftForge.EVENT_BUS.listeners()) {
			System.out.println("  Forge bus: " + listener.getClass().getName());
		}
		for (Object listener : FMLCommonHandler.instance().bus().listeners()) {
			System.out.println("  FML bus: " + listener.getClass().getName());
		}
		if (side == Side.CLIENT) {
			System.out.println("Block renderers (" + RenderingRegistry.blockHandlers().size() + "):");
			for (Map.Entry<Integer, ISimpleBlockRenderingHandler> e : RenderingRegistry.blockHandlers().entrySet()) {
				System.out.println("  " + e.getKey() + " " + e.getValue().getClass().getName());
			}
			System.out.println("Tile entity renderers (" + ClientRegistry.tileEntityRenderers().size() + "):");
			for (Map.Entry<Class, TileEntitySpecialRenderer> e : ClientRegistry.tileEntityRenderers().entrySet()) {
				System.out.println("  " + e.getKey().getName() + " " + e.getValue().getClass().getName());
			}
		}
	}
}
