/*
 * Loads loot bag reward lists from JSON data files on each resource reload and keeps them in one
 * static list that callers can read, filter and draw from. The reload callback m_5787_ hands the
 * parsed files to apply, which works through them one at a time. A file is skipped when any of its
 * required mods is missing. Its top-level gates become the default for entries that give none of
 * their own, and each entry is turned into an immutable Entry record. A file that throws is logged
 * and adds nothing, while the other files still load, and the combined result replaces the old
 * list in a single write. pick makes a weighted random choice over any list of candidates, and
 * Entry.matches tests an entry against a gate id, a tier and a DP value.
 */
package org.galvono.gates.loot;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.RandomSource;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

/**
 * The loot bag lists: {@code data/<ns>/gates/loot_bags/*.json}. Each entry is
 * one possible reward, carrying its own filter (tiers, DP, gates).
 */
public class LootBagPools extends SimpleJsonResourceReloadListener {
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Volatile and only ever replaced as a whole, so a reader on another thread sees either the
     * complete old list or the complete new one.
     */
    private static volatile List<Entry> entries = List.of();

    public LootBagPools() {
        super(new Gson(), "gates/loot_bags");
    }

    public static List<Entry> entries() {
        return entries;
    }

    /**
     * List.copyOf stores an unmodifiable copy, so later changes to the caller's list have no
     * effect here; it also rejects null elements.
     */
    public static void setEntries(List<Entry> list) {
        entries = List.copyOf(list);
    }

    /**
     * loaded counts files, not entries, and a file skipped for missing mods is not counted.
     */
    protected void apply(Map<ResourceLocation, JsonElement> jsons, ResourceManager resources,
                         ProfilerFiller profiler) {
        List<Entry> out = new ArrayList<>();
        int loaded = 0;
        for (Map.Entry<ResourceLocation, JsonElement> file : jsons.entrySet()) {
            try {
                // A top level that is not a JSON object throws here, and the catch below logs it
                // as an invalid file.
                JsonObject root = GsonHelper.m_13918_(file.getValue(), "loot bag list");
                if (!modsLoaded(root)) {
                    continue;
                }
                // An empty set here means the entries default to every gate.
                Set<ResourceLocation> fileGates = gates(root);
                // A file's entries join only once all of them parse, so an invalid file adds none.
                List<Entry> fileEntries = new ArrayList<>();
                // The entries array is required; if it is missing, the throw fails the whole file.
                for (JsonElement el : GsonHelper.m_13933_(root, "entries")) {
                    // parse returns null only for an unknown item, which drops that one entry; any
                    // other parse error throws and drops the whole file.
                    Entry e = parse(GsonHelper.m_13918_(el, "entry"), fileGates, file.getKey());
                    if (e != null) {
                        fileEntries.add(e);
                    }
                }
                out.addAll(fileEntries);
                loaded++;
            } catch (RuntimeException ex) {
                LOGGER.error("Invalid loot bag list {}: {}", file.getKey(), ex.getMessage());
            }
        }
        // The list is replaced even when every file failed, in which case it becomes empty.
        setEntries(out);
        LOGGER.info("Loaded {} loot bag lists ({} entries)", loaded, out.size());
    }

    @Override
    protected void m_5787_(Map<ResourceLocation, JsonElement> jsons, ResourceManager resources,
                           ProfilerFiller profiler) {
        apply(jsons, resources, profiler);
    }

    /**
     * Every listed mod id must be loaded, and an empty required_mods array passes.
     */
    private static boolean modsLoaded(JsonObject root) {
        if (!root.has("required_mods")) {
            return true;
        }
        for (JsonElement m : GsonHelper.m_13933_(root, "required_mods")) {
            if (!ModList.get().isLoaded(m.getAsString())) {
                return false;
            }
        }
        return true;
    }

    /** "gates" omitted = every gate; an explicit "*" = every gate as well. */
    private static Set<ResourceLocation> gates(JsonObject o) {
        // The empty set is the "any gate" marker that Entry.matches tests with isEmpty.
        if (!o.has("gates")) {
            return Set.of();
        }
        Set<ResourceLocation> out = new HashSet<>();
        for (JsonElement g : GsonHelper.m_13933_(o, "gates")) {
            // A "*" anywhere in the array wins at once: ["a:b", "*"] gives the empty set, so the
            // entry matches every gate.
            if (g.getAsString().equals("*")) {
                return Set.of();
            }
            out.add(new ResourceLocation(g.getAsString()));
        }
        return out;
    }

