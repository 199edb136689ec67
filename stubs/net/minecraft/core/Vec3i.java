// Stand-in for Minecraft's net.minecraft.core.Vec3i: integer coordinate triples, the base of BlockPos.
package net.minecraft.core;

import com.google.common.base.MoreObjects;

public class Vec3i implements Comparable<Vec3i> {
    /**
     * Final in this stub, whereas Minecraft's Vec3i keeps x, y and z non-final and changes them
     * through setters for mutable block positions.
     */
    private final int x;
    private final int y;
    private final int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int m_123341_() { return x; }

    public int m_123342_() { return y; }

    public int m_123343_() { return z; }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof Vec3i v && x == v.x && y == v.y && z == v.z;
    }

    @Override
    public int hashCode() { return (y + z * 31) * 31 + x; }

    @Override
    public int compareTo(Vec3i o) {
        return y != o.y ? Integer.compare(y, o.y) : z != o.z ? Integer.compare(z, o.z) : Integer.compare(x, o.x);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this).add("x", x).add("y", y).add("z", z).toString();
    }
}
