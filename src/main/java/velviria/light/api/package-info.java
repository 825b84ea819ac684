/**
 * Declares this package as an API with owner, version and provided name.
 */
@API(owner = "C9Light", apiVersion = "0.1", provides = "C9Light|API")
package velviria.light.api;

import cpw.mods.fml.common.API;