    /**
     * When both keys are present, item takes precedence and loot_table is ignored.
     */
    private static @Nullable Entry parse(JsonObject o, Set<ResourceLocation> fileGates,
                                         ResourceLocation file) {
        Item item = null;
        ResourceLocation table = null;
        if (o.has("item")) {
            ResourceLocation id = new ResourceLocation(GsonHelper.m_13906_(o, "item"));
            item = ForgeRegistries.ITEMS.containsKey(id) ? ForgeRegistries.ITEMS.getValue(id) : null;
            if (item == null) {
                // Unknown item (e.g. from a mod that isn't loaded): log and skip the row.
                LOGGER.debug("Loot bag list {}: unknown item {} skipped", file, id);
                return null;
            }
        } else if (o.has("loot_table")) {
            table = new ResourceLocation(GsonHelper.m_13906_(o, "loot_table"));
        } else {
            throw new IllegalArgumentException("an entry needs \"item\" or \"loot_table\"");
        }

        int min = 1;
        int max = 1;
        if (o.has("count")) {
            JsonElement c = o.get("count");
            if (c.isJsonArray()) {
                JsonArray a = c.getAsJsonArray();
                // The array form reads its first and last elements as the range, so [2, 5] gives
                // 2..5 and any middle values are ignored; an empty array throws.
                min = a.get(0).getAsInt();
                max = a.get(a.size() - 1).getAsInt();
            } else {
                min = max = c.getAsInt();
            }
        }
        CompoundTag nbt = null;
        if (o.has("nbt")) {
            try {
                nbt = TagParser.m_129359_(GsonHelper.m_13906_(o, "nbt"));
            } catch (Exception ex) {
                throw new IllegalArgumentException("bad nbt: " + ex.getMessage());
            }
        }
        // An entry's own gates replace the file's gates entirely instead of adding to them.
        Set<ResourceLocation> gates = o.has("gates") ? gates(o) : fileGates;
        // The count is clamped so that min is at least 1 and max is at least min: [0, -3] becomes
        // 1..1 and [3, 1] becomes 3..3. Weight is also raised to at least 1.
        return new Entry(item, table, Math.max(1, min), Math.max(Math.max(1, min), max),
                Math.max(1, GsonHelper.m_13824_(o, "weight", 1)),
                GsonHelper.m_13824_(o, "min_tier", 0),
                GsonHelper.m_13824_(o, "max_tier", LootBagData.MAX_TIER),
                GsonHelper.m_144742_(o, "min_dp", 0.0),
                GsonHelper.m_13824_(o, "enchant_levels", 0),
                nbt, gates);
    }

    /** Weighted pick among the candidates. */
    public static Optional<Entry> pick(List<Entry> candidates, RandomSource random) {
        // Entries built by parse always have a weight of at least 1, so a total of 0 comes from an
        // empty candidate list.
        int total = candidates.stream().mapToInt(Entry::weight).sum();
        if (total <= 0) {
            return Optional.empty();
        }
        // r falls in [0, total). With weights 3 and 1, r of 0 to 2 picks the first entry and r of
        // 3 picks the second.
        int r = random.m_188503_(total);
        for (Entry e : candidates) {
            r -= e.weight;
            if (r < 0) {
                return Optional.of(e);
            }
        }
        return Optional.empty();
    }

    public record Entry(@Nullable Item item, @Nullable ResourceLocation lootTable,
                        int minCount, int maxCount, int weight,
                        int minTier, int maxTier, double minDp, int enchantLevels,
                        @Nullable CompoundTag nbt, Set<ResourceLocation> gates) {
        /**
         * Both tier bounds are inclusive, dp must be at least minDp, and an empty gates set
         * accepts any gate.
         */
        public boolean matches(ResourceLocation gate, int tier, double dp) {
            return tier >= minTier && tier <= maxTier && dp >= minDp
                    && (gates.isEmpty() || gates.contains(gate));
        }
    }
}
