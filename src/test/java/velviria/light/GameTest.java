package velviria.light;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;

import cpw.mods.fml.common.Launcher;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.Host;
import net.minecraft.world.WorldServer;

/**
 * Starts the mod once a test class (each runs in its own JVM) as FML does on the server side, and
 * gives each test a fresh server world with one player in it, who is also the local client's player
 * (the sender of client-to-server messages).
 */
public abstract class GameTest
{
	/** What the world was asked to do for a cell: "update x,y,z" (resend to clients) or "light x,y,z" (relight). */
	protected final List<String> sent = new ArrayList<String>();
	protected final WorldServer world = new WorldServer()
	{
		@Override
		public void func_147471_g(int x, int y, int z) { sent.add("update " + x + "," + y + "," + z); }

		@Override
		public boolean func_147451_t(int x, int y, int z) { return sent.add("light " + x + "," + y + "," + z); }
	};
	protected final EntityPlayerMP player = new EntityPlayerMP(world, "Player");

	@BeforeClass
	public static void startMod()
	{
		Launcher.start(Side.SERVER, new File(System.getProperty("java.io.tmpdir"), "c9light-test-config"));
	}

	protected GameTest()
	{
		world.func_72838_d(player);
		Minecraft.func_71410_x().field_71439_g = player;
	}

	/** Puts the stack in the player's selected hotbar slot. */
	protected void hold(ItemStack stack)
	{
		player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, stack);
	}

	/** Places one of the block (with that item damage) at x, y, z as the player does. */
	protected void place(Block block, int damage, int x, int y, int z)
	{
		hold(new ItemStack(block, 1, damage));
		Host.place(player, x, y, z);
	}
}
