// Stand-in for Minecraft's net.minecraft.world.level.chunk.ChunkGenerator: the flat world's generator; base columns and heights are the flat ground (Level.groundAt) at any x, z.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

public class ChunkGenerator {
    private final BiomeSource biomeSource;

    public ChunkGenerator(BiomeSource biomeSource) { this.biomeSource = biomeSource; }

    public NoiseColumn m_214184_(int x, int z, LevelHeightAccessor height, RandomState random) {
        BlockState[] column = new BlockState[height.m_151558_() - height.m_141937_()];
        for (int i = 0; i < column.length; i++) column[i] = Level.groundAt(height.m_141937_() + i);
        return new NoiseColumn(height.m_141937_(), column);
    }

    public int m_223235_(int x, int z, Heightmap.Types type, LevelHeightAccessor height, RandomState random) {
        for (int y = height.m_151558_() - 1; y >= height.m_141937_(); y--) if (type.m_64299_().test(Level.groundAt(y))) return y + 1;
        return height.m_141937_();
    }

    public BiomeSource m_62218_() { return biomeSource; }
}
