package velviria.light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import velviria.light.client.ProxyClient;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.Launcher;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.util.IIcon;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;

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
		// The client proxy puts the mod on Forge's bus, so the terrain stitch gives the bucket icon,
		// named for a texture that is there.
		final Set<String> missing = new TreeSet<String>();
		MinecraftForge.EVENT_BUS.post(new TextureStitchEvent.Pre(new TextureMap(0)
		{
			@Override
			public IIcon func_94245_a(String name)
			{
				ItemsTest.found(missing, "textures/blocks/", name);
				return super.func_94245_a(name);
			}
		}));
		assertNotNull(C9Light.textureBucketMinecraft);
		assertEquals(new TreeSet<String>(), missing);
	}
}
