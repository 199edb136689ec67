// Stand-in for Minecraft's net.minecraft.world.level.levelgen.WorldgenRandom: the random source a structure's generation context hands out, seeded per chunk (m_190068_).
package net.minecraft.world.level.levelgen;

import net.minecraft.util.RandomSource;

public class WorldgenRandom implements RandomSource {
    private final RandomSource random;

    public WorldgenRandom(RandomSource random) { this.random = random; }

    public void m_190068_(long worldSeed, int chunkX, int chunkZ) {
        m_188584_(worldSeed);
        long a = m_188505_(), b = m_188505_();
        m_188584_(chunkX * a ^ chunkZ * b ^ worldSeed);
    }

    @Override public void m_188584_(long seed) { random.m_188584_(seed); }
    @Override public int m_188502_() { return random.m_188502_(); }
    @Override public int m_188503_(int bound) { return random.m_188503_(bound); }
    @Override public long m_188505_() { return random.m_188505_(); }
    @Override public boolean m_188499_() { return random.m_188499_(); }
    @Override public float m_188501_() { return random.m_188501_(); }
    @Override public double m_188500_() { return random.m_188500_(); }
    @Override public double m_188583_() { return random.m_188583_(); }
}
