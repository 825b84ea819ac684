/*
 * A block material with a fixed map colour that records whether it is contained, set once at
 * construction.
 */
package velviria.light;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;

public class MaterialVoid extends Material {

    private boolean contained = false;

    public MaterialVoid(boolean contained) {
        super(MapColor.field_151646_E);
        this.contained = contained;
        this.func_76225_o();
    }
}
