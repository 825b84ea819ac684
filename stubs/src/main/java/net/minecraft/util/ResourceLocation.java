// Stand-in for the host (Minecraft 1.7.10 / Forge): a domain:path name of a resource.
package net.minecraft.util;

public class ResourceLocation
{
	private final String domain;
	private final String path;

	public ResourceLocation(String name)
	{
		int colon = name.indexOf(':');
		this.domain = colon < 0 ? "minecraft" : name.substring(0, colon);
		this.path = colon < 0 ? name : name.substring(colon + 1);
	}

	public String getResourceDomain() { return domain; }
	public String getResourcePath() { return path; }

	@Override
	public String toString() { return domain + ":" + path; }
}
