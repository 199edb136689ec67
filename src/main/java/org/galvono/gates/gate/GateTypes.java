package org.galvono.gates.gate;

import com.google.gson.JsonElement;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.JsonOps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.util.thread.EffectiveSide;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

/**
 * Runtime registry of gate types. Datapack types are merged with custom ones
 * (custom wins per id); mob extensions are appended to the matching type's
 * roster.
 */
public final class GateTypes {

    private static final Logger LOGGER = LogUtils.getLogger();

    public enum Source { DATAPACK, CUSTOM }

    /** One resolved registry entry: the type plus where it came from. */
    public record Entry(ResourceLocation id, GateType type, Source source) {}

    // Raw inputs.
    private static volatile Map<ResourceLocation, GateType> datapackTypes = Map.of();
    /**
     * Each map is swapped whole and never mutated, so readers always see one complete snapshot.
     */
    private static volatile Map<ResourceLocation, List<GateMobEntry>> mobExtensions = Map.of();
    private static volatile int version;

    // Server-side merged registry.
    private static volatile Map<ResourceLocation, Entry> server = Map.of();
    // Client-side mirror, installed via setClient.
    private static volatile Map<ResourceLocation, Entry> client = Map.of();

    private GateTypes() {}

    /** Side-aware lookup: the logical client reads the client mirror; the
     *  dedicated server and the logical server read the server registry. */
    public static Map<ResourceLocation, Entry> all() {
        // On a dedicated server the client mirror is never read, whatever thread calls.
        if (FMLEnvironment.dist.isDedicatedServer()) return server;
        return EffectiveSide.get().isClient() ? client : server;
    }

    /** The server registry regardless of calling side. */
    public static Map<ResourceLocation, Entry> serverView() {
        return server;
    }

    @Nullable
    public static Entry entry(@Nullable ResourceLocation id) {
        return id == null ? null : all().get(id);
    }

    /** Lookup with graceful degradation: default gate → built-in fallback. */
    public static GateType get(@Nullable ResourceLocation id) {
        Entry e = entry(id);
        if (e != null) return e.type();
        // Never returns null: unknown id goes to the default gate, then to the built-in FALLBACK.
        Entry def = all().get(GateType.DEFAULT_ID);
        return def != null ? def.type() : GateType.FALLBACK;
    }

    public static boolean exists(ResourceLocation id) {
        return all().containsKey(id);
    }

    public static void setDatapackTypes(Map<ResourceLocation, GateType> types) {
        // Map.copyOf throws on null keys or values and detaches the registry from the caller's
        // map.
        datapackTypes = Map.copyOf(types);
        rebuildServer();
    }

    public static void setMobExtensions(Map<ResourceLocation, List<GateMobEntry>> extensions) {
        mobExtensions = Map.copyOf(extensions);
        rebuildServer();
    }

    public static int version() {
        return version;
    }

    public static void rebuildServer() {
        Map<ResourceLocation, Entry> merged = new TreeMap<>();
        // Datapack entries go in first, so a custom entry with the same id replaces them. Mob
        // extensions apply to both sources.
        datapackTypes.forEach((id, t) -> merged.put(id, new Entry(id, extend(id, t), Source.DATAPACK)));
        CustomGateStorage.loadAll().forEach((id, t) -> merged.put(id, new Entry(id, extend(id, t), Source.CUSTOM)));
        // Bumped on every rebuild, even when the merged content is unchanged.
        version++;
        // The TreeMap sorts by id and the LinkedHashMap copy keeps that order, so weighted picks
        // walk candidates in a stable order.
        server = Collections.unmodifiableMap(new LinkedHashMap<>(merged));
        LOGGER.info("Loaded {} gate types ({} from datapacks)", merged.size(), datapackTypes.size());
    }

    private static GateType extend(ResourceLocation id, GateType type) {
        List<GateMobEntry> extra = mobExtensions.get(id);
        // For a type with an empty roster this yields FALLBACK's mobs plus the extras, not the
        // extras alone.
        if (extra == null || extra.isEmpty()) return type;
        List<GateMobEntry> mobs = new ArrayList<>(type.mobsOrDefault());
        mobs.addAll(extra);
        return type.withMobs(mobs);
    }

    /**
     * Weighted pick of a gate type spawnable in {@code biome} from the merged
     * server registry.
     */
    public static Optional<ResourceLocation> pickForBiome(Holder<Biome> biome, RandomSource random,
                                                          boolean requireWorldgen, boolean requireCraftable) {
        return pickForBiome(biome, random, requireWorldgen, requireCraftable, null);
    }

    /** Same pick, limited to entries from {@code source} when it is non-null. */
    public static Optional<ResourceLocation> pickForBiome(Holder<Biome> biome, RandomSource random,
                                                          boolean requireWorldgen, boolean requireCraftable,
                                                          @Nullable Source source) {
        List<Entry> candidates = new ArrayList<>();
        int total = 0;
        // Always reads the server registry, even when called on the logical client.
        for (Entry e : server.values()) {
            if (source != null && e.source != source) continue;
            GateWorldgen wg = e.type.worldgen();
            if (requireWorldgen && !wg.enabled()) continue;
            if (requireCraftable && !e.type.craftable()) continue;
            if (!wg.matches(biome)) continue;
            candidates.add(e);
            // Weights below 1 count as 1, so a zero or negative weight stays pickable. Weights 10,
            // 0 and 5 give a total of 16.
            total += Math.max(1, wg.weight());
        }
        if (candidates.isEmpty()) return Optional.empty();
        // Each candidate takes a band of its weight. With weights 10, 1 and 5, r of 0 to 9 picks
        // the first, 10 the second and 11 to 15 the third.
        int r = random.m_188503_(total);
        for (Entry e : candidates) {
            r -= Math.max(1, e.type.worldgen().weight());
            if (r < 0) return Optional.of(e.id);
        }
        // Only reached if the draw is not below total; the last candidate is returned instead of
        // empty.
        return Optional.of(candidates.get(candidates.size() - 1).id);
    }

    /** Does any entry from {@code source} have world generation enabled? */
    public static boolean anyWorldgen(Source source) {
        for (Entry e : server.values()) {
            if (e.source == source && e.type.worldgen().enabled()) return true;
        }
        return false;
    }

    /** Uniform pick among craftable types. */
    public static Optional<ResourceLocation> pickRandomCraftable(RandomSource random) {
        List<ResourceLocation> ids = server.values().stream()
                .filter(e -> e.type.craftable()).map(Entry::id).toList();
        // Every craftable type is equally likely; worldgen weight and biome play no part here.
        return ids.isEmpty() ? Optional.empty() : Optional.of(ids.get(random.m_188503_(ids.size())));
    }

    /** Serialize via the codec. */
    public static String toJson(GateType type) {
        // Encoding errors are logged; if nothing could be encoded the result is "{}".
        return GateType.CODEC.encodeStart(JsonOps.INSTANCE, type)
                .resultOrPartial(LOGGER::error)
                .map(JsonElement::toString)
                .orElse("{}");
    }

    public static Optional<GateType> fromJson(ResourceLocation id, JsonElement json) {
        // resultOrPartial logs the error and still returns a partial result when DFU has one, so a
        // file with some bad fields may load with the rest.
        return GateType.CODEC.parse(JsonOps.INSTANCE, json)
                .resultOrPartial(err -> LOGGER.error("Invalid gate type {}: {}", id, err));
    }

    /** Install the client view. */
    public static void setClient(Map<ResourceLocation, Entry> entries) {
        // Later changes to the caller's map do not reach this view; the caller's iteration order
        // is kept.
        client = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }
}
