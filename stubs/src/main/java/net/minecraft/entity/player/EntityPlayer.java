// Stand-in for the host (Minecraft 1.7.10 / Forge): a player: inventory, open container, chat and worn armour.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.ICommandSender;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import cpw.mods.fml.common.network.NetworkRegistry;

public abstract class EntityPlayer extends net.minecraft.entity.EntityLivingBase implements ICommandSender
{
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	public Container field_71069_bz;
	public Container field_71070_bA;
	/** The screen a client-side openGui built (stand-in for the client's current screen). */
	public Object openClientGui;
	/** Chat lines this player received. */
	public final List<String> chat = new ArrayList<String>();
	private final String name;

	public EntityPlayer(World world, String name)
	{
		super(world);
		this.name = name;
		func_70107_b(0, 0, 0);
		field_71069_bz = new Container()
		{
			public boolean func_75145_c(EntityPlayer player) { return true; }
		};
		field_71070_bA = field_71069_bz;
	}

	public ItemStack func_71045_bC() { return field_71071_by.func_70448_g(); }

	public void func_145747_a(IChatComponent message)
	{
		chat.add(message.func_150260_c());
	}

	@Override
	public float func_70047_e() { return 1.62F; }

	public void openGui(Object mod, int id, World world, int x, int y, int z)
	{
		if (!world.field_72995_K)
		{
			// Only records the container; Minecraft also gives it a window id and tells the client
			// to open the screen.
			Object gui = NetworkRegistry.INSTANCE.getServerGuiElement(id, this, world, x, y, z);
			if (gui instanceof Container) field_71070_bA = (Container)gui;
		}
		else
		{
			openClientGui = NetworkRegistry.INSTANCE.getClientGuiElement(id, this, world, x, y, z);
		}
	}

	public void func_71053_j()
	{
		field_71070_bA.func_75134_a(this);
		field_71070_bA = field_71069_bz;
	}

	/** A tick also ticks the worn armour. */
	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		for (ItemStack armor : field_71071_by.field_70460_b)
		{
			if (armor != null) armor.func_77973_b().onArmorTick(field_70170_p, this, armor);
		}
	}
}
