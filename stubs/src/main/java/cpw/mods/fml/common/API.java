// Stand-in for the host (Minecraft 1.7.10 / Forge): declares a package as a mod's API.
package cpw.mods.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PACKAGE)
public @interface API {
	String owner();

	String provides();

	String apiVersion();
}
