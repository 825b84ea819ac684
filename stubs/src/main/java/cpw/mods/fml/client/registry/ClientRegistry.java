// Stand-in for the host (Minecraft 1.7.10 / Forge): binds tile entity classes to their renderers.
package cpw.mods.fml.client.registry;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;

public class ClientRegistry
{
	private static final Map<Class, TileEntitySpecialRenderer> tileEntityRenderers = new LinkedHashMap<Class, TileEntitySpecialRenderer>();

	public static void bindTileEntitySpecialRenderer(Class tileEntityClass, TileEntitySpecialRenderer renderer)
	{
		tileEntityRenderers.put(tileEntityClass, renderer);
	}

	/** The bound renderers by tile entity class, in binding order. */
	public static Map<Class, TileEntitySpecialRenderer> tileEntityRenderers()
	{
		return Collections.unmodifiableMap(tileEntityRenderers);
	}
}
