// Stand-in for the host (Minecraft 1.7.10 / Forge): the second loading stage.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {
}
