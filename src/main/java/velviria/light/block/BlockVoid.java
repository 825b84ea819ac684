package velviria.light.block;

import velviria.light.client.RendererBlockVoid;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockVoid extends Block {
	
	public BlockVoid(Material material) {
		super(material);
		// func_149683_g repeats these exact values, so any change here must be made there too.
		func_149676_a(0, 1.0e-4f, 0, 1, 1, 1);
	}
	
	@Override
	public void func_149683_g() {
		func_149676_a(0, 1.0e-4f, 0, 1, 1, 1);
	}
	
	@Override
    public void func_149651_a(IIconRegister iconRegister) {
		field_149761_L = iconRegister.func_94245_a("C9Light:void");
    }
	
    /**
     * Every shape and solidity query answers false, so nothing treats this block as a solid cube
     * on any face.
     */
    public boolean isNormalCube(IBlockAccess world, int x, int y, int z) {
        return false;
    }

    public boolean func_149721_r() {
        return false;
    }

    @Override
	public boolean func_149662_c() {
        return false;
    }

	@Override
	public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side) {
		return false;
	}
	
	@Override
	public int func_149645_b() {
		return RendererBlockVoid.renderID;
	}
	
    /**
     * Adds all intersecting collision boxes to a list. (Be sure to only add
     * boxes to the list if they intersect the mask.) Parameters: World, X, Y,
     * Z, mask, list, colliding entity
     */
	@SuppressWarnings("all")
	@Override
    public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB aabb, List list, Entity entity) {
    }

    /**
     * Called when an Entity collided with the Block
     */
    public void func_149670_a(World world, int x, int y, int z, Entity entity) {
    	// Damage of 2 is dealt on every call for as long as the entity keeps colliding.
    	entity.func_70097_a(DamageSource.field_76380_i, 2);
    }
    
	@Override
    public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune) {
		// A new empty list each time, so breaking the block never drops items, whatever fortune
		// is.
		return new ArrayList<ItemStack>();
    }

}
