// Stand-in for Minecraft's net.minecraft.nbt.IntArrayTag: an int array NBT value (how UUIDs are stored).
package net.minecraft.nbt;

import java.util.Arrays;
import java.util.stream.Collectors;

public class IntArrayTag implements Tag {
    private final int[] data;

    public IntArrayTag(int[] data) { this.data = data; }

    public int[] m_128648_() { return data; }

    @Override public byte m_7060_() { return 11; }

    @Override public IntArrayTag m_6426_() { return new IntArrayTag(data.clone()); }

    @Override
    public boolean equals(Object o) { return this == o || o instanceof IntArrayTag t && Arrays.equals(t.data, data); }

    @Override
    public int hashCode() { return Arrays.hashCode(data); }

    @Override
    public String toString() { return Arrays.stream(data).mapToObj(String::valueOf).collect(Collectors.joining(",", "[I;", "]")); }
}
