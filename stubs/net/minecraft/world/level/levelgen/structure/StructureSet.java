// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.StructureSet: weighted structures with a minecraft:random_spread placement, read from data/<ns>/worldgen/structure_set/*.json.
package net.minecraft.world.level.levelgen.structure;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;

public record StructureSet(Map<ResourceLocation, Integer> structures, int spacing, int separation, int salt) {
    public static final List<StructureSet> ALL = new ArrayList<>();

    public static void loadAll(ResourceManager manager) {
        ALL.clear();
        manager.m_214159_("worldgen/structure_set", f -> f.m_135815_().endsWith(".json")).forEach((file, resource) -> {
            try (Reader reader = resource.m_215508_()) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject(), placement = json.getAsJsonObject("placement");
                if (!placement.get("type").getAsString().equals("minecraft:random_spread")) throw new IllegalStateException("Unknown placement " + placement.get("type"));
                Map<ResourceLocation, Integer> structures = new LinkedHashMap<>();
                for (JsonElement e : json.getAsJsonArray("structures")) {
                    structures.put(new ResourceLocation(e.getAsJsonObject().get("structure").getAsString()), e.getAsJsonObject().get("weight").getAsInt());
                }
                // Only spacing, separation and salt are read; Minecraft's random_spread also
                // honours spread type, frequency and locate offset.
                ALL.add(new StructureSet(structures, placement.get("spacing").getAsInt(), placement.get("separation").getAsInt(), placement.get("salt").getAsInt()));
            } catch (Exception e) {
                LogUtils.getLogger().error("Couldn't load structure set {}: {}", file, e.getMessage());
            }
        });
    }

    /** The one candidate chunk of a spacing x spacing region of chunks, its offset drawn from the world seed, the region and the salt. */
    public ChunkPos candidate(long seed, int regionX, int regionZ) {
        // Seeded by this mix, not Minecraft's salted large-feature seed, so candidates fall in
        // different chunks than Minecraft's for the same world seed.
        RandomSource random = RandomSource.m_216335_(((seed * 31 + salt) * 31 + regionX) * 31 + regionZ);
        return new ChunkPos(regionX * spacing + random.m_188503_(spacing - separation), regionZ * spacing + random.m_188503_(spacing - separation));
    }

    /** The candidate chunks within reach chunks of the given one. */
    public List<ChunkPos> candidatesNear(long seed, ChunkPos chunk, int reach) {
        List<ChunkPos> out = new ArrayList<>();
        for (int rx = Math.floorDiv(chunk.f_45578_ - reach, spacing); rx <= Math.floorDiv(chunk.f_45578_ + reach, spacing); rx++) {
            for (int rz = Math.floorDiv(chunk.f_45579_ - reach, spacing); rz <= Math.floorDiv(chunk.f_45579_ + reach, spacing); rz++) {
                ChunkPos c = candidate(seed, rx, rz);
                if (Math.abs(c.f_45578_ - chunk.f_45578_) <= reach && Math.abs(c.f_45579_ - chunk.f_45579_) <= reach) out.add(c);
            }
        }
        return out;
    }

    /** The structure a candidate chunk starts, picked by weight. */
    public ResourceLocation pick(long seed, ChunkPos chunk) {
        // Weight alone decides here; Minecraft retries with the other structures when the picked
        // one fails to generate.
        int roll = RandomSource.m_216335_(seed ^ chunk.hashCode() * 31L + salt).m_188503_(structures.values().stream().mapToInt(Integer::intValue).sum());
        for (Map.Entry<ResourceLocation, Integer> e : structures.entrySet()) if ((roll -= e.getValue()) < 0) return e.getKey();
        throw new IllegalStateException("empty structure set");
    }
}
