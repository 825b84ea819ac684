package velviria;

import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldServer;

public class FakePlayers
{
	/**
	 * A fake player standing in the middle of the given block, holding the stack in its selected
	 * slot, so the stack's enchantments apply to what it harvests.
	 */
	public static FakePlayer fakePlayer(WorldServer world, Coordinate where, ItemStack held)
	{
		FakePlayer player = new FakePlayer(world, "[velviria]");
		player.func_70107_b(where.x + 0.5D, where.y, where.z + 0.5D);
		player.field_71071_by.field_70461_c = 0;
		player.field_71071_by.func_70299_a(0, held);
		return player;
	}
}
