// Stand-in for the host (Minecraft 1.7.10 / Forge): an entity filter.
package net.minecraft.command;

import net.minecraft.entity.Entity;

public interface IEntitySelector
{
	IEntitySelector field_94557_a = new IEntitySelector()
	{
		public boolean func_82704_a(Entity entity) { return entity.func_70089_S(); }
	};

	boolean func_82704_a(Entity entity);
}
