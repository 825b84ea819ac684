/*
 * Item-suction flow node, built like the other flow nodes but with suction overlays and a
 * TileEntityFlowItemSuction per block.
 */
package velviria.light.block;

import velviria.light.tileentity.TileEntityFlowBase;
import velviria.light.tileentity.TileEntityFlowItemSuction;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockFlowItemSuction extends BlockFlowBase {
	/**
	 * One icon per colour, with the index equal to te.color; its sixteen entries line up with the
	 * sixteen dye names.
	 */
	IIcon[] baseIcon = new IIcon[16];
	IIcon frontOverlay;
	IIcon sideOverlay;

	@Override
	public void func_149651_a(IIconRegister iconRegister){
		field_149761_L = iconRegister.func_94245_a("c9light:flow_-1");
		for(int i = 0; i < baseIcon.length; i++){
			baseIcon[i] = iconRegister.func_94245_a("C9Light:flow_" + i);
		}
		frontOverlay = iconRegister.func_94245_a("c9light:flowItemSuctionFront");
		sideOverlay = iconRegister.func_94245_a("c9light:flowItemSuctionSide");
	}

	@Override
	public IIcon getFrontOverlay(){
		return frontOverlay;
	}

	@Override
	public IIcon getSideOverlay(){
		return sideOverlay;
	}

	@Override
	public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side){
		TileEntityFlowBase te = (TileEntityFlowBase)world.func_147438_o(x, y, z);
		// Colour 3, set by dyeLightBlue (index 12, 15 - 12 = 3), shows flow_3 on whatever side is
		// asked. A missing tile entity or a negative colour shows flow_-1.
		if(te != null && te.color >= 0){
			return baseIcon[te.color];
		}
		return field_149761_L;
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata){
		return new TileEntityFlowItemSuction();
	}
}
