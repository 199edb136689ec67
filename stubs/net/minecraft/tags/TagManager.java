// Stand-in for Minecraft's net.minecraft.tags.TagManager: binds every registry's tags, the vanilla ones here plus data/<ns>/tags/<folder>/*.json.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;
import java.io.IOException;
import java.io.Reader;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

/**
 * Only these few vanilla tags and members are seeded; the game reads every vanilla tag from its
 * built-in data pack.
 */
public class TagManager {
    private static final Map<String, String> FOLDERS = Map.of("block", "blocks", "item", "items", "entity_type", "entity_types", "game_event", "game_events");
    private static final String[][] VANILLA = {
        {"worldgen/biome", "is_overworld", "plains"},
        {"damage_type", "is_fire", "in_fire on_fire lava hot_floor fireball"},
        {"damage_type", "is_explosion", "explosion player_explosion"},
        {"damage_type", "is_projectile", "arrow trident mob_projectile fireball wither_skull thrown"},
        {"entity_type", "forge:bosses", "ender_dragon wither"},
        {"block", "fire", "fire"},
        {"block", "mineable/pickaxe", "stone cobblestone mossy_cobblestone stone_bricks sandstone obsidian crying_obsidian respawn_anchor "
                + "iron_block nether_bricks end_stone blackstone deepslate cobbled_deepslate terracotta"},
        {"block", "needs_diamond_tool", "obsidian crying_obsidian respawn_anchor"},
        {"block", "needs_stone_tool", "iron_block"}
    };

    private TagManager() {}

    public static void loadAll(ResourceManager resources) {
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) load(registry, resources);
    }

    private static <T> void load(Registry<T> registry, ResourceManager resources) {
        String path = registry.m_123023_().m_135782_().m_135815_();
        String dir = "tags/" + FOLDERS.getOrDefault(path, path);
        Map<ResourceLocation, List<String>> raw = new TreeMap<>();
        // Only these few vanilla tags and members are seeded; the game reads every vanilla tag
        // from its built-in data pack.
        for (String[] row : VANILLA) if (row[0].equals(path)) raw.put(new ResourceLocation(row[1]), new ArrayList<>(List.of(row[2].split(" "))));
        resources.m_214159_(dir, id -> id.m_135815_().endsWith(".json")).forEach((file, resource) -> {
            String p = file.m_135815_();
            ResourceLocation tag = new ResourceLocation(file.m_135827_(), p.substring(dir.length() + 1, p.length() - 5));
            try (Reader reader = resource.m_215508_()) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                List<String> values = raw.computeIfAbsent(tag, k -> new ArrayList<>());
                if (json.has("replace") && json.get("replace").getAsBoolean()) values.clear();
                for (JsonElement e : json.getAsJsonArray("values")) values.add(e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString());
            } catch (IOException | RuntimeException e) {
                LogUtils.getLogger().error("Couldn't read tag {} from {}", tag, file, e);
            }
        });
        Map<TagKey<T>, List<Holder<T>>> tags = new HashMap<>();
        for (ResourceLocation id : raw.keySet()) tags.put(TagKey.m_203882_(registry.m_123023_(), id), resolve(registry, raw, id, new HashSet<>()));
        registry.m_203652_(tags);
    }

    private static <T> List<Holder<T>> resolve(Registry<T> registry, Map<ResourceLocation, List<String>> raw, ResourceLocation id, Set<ResourceLocation> visiting) {
        if (!visiting.add(id)) return List.of();
        Set<Holder<T>> out = new LinkedHashSet<>();
        for (String entry : raw.getOrDefault(id, List.of())) {
            ResourceLocation ref = ResourceLocation.m_135820_(entry.startsWith("#") ? entry.substring(1) : entry);
            if (ref == null) continue;
            // Ids that are missing from the registry are skipped without a word here; the game
            // drops the whole tag and logs an error, unless the entry sets required to false.
            if (entry.startsWith("#")) out.addAll(resolve(registry, raw, ref, visiting));
            else registry.m_203636_(ResourceKey.m_135785_(registry.m_123023_(), ref)).ifPresent(out::add);
        }
        visiting.remove(id);
        return List.copyOf(out);
    }
}
