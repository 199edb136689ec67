// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.Structure: a datapack structure with its settings (biomes, step, spawn overrides, terrain adaptation); the registry is filled from data/<ns>/worldgen/structure/*.json; generate (m_226596_) finds a start in one chunk.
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
import net.minecraft.core.QuartPos;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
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

    /**
     * Ids and #tags are resolved against the built-in biome registry on every iteration, and
     * unknown ids or absent tags are skipped; Minecraft resolves them once when decoding and fails
     * on unknown ids.
     */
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
                // A file that fails is logged and skipped while the rest still load; Minecraft's
                // registry loading reports the error and stops.
                LogUtils.getLogger().error("Couldn't load structure {}: {}", id, e.getMessage());
            }
        });
    }

    /**
     * Unlike Minecraft, access, templates and references are ignored, so the context has no
     * registry access, template manager or seed, and the start records neither the structure, the
     * chunk nor the reference count.
     */
    public StructureStart m_226596_(RegistryAccess access, ChunkGenerator generator, BiomeSource biomeSource, RandomState randomState, StructureTemplateManager templates, long seed, ChunkPos chunk, int references, LevelHeightAccessor height, Predicate<Holder<Biome>> validBiome) {
        WorldgenRandom random = new WorldgenRandom(RandomSource.m_216335_(0));
        random.m_190068_(seed, chunk.f_45578_, chunk.f_45579_);
        Optional<GenerationStub> stub = m_214086_(new GenerationContext(generator, biomeSource, randomState, random, chunk, height, validBiome))
                .filter(s -> validBiome.test(biomeSource.m_203407_(QuartPos.m_175400_(s.position().m_123341_()), QuartPos.m_175400_(s.position().m_123342_()), QuartPos.m_175400_(s.position().m_123343_()), randomState.m_224579_())));
        if (stub.isEmpty()) return new StructureStart(List.of());
        StructurePiecesBuilder builder = new StructurePiecesBuilder();
        stub.get().generator().accept(builder);
        return new StructureStart(builder.build());
    }

    public record GenerationContext(ChunkGenerator f_226622_, BiomeSource f_226623_, RandomState f_226624_, WorldgenRandom f_226626_, ChunkPos f_226628_, LevelHeightAccessor f_226629_, Predicate<Holder<Biome>> f_226630_) {
    }

    public record GenerationStub(BlockPos position, Consumer<StructurePiecesBuilder> generator) {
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
        /**
         * Step, spawn overrides and terrain adaptation stay unchecked strings and raw JSON;
         * Minecraft decodes them into its own types and rejects unknown values.
         */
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
