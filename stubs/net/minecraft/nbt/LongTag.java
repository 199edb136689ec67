// Stand-in for Minecraft's net.minecraft.nbt.LongTag: a long NBT value.
package net.minecraft.nbt;

public class LongTag extends NumericTag {
    private LongTag(long value) { super(value, 4, "L"); }

    public static LongTag m_128882_(long value) { return new LongTag(value); }
}
