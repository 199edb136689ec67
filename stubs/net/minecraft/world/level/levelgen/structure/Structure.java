// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.Structure: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public abstract class Structure {
    public Structure(Structure.StructureSettings a0) {}
    protected Structure() {}
    public StructureType<?> m_213658_() { throw new UnsupportedOperationException(); }
    protected Optional<Structure.GenerationStub> m_214086_(Structure.GenerationContext a0) { throw new UnsupportedOperationException(); }
    public static <S extends Structure> RecordCodecBuilder<S,Structure.StructureSettings> m_226567_(RecordCodecBuilder.Instance<S> a0) { throw new UnsupportedOperationException(); }
    public HolderSet<Biome> m_226559_() { throw new UnsupportedOperationException(); }
    public StructureStart m_226596_(RegistryAccess a0, ChunkGenerator a1, BiomeSource a2, ChunkGeneratorStructureState a3, StructureTemplateManager a4, long a5, ChunkPos a6, int a7, LevelHeightAccessor a8, Predicate<Holder<Biome>> a9) { throw new UnsupportedOperationException(); }
    public static class GenerationContext {
        protected GenerationContext() {}
        public ChunkGenerator f_226622_() { throw new UnsupportedOperationException(); }
        public BiomeSource f_226623_() { throw new UnsupportedOperationException(); }
        public RandomState f_226624_() { throw new UnsupportedOperationException(); }
        public WorldgenRandom f_226626_() { throw new UnsupportedOperationException(); }
        public ChunkPos f_226628_() { throw new UnsupportedOperationException(); }
        public LevelHeightAccessor f_226629_() { throw new UnsupportedOperationException(); }
        public Predicate<Holder<Biome>> f_226630_() { throw new UnsupportedOperationException(); }
    }
    public static class GenerationStub {
        public GenerationStub(BlockPos a0, Consumer<StructurePiecesBuilder> a1) {}
        protected GenerationStub() {}
    }
    public static class StructureSettings {
        protected StructureSettings() {}
    }
}
