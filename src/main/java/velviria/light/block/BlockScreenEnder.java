/*
 * Makes a screen variant backed by a TileEntitySuction inventory. When the block is removed, each
 * non-empty slot is spilled into the world before the parent removal runs.
 */
package velviria.light.block;

import velviria.light.tileentity.TileEntitySuction;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockScreenEnder extends BlockScreen implements ITileEntityProvider {
   @Override
   public void func_149651_a(IIconRegister iconRegister) {
      field_149761_L = iconRegister.func_94245_a("c9light:screenEnder");
   }

   @Override
   public TileEntity func_149915_a(World w, int metadata) {
      return new TileEntitySuction();
   }

   public void func_149749_a(World w, int x, int y, int z, Block block, int metadata) {
      TileEntitySuction te = (TileEntitySuction) w.func_147438_o(x, y, z);
      if (te != null) {
         // Empty slots are null and skipped.
         for (int i = 0; i < te.func_70302_i_(); i++) {
            ItemStack stack = te.func_70301_a(i);
            if (stack != null) {
               // Each stack spawns at a random point between 0.1 and 0.9 inside the block, with
               // small Gaussian motion and an upward bias of 0.2.
               float dx = w.field_73012_v.nextFloat() * 0.8F + 0.1F;
               float dy = w.field_73012_v.nextFloat() * 0.8F + 0.1F;
               float dz = w.field_73012_v.nextFloat() * 0.8F + 0.1F;
               EntityItem entityitem = new EntityItem(w, x + dx, y + dy, z + dz, stack);
               float motionScale = 0.05F;
               entityitem.field_70159_w = (float) w.field_73012_v.nextGaussian() * motionScale;
               entityitem.field_70181_x = (float) w.field_73012_v.nextGaussian() * motionScale + 0.2F;
               entityitem.field_70179_y = (float) w.field_73012_v.nextGaussian() * motionScale;
               w.func_72838_d(entityitem);
            }
         }
      }
      // Called after the spill so the inventory is read before the parent removal runs.
      super.func_149749_a(w, x, y, z, block, metadata);
   }
}
