package org.galvono.gates.wave;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraftforge.common.Tags;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;
import org.galvono.gates.GatesConfig;
import org.galvono.gates.dp.DpRegistry;
import org.galvono.gates.gate.GateMobEntry;
import org.galvono.gates.gate.GateType;
import org.galvono.gates.gate.GateTypes;
import org.galvono.gates.gate.GateWorldgen;

/** Pool of modded mobs scraped from the monster spawns of the biomes matching a gate's
 * worldgen filters, cached per gate type. Each mob is auto-tiered by strength. */
public final class ModdedMobs {
    /**
     * Keyed by gate type id. Pools stay until the gate type version changes or invalidate() runs.
     */
    private static final Map<ResourceLocation, List<GateMobEntry>> CACHE = new HashMap<>();
    /**
     * Version of GateTypes that the cached pools were built against. It is checked on every
     * lookup.
     */
    private static int cacheVersion = -1;

    private ModdedMobs() {
    }

    /** The cached pool for a gate's worldgen filters (empty when disabled). Keyed by the
     * gate's id and wiped when the gate types change. */
    public static List<GateMobEntry> forGate(ServerLevel level, @Nullable ResourceLocation typeId, GateType type) {
        // When disabled, with no id to key the cache by, or with a weight of zero or less, the
        // result is an empty pool and nothing is cached.
        if (!GatesConfig.MOD_MOBS_FROM_BIOMES.get() || typeId == null
                || GatesConfig.MOD_MOB_WEIGHT.get() <= 0) {
            return List.of();
        }
        // The version is checked before the lookup so that a pool built for older gate types is
        // never returned.
        if (cacheVersion != GateTypes.version()) {
            CACHE.clear();
            cacheVersion = GateTypes.version();
        }
        // The level is used only when an id's pool is first built. Later calls for that id reuse
        // the pool, even from another level.
        return CACHE.computeIfAbsent(typeId, id -> compute(level, type));
    }

    /** Drop the scraped pools; they rebuild lazily. */
    public static void invalidate() {
        CACHE.clear();
    }

    private static List<GateMobEntry> compute(ServerLevel level, GateType type) {
        List<String> filters = type.worldgen().biomes();
        // With no biome filters there is nothing to scrape. The empty result is still cached.
        if (filters.isEmpty()) {
            return List.of();
        }
        Set<ResourceLocation> known = new HashSet<>();
        for (GateMobEntry e : type.mobsOrDefault()) {
            known.add(e.entity()); // already in the gate's own mob list
        }
        // Insertion order follows biome iteration. putIfAbsent keeps one entry for a mob that
        // spawns in several biomes.
        Map<ResourceLocation, EntityType<?>> found = new LinkedHashMap<>();
        Registry<Biome> biomes = level.m_9598_().m_175515_(Registries.f_256952_);
        biomes.m_203611_().forEach(holder -> {
            if (!GateWorldgen.matchesAny(filters, holder)) {
                return;
            }
            for (MobSpawnSettings.SpawnerData spawner : holder.m_203334_().m_47518_()
                    .m_151798_(MobCategory.MONSTER).m_146338_()) {
                ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(spawner.f_48404_);
                // Skip vanilla mobs and mobs the gate already lists.
                if (id != null && !id.m_135827_().equals("minecraft") && !known.contains(id)) {
                    found.putIfAbsent(id, spawner.f_48404_);
                }
            }
        });

        List<GateMobEntry> out = new ArrayList<>();
        // Read once, so every entry in one pool gets the same configured weight.
        int weight = GatesConfig.MOD_MOB_WEIGHT.get();
        found.forEach((id, entityType) -> {
            Rank rank = rank(entityType);
            out.add(new GateMobEntry(id, weight, rank.category, Optional.empty(), rank.minWave,
                    Optional.empty(), Optional.empty(), List.of(), Optional.empty()));
        });
        // Immutable because the same list is handed to every caller through the cache.
        return List.copyOf(out);
    }

    /** {@code category, minWave} from the mob's own power (DP and health): swarm → standard
     * (stronger ones from wave 2) → wildcard (from wave 4) → bosses and the strongest mobs
     * as wildcards from wave 7. */
    public record Rank(String category, int minWave) {
    }

    /**
     * Bands are tested strongest first and the first match wins. dp 4 with health 40 gives
     * standard from wave 2. dp 0.5 with health 70 gives wildcard from wave 4, because health is
     * tested before the swarm cutoff.
     */
    public static Rank rank(EntityType<?> type) {
        double dp = DpRegistry.entity(type);
        double health = DpRegistry.maxHealth(type);
        if (type.m_204039_(Tags.EntityTypes.BOSSES) || health >= 150 || dp >= 25) {
            return new Rank("wildcard", 7);
        }
        if (health >= 60 || dp >= 6) {
            return new Rank("wildcard", 4);
        }
        if (dp < 1) {
            return new Rank("swarm", 1);
        }
        return new Rank("standard", dp >= 2.5 ? 2 : 1);
    }

    /** GatesConfig.MOD_MOB_BLACKLIST — exact entity ids, or bare namespaces. */
    public static boolean isBlacklisted(ResourceLocation id) {
        // An entry with a colon must equal the full id. Otherwise it is compared with the
        // namespace alone, so "foo" blocks every foo mob and "foo:bar" blocks only that one.
        // Entries are trimmed, and blank ones are ignored.
        for (String entry : GatesConfig.MOD_MOB_BLACKLIST.get()) {
            String e = entry.trim();
            if (e.isEmpty()) {
                continue;
            }
            if (e.contains(":") ? e.equals(id.toString()) : e.equals(id.m_135827_())) {
                return true;
            }
        }
        return false;
    }
}
