/*
 * Debugging tool item. When func_70093_af is false, server-side uses teleport the player to the
 * result of func_70614_a(512.0D, 1.0F); when it holds, they print block data, tile entity NBT or
 * entity NBT to the player instead. Breaking a block replaces it with Blocks.field_150350_a, and
 * left-clicking an entity while func_70093_af holds calls func_70106_y on it. On the client, block
 * use is also sent to the server as a placement packet.
 */
package velviria.light.item;

import velviria.light.C9Light;

import cpw.mods.fml.client.FMLClientHandler;

import net.minecraft.block.Block;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class ItemDebug extends Item
{
	public ItemDebug() {
		func_77625_d(1);
		func_111206_d("c9light:debugger");
	}
	
	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		// Only the server side acts, and only when func_70093_af is false; in every case the same
		// stack is returned.
		if(!world.field_72995_K && !player.func_70093_af()) doTeleport(world, player);
		return stack;
	}
	
	private void doTeleport(World world, EntityPlayer player) {
		MovingObjectPosition mop = player.func_70614_a(512.0D, 1.0F);
		if(mop != null){
			// A null result, or any hit type other than BLOCK or ENTITY, leaves the player where
			// they are.
			switch(mop.field_72313_a){
			case BLOCK:
				// Move up to the first air block above the hit block
				int y=mop.field_72312_c;
				// The scan starts at the hit block's own y and climbs until func_147437_c holds.
				// For example, a hit at y 64 with solid blocks at 64 and 65 ends at 66.
				while(!world.func_147437_c(mop.field_72311_b, y, mop.field_72309_d)){
					y++;
				}
				player.field_70122_E=false;
				// The player is placed at the centre of the column, adding 0.5 to x and z and 0.1
				// to the found y, after field_70122_E has been set to false.
				player.func_70634_a(mop.field_72311_b + 0.5D, y + 0.1D, mop.field_72309_d + 0.5D);
				break;
			case ENTITY:
				player.field_70122_E = false;
				// The player lands on the hit entity's own position fields.
				player.func_70634_a(mop.field_72308_g.field_70165_t, mop.field_72308_g.field_70163_u, mop.field_72308_g.field_70161_v);
				break;
			}
		}
	}
	
	@Override
	public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		if(!world.field_72995_K){
			// With func_70093_af, this prints the clicked block's func_149739_a and its metadata,
			// then the tile entity written into a fresh NBTTagCompound if one exists. Without it,
			// the player teleports to the ray hit rather than to the clicked block.
			if(player.func_70093_af()){
				Block block = world.func_147439_a(x, y, z);
				C9Light.proxy.printMessageToPlayer("Block: " + block.func_149739_a() + ", Meta: " + world.func_72805_g(x, y, z), player);
				TileEntity te = world.func_147438_o(x, y, z);
				if(te != null){
					NBTTagCompound tag = new NBTTagCompound();
					te.func_145841_b(tag);
					C9Light.proxy.printMessageToPlayer(tag.toString(), player);
				}
			}
			else{
				doTeleport(world, player);
			}
		}
		else if(world instanceof WorldClient){
			// Send the use on to the server as well
			((NetHandlerPlayClient)FMLClientHandler.instance().getClientPlayHandler()).func_147297_a(new C08PacketPlayerBlockPlacement(x, y, z, side, stack, hitX, hitY, hitZ));
		}
		// Returns true on both the server and the client.
		return true;
	}
	
	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		// Does nothing beyond returning true; the block handling is in onItemUseFirst.
		return true;
	}
	
	@Override
	public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase entity) {
		// Follows the same split as block use: with func_70093_af the entity's func_70109_d output
		// is printed as NBT, and otherwise the player teleports to the ray hit rather than to this
		// entity.
		if(!player.field_70170_p.field_72995_K){
			if(player.func_70093_af()){
				NBTTagCompound tag = new NBTTagCompound();
				entity.func_70109_d(tag);
				C9Light.proxy.printMessageToPlayer(tag.toString(), player);
			}
			else{
				doTeleport(player.field_70170_p, player);
			}
		}
		return true;
	}
	
	@Override
	public boolean onBlockStartBreak(ItemStack stack, int x, int y, int z, EntityPlayer player) {
		if(!player.field_70170_p.field_72995_K) {
			// Both branches set the block at x, y, z to Blocks.field_150350_a with meta 0; only
			// the last argument differs, 2 with func_70093_af and 3 without.
			if(player.func_70093_af()) player.field_70170_p.func_147465_d(x, y, z, Blocks.field_150350_a, 0, 2);
			else player.field_70170_p.func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
		}
		return true;
	}
	
	@Override
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {
		// Acts only on the server and only with func_70093_af, yet returns true in every case.
		if(!player.field_70170_p.field_72995_K && player.func_70093_af()) entity.func_70106_y();
		return true;
	}
}
