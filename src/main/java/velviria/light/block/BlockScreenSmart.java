/*
 * Makes a screen whose low three metadata bits hold a power level from 0 to 5 and whose bit 8
 * inverts its behaviour. A normal screen blocks entities and shows the on texture while powered.
 * An inverted one does so only while unpowered. Power spreads between adjacent screens of the same
 * mode, losing one level per step.
 */
package velviria.light.block;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockScreenSmart extends BlockScreen {
   IIcon offIcon;

   /**
    * Lists the normal variant 0 and the inverted variant 8.
    */
   public void func_149666_a(Item item, CreativeTabs tab, List list) {
      list.add(new ItemStack(item, 1, 0));
      list.add(new ItemStack(item, 1, 8));
   }

   @Override
   public void func_149651_a(IIconRegister iconRegister) {
      field_149761_L = iconRegister.func_94245_a("c9light:screenSmartOn");
      offIcon = iconRegister.func_94245_a("c9light:screenSmartOff");
   }

   @Override
   public IIcon func_149691_a(int side, int metadata) {
      // The texture follows the same rule as entityFilter, so the on texture always shows when
      // entities are blocked.
      if ((metadata & 8) == 0) {
         if ((metadata & 7) == 0)
            return offIcon;
         else
            return field_149761_L;
      } else {
         if ((metadata & 7) == 0)
            return field_149761_L;
         else
            return offIcon;
      }
   }

   @Override
   protected boolean entityFilter(World w, int x, int y, int z, Entity entity) {
      int metadata = w.func_72805_g(x, y, z);
      if ((metadata & 8) == 0)
         return (metadata & 7) > 0;
      else
         return (metadata & 7) == 0;
   }

   @Override
   public void func_149726_b(World w, int x, int y, int z) {
      checkState(w, x, y, z);
   }

   @Override
   public void func_149695_a(World w, int x, int y, int z, Block changed) {
      checkState(w, x, y, z);
   }

   private void checkState(World w, int x, int y, int z) {
      int metadata = w.func_72805_g(x, y, z);
      int metaMask = metadata & 8;
      // A directly powered screen gets level 5. Otherwise it takes its strongest same-mode
      // neighbour minus one, and the mode bit is kept either way.
      int newMeta = (w.func_72864_z(x, y, z) ? 5 : checkNearbyPower(w, x, y, z, metaMask)) | metaMask;
      // Writes only on change; the flag 3 update notifies neighbours, whose own checks stop once
      // levels settle.
      if (metadata != newMeta)
         w.func_72921_c(x, y, z, newMeta, 3);
   }

   /**
    * Example: a neighbour at level 5 gives 4, so a chain fades 5, 4, 3, 2, 1, 0. A neighbour at
    * level 0 yields -1, which max already at 0 ignores.
    */
   private int checkNearbyPower(World w, int x, int y, int z, int metaMask) {
      int max = 0;
      for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
         int testX = x + dir.offsetX;
         int testY = y + dir.offsetY;
         int testZ = z + dir.offsetZ;
         if (w.func_147439_a(testX, testY, testZ) == this) {
            int otherMeta = w.func_72805_g(testX, testY, testZ);
            // Only screens with the same mode bit pass power to each other.
            if ((otherMeta & 8) == metaMask)
               max = Math.max(max, (otherMeta & 7) - 1);
         }
      }
      return max;
   }

   @Override
   public int func_149692_a(int metadata) {
      // Drops keep only the mode bit, so a dropped screen restarts unpowered.
      return metadata & 8;
   }
}
