/*
 * Directional block backed by TileEntityItemFilter. Placement stores a facing in metadata, and
 * icons are chosen from that facing and an active bit. Neighbour changes are forwarded to the tile
 * entity's blockUpdate, and breaking the block spills the tile entity's slots as item entities.
 * The side query at the end reports the tile entity's timer field.
 */
package velviria.light.block;

import velviria.light.client.RendererBlockItemFilter;
import velviria.light.tileentity.TileEntityItemFilter;

import net.minecraft.block.Block;
import net.minecraft.block.BlockPistonBase;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Facing;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class BlockItemFilter extends Block implements ITileEntityProvider {
	
	/**
	 * The front uses the inherited field_149761_L, and these three cover the back, the plain side
	 * and the active side.
	 */
	private IIcon backIcon;
	private IIcon sideIcon;
	private IIcon activeIcon;
	
	public BlockItemFilter() {
		super(new Material(MapColor.field_151668_h));
	}
	
    public void func_149651_a(IIconRegister r) {
    	field_149761_L = r.func_94245_a("c9light:itemFilterFront");
    	backIcon = r.func_94245_a("c9light:itemFilterBack");
    	sideIcon = r.func_94245_a("c9light:itemFilterSide");
    	activeIcon = r.func_94245_a("c9light:itemFilterSideActive");
    }
    
    @Override
    public IIcon func_149691_a(int side, int metadata) {
        // low 3 bits hold the facing, bit 8 marks the active state
        int dir = metadata & 7;
        // Example: metadata 10 gives dir 2 with the active bit set. Side 2 gets the front icon,
        // the side at Facing.field_71588_a[2] gets backIcon, and every other side gets activeIcon.
        return side == dir ? field_149761_L :
        	   side == Facing.field_71588_a[dir] ? backIcon :
        		   (metadata & 8) != 0 ? activeIcon : sideIcon;
    }
    
	@Override
	public int func_149645_b() {
		return RendererBlockItemFilter.renderID;
	}
	
	@Override
	public TileEntity func_149915_a(World w, int meta) {
		return new TileEntityItemFilter();
	}

    /**
     * Called when the block is placed in the world.
     */
    @Override
	public void func_149689_a(World w, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
        // The facing is derived from the placer as piston placement does. Flag 3 is passed to the
        // metadata write, while the Master and OneWay tubes pass 2.
        int metadata = BlockPistonBase.func_150071_a(w, x, y, z, placer);
        w.func_72921_c(x, y, z, metadata, 3);
    }
    
    @Override
	public void func_149749_a(World w, int x, int y, int z, Block block, int metadata) {
        TileEntityItemFilter te = (TileEntityItemFilter)w.func_147438_o(x, y, z);

        if (te != null) {
            for (int slot = 0; slot < te.func_70302_i_(); ++slot) {
                ItemStack stack = te.func_70301_a(slot);

                if (stack != null) {
                    // Offsets between 0.1 and 0.9 keep each drop inside the block's own cell.
                    float dx = w.field_73012_v.nextFloat() * 0.8F + 0.1F;
                    float dy = w.field_73012_v.nextFloat() * 0.8F + 0.1F;
                    float dz = w.field_73012_v.nextFloat() * 0.8F + 0.1F;

                    EntityItem entityitem = new EntityItem(w, (double)((float)x + dx), (double)((float)y + dy), (double)((float)z + dz), stack);

                    float speed = 0.05F;
                    entityitem.field_70159_w = (double)((float)w.field_73012_v.nextGaussian() * speed);
                    // Each axis gets a gaussian spread scaled by 0.05, and the vertical axis gets
                    // an extra 0.2 upward.
                    entityitem.field_70181_x = (double)((float)w.field_73012_v.nextGaussian() * speed + 0.2F);
                    entityitem.field_70179_y = (double)((float)w.field_73012_v.nextGaussian() * speed);
                    w.func_72838_d(entityitem);
                }
            }
        }

        // Slots are read before the superclass call, while the tile entity can still be fetched.
        super.func_149749_a(w, x, y, z, block, metadata);
    }
    
    /**
     * Called when a neighboring block changes.
     */
    @Override
    public void func_149695_a(World w, int x, int y, int z, Block neighbor) {
        TileEntityItemFilter te = (TileEntityItemFilter)w.func_147438_o(x, y, z);
        // There is no null check here. A missing tile entity throws NullPointerException, and one
        // of another type throws ClassCastException.
        te.blockUpdate();
    }
    
    @Override
    public boolean func_149740_M() {
    	return true;
    }
    
    @Override
    public int func_149736_g(World w, int x, int y, int z, int side) {
    	// The side argument is ignored. The same cast is made without a check.
    	return ((TileEntityItemFilter)w.func_147438_o(x, y, z)).timer;
    }
}
