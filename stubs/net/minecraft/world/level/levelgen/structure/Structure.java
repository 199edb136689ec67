// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.Structure: a datapack structure with its settings (biomes, step, spawn overrides, terrain adaptation); the registry is filled from data/<ns>/worldgen/structure/*.json.
package net.minecraft.world.level.levelgen.structure;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.datafixers.util.Pair;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagKey;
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

public abstract class Structure {
    private static final String FOLDER = "worldgen/structure";
    final StructureSettings settings;

    protected Structure(StructureSettings settings) { this.settings = settings; }

    public abstract StructureType<?> m_213658_();

    protected abstract Optional<GenerationStub> m_214086_(GenerationContext context);

    public static <S extends Structure> RecordCodecBuilder<S, StructureSettings> m_226567_(RecordCodecBuilder.Instance<S> instance) {
        return StructureSettings.CODEC.forGetter(s -> s.settings);
    }

    public HolderSet<Biome> m_226559_() {
        Registry<Biome> biomes = BuiltInRegistries.ACCESS.m_175515_(Registries.f_256952_);
        return () -> {
            List<Holder<Biome>> out = new ArrayList<>();
            for (String entry : settings.biomes) {
                ResourceLocation id = ResourceLocation.m_135820_(entry.startsWith("#") ? entry.substring(1) : entry);
                if (id == null) continue;
                if (entry.startsWith("#")) biomes.m_203431_(TagKey.m_203882_(Registries.f_256952_, id)).ifPresent(set -> set.forEach(out::add));
                else if (biomes.m_7804_(id)) out.add(biomes.m_263177_(biomes.m_7745_(id)));
            }
            return out.iterator();
        };
    }

    public static void loadAll(ResourceManager manager, RegistryAccess access) {
        Registry<Structure> registry = access.m_175515_(Registries.f_256944_);
        manager.m_214159_(FOLDER, f -> f.m_135815_().endsWith(".json")).forEach((file, resource) -> {
            String path = file.m_135815_();
            ResourceLocation id = new ResourceLocation(file.m_135827_(), path.substring(FOLDER.length() + 1, path.length() - 5));
            try (Reader reader = resource.m_215508_()) {
                JsonElement json = JsonParser.parseReader(reader);
                ResourceLocation typeId = new ResourceLocation(json.getAsJsonObject().get("type").getAsString());
                StructureType<?> type = BuiltInRegistries.STRUCTURE_TYPE.m_7745_(typeId);
                if (type == null) throw new IllegalStateException("Unknown structure type " + typeId);
                Structure structure = type.codec().parse(JsonOps.INSTANCE, json).getOrThrow(false, e -> {});
                Registry.m_122965_(registry, id, structure);
            } catch (Exception e) {
                LogUtils.getLogger().error("Couldn't load structure {}: {}", id, e.getMessage());
            }
        });
    }

    public StructureStart m_226596_(RegistryAccess access, ChunkGenerator generator, BiomeSource biomeSource, ChunkGeneratorStructureState state, StructureTemplateManager templates, long seed, ChunkPos chunk, int references, LevelHeightAccessor height, Predicate<Holder<Biome>> validBiome) { throw new UnsupportedOperationException(); }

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
        private static final Codec<List<String>> BIOMES = new Codec<>() {
            @Override
            public <T> DataResult<Pair<List<String>, T>> decode(DynamicOps<T> ops, T input) {
                Optional<String> one = ops.getStringValue(input).result();
                return one.isPresent() ? DataResult.success(Pair.of(List.of(one.get()), ops.empty())) : Codec.STRING.listOf().decode(ops, input);
            }

            @Override
            public <T> DataResult<T> encode(List<String> input, DynamicOps<T> ops, T prefix) { return Codec.STRING.listOf().encode(input, ops, prefix); }
        };
        private static final Codec<JsonElement> JSON = new Codec<>() {
            @Override
            public <T> DataResult<Pair<JsonElement, T>> decode(DynamicOps<T> ops, T input) { return DataResult.success(Pair.of(ops.convertTo(JsonOps.INSTANCE, input), ops.empty())); }

            @Override
            public <T> DataResult<T> encode(JsonElement input, DynamicOps<T> ops, T prefix) { return DataResult.success(JsonOps.INSTANCE.convertTo(ops, input)); }
        };
        public static final MapCodec<StructureSettings> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
                BIOMES.fieldOf("biomes").forGetter(s -> s.biomes),
                Codec.STRING.fieldOf("step").forGetter(s -> s.step),
                Codec.unboundedMap(Codec.STRING, JSON).fieldOf("spawn_overrides").forGetter(s -> s.spawnOverrides),
                Codec.STRING.optionalFieldOf("terrain_adaptation", "none").forGetter(s -> s.terrainAdaptation)
        ).apply(i, StructureSettings::new));
        final List<String> biomes;
        final String step, terrainAdaptation;
        final Map<String, JsonElement> spawnOverrides;

        public StructureSettings(List<String> biomes, String step, Map<String, JsonElement> spawnOverrides, String terrainAdaptation) {
            this.biomes = biomes;
            this.step = step;
            this.spawnOverrides = spawnOverrides;
            this.terrainAdaptation = terrainAdaptation;
        }
    }
}
