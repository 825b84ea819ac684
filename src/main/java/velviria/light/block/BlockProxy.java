/*
 * Makes a block backed by a TileEntityProxy, whose lists are rebuilt whenever a neighbouring block
 * changes.
 */
package velviria.light.block;

import velviria.light.tileentity.TileEntityProxy;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockProxy extends Block implements ITileEntityProvider {
   public BlockProxy() {
      super(Material.field_151573_f);
   }

   public void func_149651_a(IIconRegister iconRegister) {
      field_149761_L = iconRegister.func_94245_a("C9Light:proxy");
   }

   public TileEntity func_149915_a(World w, int metadata) {
      return new TileEntityProxy();
   }

   /**
    * Any neighbour change, including from a conduit, triggers refreshLists on a proxy tile at this
    * position.
    */
   @Override
   public void func_149695_a(World w, int x, int y, int z, Block block) {
      TileEntity te = w.func_147438_o(x, y, z);
      if(te instanceof TileEntityProxy)
         ((TileEntityProxy) te).refreshLists();
   }
}
