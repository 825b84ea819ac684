/*
 * A fountain block whose metadata holds a setting of 0 to 7 in the low bits, which picks the side
 * icon and the column height, plus an active flag in bit 8. Clicking cycles the setting, and
 * func_72864_z or field_151586_h material directly below sets the flag. doCompute then grows or
 * trims the column of field_151586_h above it, placing at most one block per call.
 */
package velviria.light.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockFountain extends Block {
	private IIcon topIcon;
	private IIcon[] sideIcon;

    public BlockFountain(Material material){
		super(material);
	}

	@Override
	public void func_149651_a(IIconRegister iconRegister){
		field_149761_L = iconRegister.func_94245_a("c9light:fountainBottom");
		topIcon = iconRegister.func_94245_a("c9light:fountainTop");
		sideIcon = new IIcon[8];
		for(int i = 0; i < sideIcon.length; i++){
			sideIcon[i] = iconRegister.func_94245_a("c9light:fountainSide_" + i);
		}
	}

	@Override
	public IIcon func_149691_a(int side, int metadata){
		if(side == ForgeDirection.UP.ordinal()){
			return topIcon;
		}else if(side == ForgeDirection.DOWN.ordinal()){
			return field_149761_L;
		}else{
			return sideIcon[metadata & 7];
		}
	}
	
	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side){
		return side != -1;
	}
	
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ){
		if(!world.field_72995_K){
			int metadata = world.func_72805_g(x, y, z);
			// Cycles the low bits with wrap-around and keeps bit 8: 7 becomes 0, and 15 becomes 8.
			int newMeta = (((metadata & 7) + 1) % 8) | (metadata & 8);
			world.func_72921_c(x, y, z, newMeta, 3);
			doUpdateInput(world, x, y, z, newMeta, true);
		}
		return true;
	}
	
	@Override
	public void func_149695_a(World world, int x, int y, int z, Block neighbor){
		if(!world.field_72995_K){
			int metadata = world.func_72805_g(x, y, z);
			doUpdateInput(world, x, y, z, metadata, false);
		}
	}
	
	@Override
	public void func_149714_e(World world, int x, int y, int z, int metadata){
		if(!world.field_72995_K){
			doUpdateInput(world, x, y, z, metadata, false);
		}
	}
	
	@Override
    public void func_149674_a(World world, int x, int y, int z, Random random){
		int metadata = world.func_72805_g(x, y, z);
		doCompute(world, x, y, z, metadata);
    }
	
	private void doUpdateInput(World world, int x, int y, int z, int metadata, boolean changed){
		boolean active = world.func_72864_z(x, y, z);
		if(!active){
			active = world.func_147439_a(x, y - 1, z).func_149688_o() == Material.field_151586_h;
		}
		
		int newMeta = (metadata & 7) | (active ? 8 : 0);
		// Writes and queues only when the flag changes, or when a click changed the setting while
		// the block was already active; for example, metadata 9 after a click is rewritten even
		// though it is unchanged.
		if(newMeta != metadata || (changed && metadata >= 8)){
			world.func_72921_c(x, y, z, newMeta, 3);
			world.func_147464_a(x, y, z, this, 1);
		}
	}
	
	private void doCompute(World world, int x, int y, int z, int metadata){
		// Height is the setting plus one when active and 0 otherwise: metadata 10 gives 3, and
		// metadata 2 gives 0.
		int curHeight = ((metadata & 8) != 0) ? ((metadata & 7) + 1) : 0;
		int i = 1;
		for(i = 1; i <= 16; i++){
			Material check = world.func_147439_a(x, y + i, z).func_149688_o();
			// Cells of field_151586_h are passed over, and those above curHeight are cleared with
			// func_147468_f. The first other cell ends the walk; it receives Blocks.field_150358_i
			// if it is field_151579_a and within curHeight.
			if(check == Material.field_151586_h){
				if(i > curHeight){
					world.func_147468_f(x, y + i, z);
				}
				continue;
			}
			if((check == Material.field_151579_a) && (i <= curHeight)){
				world.func_147449_b(x, y + i, z, Blocks.field_150358_i);
			}
			break;
		}
		// The walk stopped below curHeight, so the call is queued again. For example, height 3
		// with air above places a block at i = 1 and queues another pass.
		if(i < curHeight){
			world.func_147464_a(x, y, z, this, 2);
		}
	}
}
