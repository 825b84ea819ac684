package velviria.light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import velviria.light.client.ProxyClient;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.Launcher;
import cpw.mods.fml.relauncher.Side;

/** FML's start on the client side: the same registries, plus the client proxy's renderers. */
public class ClientStartTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void clientStartRegistersRenderers() throws Exception
	{
		File config = folder.newFolder();
		Launcher.start(Side.CLIENT, config);
		assertEquals(ProxyClient.class, C9Light.proxy.getClass());
		StartTest.assertRegistered(config);
		assertFalse(RenderingRegistry.blockHandlers().isEmpty());
	}
}
