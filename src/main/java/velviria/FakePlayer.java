package velviria;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

/**
 * A player with no connection, used where a block must be broken or used as a player would.
 */
public class FakePlayer extends EntityPlayer
{
	public FakePlayer(World world, String name)
	{
		super(world, name);
	}

	/** Nobody reads this player's chat. */
	@Override
	public void func_145747_a(IChatComponent message)
	{
	}
}
