/*
 * Makes a block whose dropped item carries the enchantments of the item it was placed from, stored
 * on its TileEntityMiner. On placement, func_149689_a builds a tool stack holding the placed
 * stack's enchantment list and stores it as the tile entity's craftedTool. On removal,
 * func_149749_a spills the tile entity's items into the world. getDrops and getPickBlock both
 * rebuild the block's item from craftedTool through getHarvestResult. removedByPlayer and
 * func_149636_a delay removal while harvesting so the tile entity still exists when the drop is
 * built.
 */
package velviria.light.block;

import velviria.light.C9Light;
import velviria.light.tileentity.TileEntityMiner;

import cpw.mods.fml.common.FMLLog;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class BlockMiner extends Block implements ITileEntityProvider {
   public BlockMiner() {
      super(Material.field_151573_f);
   }

   /**
    * Top and bottom textures; the sides use the inherited field_149761_L, which func_149651_a
    * fills.
    */
   IIcon topIcon;
   IIcon bottomIcon;
   public void func_149651_a(IIconRegister iconRegister) {
      topIcon = iconRegister.func_94245_a("c9light:minerTop");
      field_149761_L = iconRegister.func_94245_a("c9light:minerSide");
      bottomIcon = iconRegister.func_94245_a("c9light:minerBottom");
   }

   /**
    * Side 0 is the bottom and side 1 is the top; every other side gets the side texture.
    */
   public IIcon func_149691_a(int side, int metadata) {
      if(side == 0)
         return bottomIcon;
      else if(side == 1)
         return topIcon;
      return field_149761_L;
   }

   public TileEntity func_149915_a(World w, int metadata) {
      return new TileEntityMiner();
   }

   /**
    * The tool always gets a fresh tag; it holds an ench entry only when the placed stack has
    * enchantments.
    */
   public void func_149689_a(World w, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
      // Relies on func_149915_a having created a TileEntityMiner at this position.
      TileEntityMiner te = (TileEntityMiner) w.func_147438_o(x, y, z);
      ItemStack tool = new ItemStack(Items.field_151046_w);
      NBTTagCompound tag = new NBTTagCompound();
      if(stack.func_77986_q() != null)
         tag.func_74782_a("ench", stack.func_77986_q().func_74737_b());
      tool.field_77990_d = tag;
      te.craftedTool = tool;
   }

   public void func_149749_a(World w, int x, int y, int z, Block block, int metadata) {
      TileEntityMiner te = (TileEntityMiner) w.func_147438_o(x, y, z);
      if(te != null) {
         // Each stored stack is spawned at a random point between 0.1 and 0.9 of the block on each
         // axis, with small Gaussian motion and an upward bias of 0.2.
         for(ItemStack item : te.items) {
            float dx = w.field_73012_v.nextFloat() * 0.8F + 0.1F;
            float dy = w.field_73012_v.nextFloat() * 0.8F + 0.1F;
            float dz = w.field_73012_v.nextFloat() * 0.8F + 0.1F;
            EntityItem entityitem = new EntityItem(w, x + dx, y + dy, z + dz, item);
            float motionScale = 0.05F;
            entityitem.field_70159_w = (float) w.field_73012_v.nextGaussian() * motionScale;
            entityitem.field_70181_x = (float) w.field_73012_v.nextGaussian() * motionScale + 0.2F;
            entityitem.field_70179_y = (float) w.field_73012_v.nextGaussian() * motionScale;
            w.func_72838_d(entityitem);
         }
      }
      // Runs after the spill because the tile entity must still be readable above.
      super.func_149749_a(w, x, y, z, block, metadata);
   }

   public ItemStack getPickBlock(MovingObjectPosition target, World w, int x, int y, int z) {
      // Passes reduce as false, so the picked item shows the enchantments unchanged.
      return getHarvestResult(w, x, y, z, false);
   }

   public boolean removedByPlayer(World world, EntityPlayer player, int x, int y, int z, boolean willHarvest) {
      // Returning true without removing the block keeps the tile entity alive until getDrops has
      // read it in func_149636_a.
      if(willHarvest)
         return true;
      return world.func_147468_f(x, y, z);
   }
  
   public void func_149636_a(World w, EntityPlayer player, int x, int y, int z, int metadata) {
      super.func_149636_a(w, player, x, y, z, metadata);
      // Removes the block only once the drops are handled, and only if this block is still there.
      if(w.func_147439_a(x, y, z) == this)
         w.func_147468_f(x, y, z);
   }

   public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune) {
      ArrayList<ItemStack> ret = new ArrayList<ItemStack>();
      ret.add(getHarvestResult(world, x, y, z, true));
      return ret;
   }

   private ItemStack getHarvestResult(World w, int x, int y, int z, boolean reduce) {
      // Starts as one of this block's item with damage 0; the enchantments are added as its tag
      // below.
      ItemStack result = new ItemStack(Item.func_150898_a(this), 1, 0);
      TileEntity te = w.func_147438_o(x, y, z);
      if(te instanceof TileEntityMiner) {
         NBTTagCompound tag = new NBTTagCompound();
         if(((TileEntityMiner) te).craftedTool.func_77986_q() != null)
            tag.func_74782_a("ench", ((TileEntityMiner) te).craftedTool.func_77986_q().func_74737_b());
         // Only real drops (reduce true) with a nonzero tile state cost enchantment levels.
         if(reduce && ((TileEntityMiner) te).state != 0) {
            boolean keep = false;
            // Type 10 asks for a list of compound tags; with no ench entry the list is empty, keep
            // stays false, and the drop becomes laserEmitter2.
            NBTTagList tagList = tag.func_150295_c("ench", 10);
            for(int i = 0; i < tagList.func_74745_c(); i++) {
               NBTTagCompound tagCompound = tagList.func_150305_b(i);
               // 34 is the Unbreaking enchantment id
               if(tagCompound.func_74762_e("id") == 34) {
                  keep = true;
                  // Example: Unbreaking at level 3 is stored back as 2, while level 1 drops to 0
                  // and the entry is removed.
                  int level = tagCompound.func_74762_e("lvl");
                  level--;
                  if(level <= 0) {
                     tagList.func_74744_a(i);
                     // Stops right after removing, so the loop never reads past the shifted list.
                     break;
                  } else {
                     tagCompound.func_74768_a("lvl", level);
                  }
               }
            }
            if(!keep)
               return new ItemStack(C9Light.laserEmitter2, 1, 0);
         }
         result.field_77990_d = tag;
      } else {
         // With a missing or wrong tile entity the result keeps no tag, so the enchantments are
         // lost.
         FMLLog.warning("[C9Light] Miner tile entity was not of the correct type! " + (te == null ? "null" : te.getClass().getName()), new Object[0]);
      }
      return result;
   }
}
