/*
 * A 0.5-wide block that stays only while fluid touches one of its six faces. This is checked when
 * it is added and on neighbour changes, and only while its low metadata bits are 0. Bit 8 is a
 * short-lived flag: a click with a block item sets it, which makes the block replaceable, and
 * func_149674_a clears it. Both func_149650_a and func_149644_j return null.
 */
package velviria.light.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.IFluidBlock;

public class BlockFlowRestraint extends Block {
	public BlockFlowRestraint(){
		super(Material.field_151591_t);
		func_149676_a(0.25F, 0.25F, 0.25F, 0.75F, 0.75F, 0.75F);
	}

	@Override
	public void func_149651_a(IIconRegister iconRegister){
		field_149761_L = iconRegister.func_94245_a("c9light:flowRestraint");
	}

	@Override
	public boolean isNormalCube(IBlockAccess world, int x, int y, int z){
		return false;
	}

	@Override
	public boolean func_149662_c(){
		return false;
	}
	
	@Override
	public boolean func_149686_d(){
		return false;
	}
	
	@Override
	public boolean isReplaceable(IBlockAccess world, int x, int y, int z){
		// Only bit 8 decides this: metadata 8 to 15 is replaceable, and 0 to 7 is not.
		return world.func_72805_g(x, y, z) >= 8;
	}
	
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ){
		ItemStack itemstack = player.func_71045_bC();
		if(itemstack != null && itemstack.func_77973_b() instanceof ItemBlock){
			// Sets bit 8 while keeping the low bits, then calls func_147464_a; the method still
			// returns false.
			world.func_72921_c(x, y, z, world.func_72805_g(x, y, z) | 8, 2);
			world.func_147464_a(x, y, z, this, 1);
		}
		return false;
	}
	
	@Override
	public void func_149726_b(World world, int x, int y, int z){
		doChecks(world, x, y, z);
	}
	
	@Override
	public void func_149695_a(World world, int x, int y, int z, Block neighbor){
		doChecks(world, x, y, z);
	}
	
	@Override
	public void func_149674_a(World world, int x, int y, int z, Random random){
		int metadata = world.func_72805_g(x, y, z);
		// Clears bit 8 and keeps the low three bits, so 9 becomes 1.
		if(metadata >= 8) world.func_72921_c(x, y, z, metadata & 7, 2);
	}
	
	private void doChecks(World world, int x, int y, int z){
		int metadata = world.func_72805_g(x, y, z) & 7;
		// Only low bits equal to 0 are checked; any other value keeps the block whether or not
		// fluid is near.
		if(metadata == 0){
			boolean stay = false;
			for(int i = 0; i < 6; i++){
				ForgeDirection dir = ForgeDirection.getOrientation(i);
				if(checkFluid(world, x + dir.offsetX, y + dir.offsetY, z + dir.offsetZ)){
					stay = true;
					break;
				}
			}
			if(!stay){
				world.func_147468_f(x, y, z);
				return;
			}
		}
	}
	
	private static boolean checkFluid(World world, int x, int y, int z){
		Material material = world.func_147439_a(x, y, z).func_149688_o();
		// A neighbour counts only when its material passes func_76224_d and its block is an
		// IFluidBlock or a BlockLiquid.
		if(material.func_76224_d()){
			Block block = world.func_147439_a(x, y, z);
			if(block != null){
				if(block instanceof IFluidBlock) return true;
				if(block instanceof BlockLiquid) return true;
			}
		}
		return false;
	}
	
	/**
	 * The same six-face scan as doChecks, but without reading metadata, so a caller can test a
	 * position before any block is there.
	 */
	public static boolean wouldStay(World world, int x, int y, int z){
		boolean stay = false;
		for(int i = 0; i < 6; i++){
			ForgeDirection dir = ForgeDirection.getOrientation(i);
			if(checkFluid(world, x + dir.offsetX, y + dir.offsetY, z + dir.offsetZ)){
				stay = true;
				break;
			}
		}
		return stay;
	}
	
	@Override
	protected ItemStack func_149644_j(int metadata){
		return null;
	}
	
	@Override
	public Item func_149650_a(int metadata, Random rand, int fortune){
		return null;
	}
	
	@Override
	public int func_149692_a(int metadata){
		// Returns the full metadata unchanged, bit 8 included.
		return metadata;
	}
}
