// Stand-in for the host (Minecraft 1.7.10 / Forge): hands out block render ids and keeps the block rendering handlers.
package cpw.mods.fml.client.registry;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class RenderingRegistry
{
	// Ids start clear of the host's own render types.
	private static int nextRenderId = 100;
	private static final Map<Integer, ISimpleBlockRenderingHandler> blockHandlers = new LinkedHashMap<Integer, ISimpleBlockRenderingHandler>();

	public static int getNextAvailableRenderId()
	{
		return nextRenderId++;
	}

	/** Keeps the handler under its own render id. */
	public static void registerBlockHandler(ISimpleBlockRenderingHandler handler)
	{
		blockHandlers.put(handler.getRenderId(), handler);
	}

	/** The registered handlers by render id, in registration order. */
	public static Map<Integer, ISimpleBlockRenderingHandler> blockHandlers()
	{
		return Collections.unmodifiableMap(blockHandlers);
	}
}
