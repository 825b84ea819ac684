// Stand-in for the host (Minecraft 1.7.10 / Forge): something that receives chat.
package net.minecraft.command;

import net.minecraft.util.IChatComponent;

public interface ICommandSender
{
	void func_145747_a(IChatComponent message);
}
