/*
 * Defines a thermopile block with separate icons for side 0, side 1 and the remaining sides, and
 * creates a TileEntityThermopile for each placed block.
 */
package velviria.light.block;

import velviria.light.tileentity.TileEntityThermopile;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class BlockThermopile extends Block implements ITileEntityProvider {

	public BlockThermopile() {
		super(Material.field_151573_f);
	}
	
	IIcon topIcon, bottomIcon;
	
	@Override
	public void func_149651_a(IIconRegister iconRegister) {
		this.field_149761_L = iconRegister.func_94245_a("c9light:thermopileSide");
		this.topIcon = iconRegister.func_94245_a("c9light:thermopileTop");
		this.bottomIcon = iconRegister.func_94245_a("c9light:thermopileBottom");
	}
	
	/**
	 * Side 0 takes bottomIcon, side 1 takes topIcon, and every other side takes field_149761_L;
	 * metadata is ignored, and all three stay null until func_149651_a runs.
	 */
	@Override
	public IIcon func_149691_a(int side, int metadata) {
		return (side == 0) ? this.bottomIcon :
			(side == 1) ? this.topIcon :
			this.field_149761_L;
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileEntityThermopile();
	}

}
