/*
 * Base for the small flow-node blocks. Each node has a core box that extends 0.35 toward a facing
 * kept in the low three metadata bits. Subclasses supply the overlay icons and create the tile
 * entity. This class sends an empty-hand click to the upgrade GUI, applies ore-dictionary dyes as
 * the tile entity's colour, and passes neighbour changes to that tile entity. On placement or
 * breaking, it notifies every flow tile entity within a 16-block sphere.
 */
package velviria.light.block;

import velviria.light.C9Light;
import velviria.light.client.RendererBlockFlowBase;
import velviria.light.gui.GuiHandler;
import velviria.light.tileentity.TileEntityFlowBase;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.oredict.OreDictionary;

public abstract class BlockFlowBase extends Block implements ITileEntityProvider {
	/**
	 * Initial core: a 0.3-wide cube centred in the cell.
	 */
	public BlockFlowBase(){
		super(Material.field_151573_f);
		func_149676_a(0.35F, 0.35F, 0.35F, 0.65F, 0.65F, 0.65F);
	}

	/**
	 * Gives the appropriate overlay for the direction of this block
	 */
	public abstract IIcon getFrontOverlay();
	
	public abstract IIcon getSideOverlay();
	
	/**
	 * Return true when this block acts like a regular block
	 */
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
	public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side){
		return false;
	}

	@Override
	public int func_149645_b(){
		return RendererBlockFlowBase.renderID;
	}

	/**
	 * Returns the orientation of this block
	 */
	@Override
	public int func_149660_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int metadata){
		// XOR 1 flips each even/odd pair (0 to 1, 4 to 5), which in ForgeDirection order is the
		// face opposite the clicked side; func_149719_a reads the facing back as metadata & 7.
		return side ^ 1;
	}

	@Override
	public void func_149719_a(IBlockAccess world, int x, int y, int z){
		//core
		func_149676_a(0.35F, 0.35F, 0.35F, 0.65F, 0.65F, 0.65F);
		//output
		ForgeDirection dir = ForgeDirection.getOrientation(world.func_72805_g(x, y, z) & 7);
		// Both fields of an axis move by the same amount, so the core is shifted, not stretched:
		// with offsetX 1 it spans 0.70 to 1.00 on X.
		field_149759_B += dir.offsetX * 0.35;
		field_149760_C += dir.offsetY * 0.35;
		field_149754_D += dir.offsetZ * 0.35;
		field_149755_E += dir.offsetX * 0.35;
		field_149756_F += dir.offsetY * 0.35;
		field_149757_G += dir.offsetZ * 0.35;
	}
	
	/**
	 * Handle rightclick events
	 */
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ){
		ItemStack stack = player.field_71071_by.func_70448_g();
		if(stack == null){
			// The client returns true at once; only the server looks up the tile entity and opens
			// the upgrade GUI.
			if(world.field_72995_K) return true;
			TileEntityFlowBase te = (TileEntityFlowBase)world.func_147438_o(x, y, z);
			if(te != null) player.openGui(C9Light.instance, GuiHandler.guiFlowUpgradeID, world, x, y, z);
			return true;
		}else{
			// Index i in dyeNameMap becomes colour 15 - i, so dyeRed (1) gives 14. A match returns
			// true on both sides, but only the server changes the tile entity; a stack with no dye
			// name returns false.
			for(int id : OreDictionary.getOreIDs(stack)){
				String oreName = OreDictionary.getOreName(id);
				for(int i = 0; i < 16; i++){
					if(oreName.equals(dyeNameMap[i])){
						if(!world.field_72995_K){
							TileEntityFlowBase te = (TileEntityFlowBase)world.func_147438_o(x, y, z);
							te.color = 15 - i;
							te.updateUpgrades();
							te.func_70296_d();
							world.func_147471_g(x, y, z);
						}
						return true;
					}
				}
			}
			return false;
		}
	}

	@Override
	public void func_149695_a(World world, int x, int y, int z, Block block){
		// The cast assumes a flow tile entity at this position; a missing one is skipped.
		TileEntityFlowBase te = (TileEntityFlowBase)world.func_147438_o(x, y, z);
		if(te != null){
			te.neighborUpdate();
		}
	}
	
	/**
	 * Notify the flow nodes in range that this node was added
	 */
	@Override
	public void func_149726_b(World world, int x, int y, int z){
		nearbyNodeUpdate(world, x, y, z);
	}

	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta){
		// The scan runs before the superclass's removal handling.
		nearbyNodeUpdate(world, x, y, z);
		super.func_149749_a(world, x, y, z, block, meta);
	}
	
	private void nearbyNodeUpdate(World world, int coreX, int coreY, int coreZ){
		// Keeps the offsets of the 33-wide cube that lie within distance 16: (16,0,0) counts, but
		// (12,12,0), at about 16.97, does not. (0,0,0) is included, so a flow tile entity at the
		// centre is notified too.
		int maxRange = 16;
		for(int y = -maxRange; y <= maxRange; y++){
			for(int x = -maxRange; x <= maxRange; x++){
				for(int z = -maxRange; z <= maxRange; z++){
					if(Math.sqrt(x * x + y * y + z * z) <= maxRange){
						int lx = coreX + x;
						int ly = coreY + y;
						int lz = coreZ + z;
						if(world.func_147439_a(lx, ly, lz) instanceof BlockFlowBase){
							TileEntity te = world.func_147438_o(lx, ly, lz);
							if(te instanceof TileEntityFlowBase){
								((TileEntityFlowBase)te).nearbyNodeChanged();
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Get the selection aabb. The aabb must correspond to the bounds set up by func_149719_a
	 */
	@Override
	public AxisAlignedBB func_149633_g(World world, int x, int y, int z) {
		// The bounds fields are shared by every position of this block, so they are rebuilt for
		// this position before the superclass reads them.
		func_149719_a(world, x, y, z);
		return super.func_149633_g(world, x, y, z);
	}

	/**
	 * Get the collision aabb. The aabb must correspond to the bounds set up by func_149719_a
	 */
	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
		func_149719_a(world, x, y, z);
		return super.func_149668_a(world, x, y, z);
	}
	
	/**
	 * The order is reversed into colour: dyeWhite (15) gives 0 and dyeBlack (0) gives 15.
	 */
	public static final String dyeNameMap[] = {"dyeBlack", "dyeRed", "dyeGreen", "dyeBrown",
		"dyeBlue", "dyePurple", "dyeCyan", "dyeLightGray", "dyeGray", "dyePink", "dyeLime",
		"dyeYellow", "dyeLightBlue", "dyeMagenta", "dyeOrange", "dyeWhite"};
}
