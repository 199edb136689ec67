// Stand-in for Minecraft's net.minecraft.core.BlockPos: block positions as the Gates mod uses them.
package net.minecraft.core;

import java.util.Iterator;
import java.util.NoSuchElementException;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public static BlockPos m_122022_(long packed) {
        return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z));
    }

    public static BlockPos m_274446_(Position p) {
        return m_274561_(p.m_7096_(), p.m_7098_(), p.m_7094_());
    }

    public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) {
        return m_121976_(a.m_123341_(), a.m_123342_(), a.m_123343_(), b.m_123341_(), b.m_123342_(), b.m_123343_());
    }

    public static Iterable<BlockPos> m_121976_(int x1, int y1, int z1, int x2, int y2, int z2) {
        int minX = Math.min(x1, x2), minY = Math.min(y1, y2), minZ = Math.min(z1, z2);
        int w = Math.abs(x2 - x1) + 1, h = Math.abs(y2 - y1) + 1, total = w * h * (Math.abs(z2 - z1) + 1);
        return () -> new Iterator<>() {
            private int index;

            @Override public boolean hasNext() { return index < total; }

            @Override
            public BlockPos next() {
                if (index >= total) throw new NoSuchElementException();
                int i = index++;
                // Each step yields a new position, while Minecraft hands out one reused mutable
                // position that callers must copy to keep.
                return new BlockPos(minX + i % w, minY + i / w % h, minZ + i / w / h);
            }
        };
    }

    public long m_121878_() {
        return ((long) m_123341_() & 0x3FFFFFFL) << 38 | ((long) m_123343_() & 0x3FFFFFFL) << 12 | (long) m_123342_() & 0xFFFL;
    }

    public BlockPos m_7918_(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
    }

    public BlockPos m_7494_() { return m_6630_(1); }

    public BlockPos m_6630_(int n) { return m_7918_(0, n, 0); }

    public BlockPos m_7495_() { return m_6625_(1); }

    public BlockPos m_6625_(int n) { return m_7918_(0, -n, 0); }

    public BlockPos m_122030_(int n) { return m_7918_(n, 0, 0); }

    public BlockPos m_121945_(Direction d) { return m_5484_(d, 1); }

    public BlockPos m_5484_(Direction d, int n) {
        return m_7918_(d.m_122429_() * n, d.m_122430_() * n, d.m_122431_() * n);
    }

    public BlockPos m_7949_() { return this; }

    public Vec3 m_252807_() { return Vec3.m_82512_(this); }

    public String m_123344_() { return m_123341_() + ", " + m_123342_() + ", " + m_123343_(); }
}
