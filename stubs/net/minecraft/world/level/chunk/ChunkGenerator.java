// Stand-in for Minecraft's net.minecraft.world.level.chunk.ChunkGenerator: the flat world's generator; base columns and heights are the flat ground (Level.groundAt) at any x, z; a structure set's candidate chunk gets its structure's start.
package net.minecraft.world.level.chunk;

import java.util.List;
import java.util.stream.StreamSupport;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.StructureStart;

/**
 * Unlike Minecraft's abstract ChunkGenerator, whose subclasses supply base columns and heights,
 * this stub is concrete: it builds every column from Level.groundAt and ignores x, z and the
 * random state.
 */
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

    public StructureStart createStart(ServerLevel level, StructureSet set, ChunkPos chunk) {
        Structure structure = level.m_9598_().m_175515_(Registries.f_256944_).m_7745_(set.pick(level.m_7328_(), chunk));
        if (structure == null) return new StructureStart(List.of());
        return structure.m_226596_(level.m_9598_(), this, biomeSource, level.m_7726_().m_214994_(), level.m_215082_(), level.m_7328_(), chunk, 0, level,
                biome -> StreamSupport.stream(structure.m_226559_().spliterator(), false).anyMatch(h -> h.m_203334_() == biome.m_203334_()));
    }
}
