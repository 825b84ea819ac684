/*
 * Tile entity holding an int and a six-byte array, both written to and read back from an NBT tag
 * under the keys customField and side.
 */
package velviria.light.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class TileEntitySocket extends TileEntity
{
	public int customField;
	/**
	 * Six entries, one per block face.
	 */
	public byte[] sides = new byte[6];
	
	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		tag.func_74768_a("customField", this.customField);
		tag.func_74773_a("side", this.sides);
	}
	
	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		this.customField = tag.func_74762_e("customField");
		this.sides = tag.func_74770_j("side");
	}
	
	public void func_145845_h()
	{
	}
}
