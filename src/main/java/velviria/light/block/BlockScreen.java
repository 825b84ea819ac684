/*
 * Makes a see-through screen block that lets items and experience orbs fall through. Other
 * entities collide with a full cube only when entityFilter allows it. Faces between two screens
 * are hidden, and the block reports every side as solid.
 */
package velviria.light.block;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockScreen extends Block {
   public BlockScreen() {
      super(Material.field_151592_s);
      // The selection bounds start at 0.0001 rather than 0 on the y axis.
      func_149676_a(0.0F, 0.0001F, 0.0F, 1.0F, 1.0F, 1.0F);
   }

   @Override
   public void func_149651_a(IIconRegister iconRegister) {
      field_149761_L = iconRegister.func_94245_a("c9light:screen");
   }

   @Override
   public boolean func_149646_a(IBlockAccess w, int otherX, int otherY, int otherZ, int side) {
      if (w.func_147439_a(otherX, otherY, otherZ) == this)
         return false;
      else
         return super.func_149646_a(w, otherX, otherY, otherZ, side);
   }

   @Override
   public boolean isNormalCube(IBlockAccess w, int x, int y, int z) {
      return false;
   }

   @Override
   public boolean func_149721_r() {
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
      return true;
   }

   @Override
   public void func_149743_a(World w, int x, int y, int z, AxisAlignedBB aabb, List list, Entity entity) {
      // Items, experience orbs and null entities never get a box, so they pass through whatever
      // entityFilter says.
      if (entity != null && !(entity instanceof EntityItem) && !(entity instanceof EntityXPOrb) && entityFilter(w, x, y, z, entity)) {
         // The collision box is the full cube, not the bounds set in the constructor.
         AxisAlignedBB ourAabb = AxisAlignedBB.func_72330_a(x, y, z, x + 1.0D, y + 1.0D, z + 1.0D);
         if (ourAabb != null && aabb.func_72326_a(ourAabb))
            list.add(ourAabb);
      }
   }
   
   /**
    * Subclasses override this to decide per entity and position; by default every other entity
    * collides.
    */
   protected boolean entityFilter(World w, int x, int y, int z, Entity entity) {
      return true;
   }
}
