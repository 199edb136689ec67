// Stand-in for Minecraft's net.minecraft.world.level.chunk.ChunkGenerator: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public abstract class ChunkGenerator {
    protected ChunkGenerator() {}
    public NoiseColumn m_214184_(int a0, int a1, LevelHeightAccessor a2, RandomState a3) { throw new UnsupportedOperationException(); }
    public int m_223235_(int a0, int a1, Heightmap.Types a2, LevelHeightAccessor a3, RandomState a4) { throw new UnsupportedOperationException(); }
    public BiomeSource m_62218_() { throw new UnsupportedOperationException(); }
}
