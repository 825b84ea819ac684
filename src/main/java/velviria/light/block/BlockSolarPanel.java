/*
 * Models a solar panel block whose top texture follows its neighbors: func_149651_a fills topIcon,
 * and getTopTextureData counts the four horizontal neighbors that are the same block and returns a
 * rotation with the matching icon. func_149645_b returns RendererBlockSolarPanel's render ID, and
 * each placed block gets a TileEntitySolarPanel.
 */
package velviria.light.block;

import velviria.light.client.RendererBlockSolarPanel;
import velviria.light.tileentity.TileEntitySolarPanel;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.Tuple;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockSolarPanel extends Block implements ITileEntityProvider {

	public BlockSolarPanel() {
		super(Material.field_151573_f);
		func_149676_a(0, 0, 0, 1, 0.375F, 1);
	}

	/**
	 * Indexes 0 to 4 match the count of same-block neighbors, and 5 is used for straight runs;
	 * entries stay null until func_149651_a runs.
	 */
	IIcon[] topIcon = new IIcon[6];

	@Override
	public void func_149651_a(IIconRegister iconRegister) {
		this.field_149761_L = iconRegister.func_94245_a("C9Light:solarPanelBottom");
		for(int i=0; i<topIcon.length; i++)
			topIcon[i] = iconRegister.func_94245_a("C9Light:solarPanelTop_"+i);
	}

	@Override
	public boolean func_149646_a(IBlockAccess world, int x, int y, int z, int side) {
		// For sides 2 and up, returns false whenever the given position holds this same block;
		// sides 0 and 1 always defer to the superclass.
		if(side < 2 || world.func_147439_a(x, y, z) != this)
			return super.func_149646_a(world, x, y, z, side);
		else
			return false;
	}

	/**
	 * returns the direction, texture index pair to render this time based on the state of nearby blocks
	 */
	public Tuple getTopTextureData(IBlockAccess world, int x, int y, int z) {
		int adjacent = 0;
		int count = 0;
		int uvRotateTop = 0;
		// Bits 0x1, 0x2, 0x4 and 0x8 mark neighbors at z-1, x+1, z+1 and x-1, so a single
		// neighbor's rotation is its bit index.
		if(world.func_147439_a(x, y, z-1) == this) {adjacent |= 0x1; count++; }
		if(world.func_147439_a(x+1, y, z) == this) {adjacent |= 0x2; count++; }
		if(world.func_147439_a(x, y, z+1) == this) {adjacent |= 0x4; count++; }
		if(world.func_147439_a(x-1, y, z) == this) {adjacent |= 0x8; count++; }
		switch(count) {
		case 0: /* leave as 0 */ break;
		case 1: 
			uvRotateTop = Integer.numberOfTrailingZeros(adjacent);
			break;
		case 2: 
			switch(adjacent) {
			// Opposite pairs become straight pieces using icon 5. Other pairs are corners: for
			// example, adjacent 9 gives trailing zeros 0, which is forced to 3 and then swapped to
			// 2 below.
			case 5: case 10:
				switch(adjacent) {
				case 5: uvRotateTop = 1; break;
				case 10: uvRotateTop = 2; break;
				}
				count = 5;
				break;
			default:
				uvRotateTop = Integer.numberOfTrailingZeros(adjacent);
				if(uvRotateTop == 0 && (adjacent&0x8) != 0) uvRotateTop = 3;
			}
			break;
		// With three neighbors, the rotation is the index of the one missing bit.
		case 3: uvRotateTop = Integer.numberOfTrailingZeros(~adjacent); break;
		case 4: break;
		}
		switch(uvRotateTop) {
		case 2: uvRotateTop = 3; break;
		case 3: uvRotateTop = 2; break;
		}
		return new Tuple(uvRotateTop, topIcon[count]);
	}

	/**
	 * returns the icon to render for a particular side
	 */
	@Override
	public IIcon func_149691_a(int side, int metadata) {
		return (side == 1) ? topIcon[0] : this.field_149761_L;
	}

	@Override
	public int func_149645_b() {
		return RendererBlockSolarPanel.renderID;
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileEntitySolarPanel();
	}

}
