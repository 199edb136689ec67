// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.BoundingBox: inclusive integer boxes for structures.
package net.minecraft.world.level.levelgen.structure;

import java.util.Arrays;
import net.minecraft.core.Vec3i;

public class BoundingBox {
    private final int minX;
    private final int minY;
    private final int minZ;
    private final int maxX;
    private final int maxY;
    private final int maxZ;

    /**
     * Inverted bounds are silently swapped here; Minecraft also swaps them but logs an error
     * first.
     */
    public BoundingBox(int x1, int y1, int z1, int x2, int y2, int z2) {
        this.minX = Math.min(x1, x2);
        this.minY = Math.min(y1, y2);
        this.minZ = Math.min(z1, z2);
        this.maxX = Math.max(x1, x2);
        this.maxY = Math.max(y1, y2);
        this.maxZ = Math.max(z1, z2);
    }

    public int m_162395_() { return minX; }

    public int m_162396_() { return minY; }

    public int m_162398_() { return minZ; }

    public int m_162399_() { return maxX; }

    public int m_162400_() { return maxY; }

    public int m_162401_() { return maxZ; }

    public boolean m_71049_(BoundingBox o) {
        return maxX >= o.minX && minX <= o.maxX && maxZ >= o.minZ && minZ <= o.maxZ && maxY >= o.minY && minY <= o.maxY;
    }

    public boolean m_71051_(Vec3i p) {
        return p.m_123341_() >= minX && p.m_123341_() <= maxX && p.m_123343_() >= minZ && p.m_123343_() <= maxZ
                && p.m_123342_() >= minY && p.m_123342_() <= maxY;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof BoundingBox b && minX == b.minX && minY == b.minY && minZ == b.minZ
                && maxX == b.maxX && maxY == b.maxY && maxZ == b.maxZ;
    }

    @Override
    public int hashCode() { return Arrays.hashCode(new int[] {minX, minY, minZ, maxX, maxY, maxZ}); }

    @Override
    public String toString() { return "BoundingBox[" + minX + ", " + minY + ", " + minZ + " -> " + maxX + ", " + maxY + ", " + maxZ + "]"; }
}
