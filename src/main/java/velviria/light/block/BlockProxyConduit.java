/*
 * Makes a thin conduit block in eight metadata variants whose low three bits choose what it links
 * to: bit 1 inventories, bit 2 fluid handlers and bit 4 energy handlers. Two conduits link when
 * their metadata share a bit. The collision and selection box grows from a central cube toward
 * each linked side. A neighbour change walks the linked conduit network and tells every proxy tile
 * it reaches to refresh its lists.
 */
package velviria.light.block;

import velviria.Coordinate;
import velviria.light.C9Light;
import velviria.light.client.RendererBlockProxyConduit;
import velviria.light.tileentity.TileEntityProxy;

import cofh.api.energy.IEnergyHandler;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.IFluidHandler;

public class BlockProxyConduit extends Block {

   public BlockProxyConduit() {
      super(Material.field_151573_f);
      // Default bounds are the unlinked centre cube, 0.3 to 0.7 on each axis.
      func_149676_a(0.3F, 0.3F, 0.3F, 0.7F, 0.7F, 0.7F);
   }

   @Override
   public void func_149666_a(Item item, CreativeTabs tab, List list) {
      list.add(new ItemStack(item, 1, 0));
      list.add(new ItemStack(item, 1, 1));
      list.add(new ItemStack(item, 1, 2));
      list.add(new ItemStack(item, 1, 3));
      list.add(new ItemStack(item, 1, 4));
      list.add(new ItemStack(item, 1, 5));
      list.add(new ItemStack(item, 1, 6));
      list.add(new ItemStack(item, 1, 7));
   }

   @Override
   public void func_149683_g() {
      // Bounds used when rendering as an item
      func_149676_a(0.1F, 0.1F, 0.1F, 0.9F, 0.9F, 0.9F);
   }

   @Override
   public void func_149719_a(IBlockAccess w, int x, int y, int z) {
      // The bounds fields belong to the single block object, so they are reset before extending.
      // Otherwise sides extended for one position would carry over to the next.
      func_149676_a(0.3F, 0.3F, 0.3F, 0.7F, 0.7F, 0.7F);
      // Example: a conduit linked only upward gets y bounds 0.3 to 1.0 and keeps 0.3 to 0.7 on x
      // and z.
      if (shouldConnect(w, x, y, z, ForgeDirection.DOWN))
         field_149760_C = 0.0F;
      if (shouldConnect(w, x, y, z, ForgeDirection.UP))
         field_149756_F = 1.0F;
      if (shouldConnect(w, x, y, z, ForgeDirection.NORTH))
         field_149754_D = 0.0F;
      if (shouldConnect(w, x, y, z, ForgeDirection.SOUTH))
         field_149757_G = 1.0F;
      if (shouldConnect(w, x, y, z, ForgeDirection.WEST))
         field_149759_B = 0.0F;
      if (shouldConnect(w, x, y, z, ForgeDirection.EAST))
         field_149755_E = 1.0F;
   }

   /**
    * Example: metadata 3 links to a neighbouring conduit of metadata 2, since 3 & 2 is 2, but not
    * to one of metadata 4. Metadata 0 links to nothing.
    */
   public boolean shouldConnect(IBlockAccess w, int x, int y, int z, ForgeDirection dir) {
      int metadata = w.func_72805_g(x, y, z);
      if (w.func_147439_a(x + dir.offsetX, y + dir.offsetY, z + dir.offsetZ) == this
            && (w.func_72805_g(x + dir.offsetX, y + dir.offsetY, z + dir.offsetZ) & metadata) != 0)
         return true;
      TileEntity te = w.func_147438_o(x + dir.offsetX, y + dir.offsetY, z + dir.offsetZ);
      if ((metadata & 1) != 0 && (te instanceof IInventory))
         return true;
      if ((metadata & 2) != 0 && (te instanceof IFluidHandler))
         return true;
      if ((metadata & 4) != 0 && (te instanceof IEnergyHandler))
         return true;
      return false;
   }

