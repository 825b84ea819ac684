/*
 * Makes a screen variant backed by a TileEntityExpulsion, with its own texture and the parent's
 * collision rules.
 */
package velviria.light.block;

import velviria.light.tileentity.TileEntityExpulsion;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockScreenReinforced extends BlockScreen implements ITileEntityProvider {
   @Override
   public void func_149651_a(IIconRegister iconRegister) {
      field_149761_L = iconRegister.func_94245_a("c9light:screenReinforced");
   }

   @Override
   public TileEntity func_149915_a(World w, int metadata) {
      return new TileEntityExpulsion();
   }
}
