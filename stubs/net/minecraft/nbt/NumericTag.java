// Stand-in for Minecraft's net.minecraft.nbt.NumericTag: the immutable numeric NBT values, read as any number type.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    private final Number value;
    private final byte id;
    private final String suffix;

    NumericTag(Number value, int id, String suffix) {
        this.value = value;
        this.id = (byte) id;
        this.suffix = suffix;
    }

    public long m_7046_() { return value.longValue(); }

    /**
     * Float and double values are truncated toward zero, so -1.5 gives -1, while Minecraft floors
     * them and gives -2.
     */
    public int m_7047_() { return value.intValue(); }

    public byte m_7063_() { return value.byteValue(); }

    public double m_7061_() { return value.doubleValue(); }

    public float m_7057_() { return value.floatValue(); }

    @Override public byte m_7060_() { return id; }

    @Override public NumericTag m_6426_() { return this; }

    @Override
    public boolean equals(Object o) { return this == o || o instanceof NumericTag n && n.id == id && n.value.equals(value); }

    @Override
    public int hashCode() { return value.hashCode(); }

    @Override
    public String toString() { return value + suffix; }
}