   @Override
   public AxisAlignedBB func_149633_g(World w, int x, int y, int z) {
      // Both box methods recompute the shared bounds for this position before reading them.
      func_149719_a(w, x, y, z);
      return AxisAlignedBB.func_72330_a((double) x + field_149759_B, (double) y + field_149760_C, (double) z + field_149754_D,
            (double) x + field_149755_E, (double) y + field_149756_F, (double) z + field_149757_G);
   }

   @Override
   public AxisAlignedBB func_149668_a(World w, int x, int y, int z) {
      func_149719_a(w, x, y, z);
      return AxisAlignedBB.func_72330_a((double) x + field_149759_B, (double) y + field_149760_C, (double) z + field_149754_D,
            (double) x + field_149755_E, (double) y + field_149756_F, (double) z + field_149757_G);
   }

   @Override
   public void func_149695_a(World w, int x, int y, int z, Block block) {
      // A change caused by a proxy block does not start a network walk.
      if (block != C9Light.proxyBlock) {
         LinkedList<Coordinate> network = new LinkedList<Coordinate>();
         doRefreshProxies(w, x, y, z, network);
      }
   }

   /**
    * Depth-first walk over linked conduits, recursing once per conduit. traversed holds the
    * visited conduit coordinates and is checked with LinkedList.contains, a linear scan. Proxy
    * positions are never added, so a proxy reached from several conduits is refreshed each time.
    */
   private static void doRefreshProxies(World w, int x, int y, int z, LinkedList<Coordinate> traversed) {
      for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
         // Link tests go through the registered conduit instance, since this method is static.
         if (((BlockProxyConduit) C9Light.proxyConduit).shouldConnect(w, x, y, z, dir)) {
            Coordinate c = new Coordinate(x + dir.offsetX, y + dir.offsetY, z + dir.offsetZ);
            if (!traversed.contains(c)) {
               Block b = w.func_147439_a(c.x, c.y, c.z);
               if (b == C9Light.proxyConduit) {
                  traversed.addLast(c);
                  doRefreshProxies(w, c.x, c.y, c.z, traversed);
               } else if (b == C9Light.proxyBlock) {
                  TileEntity te = w.func_147438_o(c.x, c.y, c.z);
                  if (te instanceof TileEntityProxy)
                     ((TileEntityProxy) te).refreshLists();
               }
            }
         }
      }
   }

   /**
    * Both arrays are indexed by the low three metadata bits, so each variant has its own pair of
    * textures.
    */
   IIcon cornerIcon[] = new IIcon[8];
   IIcon linearIcon[] = new IIcon[8];

   @Override
   public void func_149651_a(IIconRegister iconRegister) {
      for (int i = 0; i < cornerIcon.length; i++)
         cornerIcon[i] = iconRegister.func_94245_a("c9light:proxyCorner_" + i);
      for (int i = 0; i < cornerIcon.length; i++)
         linearIcon[i] = iconRegister.func_94245_a("c9light:proxyLinear_" + i);
      field_149761_L = cornerIcon[0];
   }

   @Override
   public IIcon func_149691_a(int side, int metadata) {
      // The top face uses the linear texture; every other face uses the corner texture.
      if (side == 1)
         return linearIcon[metadata & 7];
      else
         return cornerIcon[metadata & 7];
   }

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
   public boolean func_149646_a(IBlockAccess w, int otherX, int otherY, int otherZ, int side) {
      // Faces touching another conduit are not drawn.
      if (w.func_147439_a(otherX, otherY, otherZ) == this)
         return false;
      else
         return super.func_149646_a(w, otherX, otherY, otherZ, side);
   }

   @Override
   public int func_149645_b() {
      return RendererBlockProxyConduit.renderID;
   }

   @Override
   public int func_149692_a(int metadata) {
      // Drops keep the link bits, so the item matches the placed variant.
      return metadata & 7;
   }
}
