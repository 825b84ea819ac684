/*
 * Base tube block whose behaviour lives in TileEntityItemTube. Server-side placement and every
 * neighbour change call updateConnections, and clicks are passed to clicked. Breaking the block
 * spills both the inventory slots and the stacks of packets in transit. It is a centred half-size
 * cube that answers false to every solidity and opacity query. The Far, Master and OneWay
 * subclasses call this placement hook first and then set their own tile entity fields.
 */
package velviria.light.block;

import velviria.light.TubePacket;
import velviria.light.client.RendererBlockItemTube;
import velviria.light.tileentity.TileEntityItemTube;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockItemTube extends Block implements ITileEntityProvider {

	/**
	 * Drop offsets and velocities come from this block's own random source rather than the
	 * world's, unlike BlockItemFilter.
	 */
	private final Random rnd = new Random();
	
	public BlockItemTube() {
		super(Material.field_151592_s);
		// Bounds of 0.25 to 0.75 on each axis make a cube half a block wide, centred in the cell.
		func_149676_a(0.25F, 0.25F, 0.25F, 0.75F, 0.75F, 0.75F);
	}
	
    @Override
    public void func_149651_a(IIconRegister r) {
    	field_149761_L = r.func_94245_a("c9light:itemTube");
    }
    
    @Override
    public int func_149645_b() {
    	return RendererBlockItemTube.renderID;
    }
    
    @Override
    public boolean func_149646_a(IBlockAccess w, int x, int y, int z, int side) {
    	Block b = w.func_147439_a(x, y, z);
    	// instanceof also matches the subclasses, so a tube of any kind at the queried position
    	// gives false. Other blocks fall back to the inherited rule.
    	if (b instanceof BlockItemTube) return false;
    	return super.func_149646_a(w, x, y, z, side);
    }
    
    /**
     * This override and the next three answer false whatever the position or side.
     */
    @Override
    public boolean isNormalCube(IBlockAccess w, int x, int y, int z) {
    	return false;
    }
    
    @Override
    public boolean func_149662_c() {
    	return false;
    }
    
    @Override
    public boolean func_149686_d() {
    	return false;
    }
    
    @Override
    public boolean isSideSolid(IBlockAccess w, int x, int y, int z, ForgeDirection side) {
    	return false;
    }
    
    @Override
	public TileEntity func_149915_a(World w, int metadata) {
		return new TileEntityItemTube();
	}
    
    @Override
    public void func_149714_e(World w, int x, int y, int z, int meta) {
    	// Skipped when w.field_72995_K is set, so updateConnections runs only where that flag is
    	// false.
    	if (!w.field_72995_K) {
    		TileEntityItemTube te = (TileEntityItemTube)w.func_147438_o(x, y, z);
    		te.updateConnections();
    	}
    }
    
    @Override
    public void func_149749_a(World w, int x, int y, int z, Block block, int metadata) {
        TileEntityItemTube te = (TileEntityItemTube)w.func_147438_o(x, y, z);

        if (te != null) {
            for (int slot = 0; slot < te.func_70302_i_(); ++slot) {
                ItemStack stack = te.func_70301_a(slot);

                if (stack != null) {
                    // Uses the same scatter as BlockItemFilter: offsets between 0.1 and 0.9 inside
                    // the cell, gaussian speed scaled by 0.05, and 0.2 extra upward.
                    float dx = rnd.nextFloat() * 0.8F + 0.1F;
                    float dy = rnd.nextFloat() * 0.8F + 0.1F;
                    float dz = rnd.nextFloat() * 0.8F + 0.1F;

                    EntityItem entityitem = new EntityItem(w, (double)((float)x + dx), (double)((float)y + dy), (double)((float)z + dz), stack);

                    float speed = 0.05F;
                    entityitem.field_70159_w = (double)((float)rnd.nextGaussian() * speed);
                    entityitem.field_70181_x = (double)((float)rnd.nextGaussian() * speed + 0.2F);
                    entityitem.field_70179_y = (double)((float)rnd.nextGaussian() * speed);
                    w.func_72838_d(entityitem);
                }
            }
            // items still travelling through the tube are dropped as well
            for (TubePacket p : te.readPackets()) {
                float dx = rnd.nextFloat() * 0.8F + 0.1F;
                float dy = rnd.nextFloat() * 0.8F + 0.1F;
                float dz = rnd.nextFloat() * 0.8F + 0.1F;

                // Only the packet's stack is spawned; its route, origin and target are not kept
                // anywhere.
                EntityItem entityitem = new EntityItem(w, (double)((float)x + dx), (double)((float)y + dy), (double)((float)z + dz), p.stack);

                float speed = 0.05F;
                entityitem.field_70159_w = (double)((float)rnd.nextGaussian() * speed);
                entityitem.field_70181_x = (double)((float)rnd.nextGaussian() * speed + 0.2F);
                entityitem.field_70179_y = (double)((float)rnd.nextGaussian() * speed);
                w.func_72838_d(entityitem);
            }
        }

        // Drops are spawned before the superclass call, while the tile entity can still be read.
        super.func_149749_a(w, x, y, z, block, metadata);
    }
    
    /**
     * Called when a neighboring block changes.
     */
    @Override
    public void func_149695_a(World w, int x, int y, int z, Block neighbor) {
        // Unlike the placement hook, this runs without checking field_72995_K.
        TileEntityItemTube te = (TileEntityItemTube)w.func_147438_o(x, y, z);
        te.updateConnections();
    }
    
    @Override
    public boolean func_149727_a(World w, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        TileEntityItemTube te = (TileEntityItemTube)w.func_147438_o(x, y, z);
        te.clicked(player, side);
        // Returns false after clicked, whatever clicked did.
        return false;
    }
}
