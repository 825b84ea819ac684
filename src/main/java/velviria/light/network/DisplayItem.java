/*
 * Holds one item stack that is shown moving from an offset point to a target point over lifetime
 * ticks. readFromNBT and unpack build it through the private empty constructor and then set every
 * field, while the public constructor starts a new display. interpolatePosition places it on the
 * line between the two points by progress. The NBT and buffer methods carry the same fields, with
 * each reader matching its writer's keys or order.
 */
package velviria.light.network;

import cpw.mods.fml.common.network.ByteBufUtils;

import io.netty.buffer.ByteBuf;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Vec3;

public class DisplayItem
{
    public ItemStack stack;
    public Vec3 offset, target;
    /**
     * Both values travel as one signed byte in NBT and in the buffer, so they must fit in
     * -128..127; a lifetime of 130 would come back as -126.
     */
    public int progress, lifetime;

    private DisplayItem()
    {
    }

    public DisplayItem(Vec3 offset, Vec3 target, ItemStack stack, int lifetime)
    {
        this.offset = offset;
        this.target = target;
        this.stack = stack;
        this.progress = -1;
        this.lifetime = lifetime;
    }

    public Vec3 interpolatePosition(double ptt)
    {
        // With lifetime 20, progress -1 and ptt 1 give 0 (at the offset), and progress 19 with ptt
        // 1 gives 1 (at the target).
        double overall = (progress + ptt) / lifetime;
        double invOverall = 1 - overall;
        return Vec3.func_72443_a(invOverall * offset.field_72450_a + overall * target.field_72450_a, invOverall * offset.field_72448_b + overall * target.field_72448_b, invOverall * offset.field_72449_c + overall * target.field_72449_c);
    }

    public static DisplayItem readFromNBT(NBTTagCompound tag)
    {
        DisplayItem result = new DisplayItem();
        result.stack = ItemStack.func_77949_a(tag.func_74775_l("item"));
        result.offset = Vec3.func_72443_a(tag.func_74769_h("offsetX"), tag.func_74769_h("offsetY"), tag.func_74769_h("offsetZ"));
        result.target = Vec3.func_72443_a(tag.func_74769_h("targetX"), tag.func_74769_h("targetY"), tag.func_74769_h("targetZ"));
        result.progress = tag.func_74771_c("progess");
        result.lifetime = tag.func_74771_c("life");
        return result;
    }

    public void writeToNBT(NBTTagCompound tag)
    {
        NBTTagCompound element = new NBTTagCompound();
        stack.func_77955_b(element);
        tag.func_74782_a("item", element);
        tag.func_74780_a("offsetX", offset.field_72450_a);
        tag.func_74780_a("offsetY", offset.field_72448_b);
        tag.func_74780_a("offsetZ", offset.field_72449_c);
        tag.func_74780_a("targetX", target.field_72450_a);
        tag.func_74780_a("targetY", target.field_72448_b);
        tag.func_74780_a("targetZ", target.field_72449_c);
        tag.func_74774_a("progess", (byte) progress);
        tag.func_74774_a("life", (byte) lifetime);
    }

    public static DisplayItem unpack(ByteBuf buf)
    {
        DisplayItem result = new DisplayItem();
        // The buffer order is stack, offset x/y/z, target x/y/z, progress, then lifetime. pack
        // writes in the same order, so any change has to be made in both methods.
        result.stack = ByteBufUtils.readItemStack(buf);
        result.offset = Vec3.func_72443_a(buf.readDouble(), buf.readDouble(), buf.readDouble());
        result.target = Vec3.func_72443_a(buf.readDouble(), buf.readDouble(), buf.readDouble());
        result.progress = buf.readByte();
        result.lifetime = buf.readByte();
        return result;
    }

    public void pack(ByteBuf buf)
    {
        ByteBufUtils.writeItemStack(buf, stack);
        buf.writeDouble(offset.field_72450_a);
        buf.writeDouble(offset.field_72448_b);
        buf.writeDouble(offset.field_72449_c);
        buf.writeDouble(target.field_72450_a);
        buf.writeDouble(target.field_72448_b);
        buf.writeDouble(target.field_72449_c);
        buf.writeByte(progress);
        buf.writeByte(lifetime);
    }
}
