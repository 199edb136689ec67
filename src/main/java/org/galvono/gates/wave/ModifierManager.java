/*
 * Keeps a reloadable registry of modifier definitions. On each data reload, every JSON under
 * gates/modifiers is parsed into a ModifierDefinition; failures are logged and dropped. The
 * surviving definitions replace the previous map in one step, and the static get and all read
 * whatever map the last reload published.
 */
package org.galvono.gates.wave;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.mojang.logging.LogUtils;

import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

/** Loads {@code data/<ns>/gates/modifiers/*.json} — the gate spawner modifiers.
 * Bad entries log and skip. */
public class ModifierManager extends SimpleJsonResourceReloadListener {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Gson GSON = new GsonBuilder().create();

    /**
     * The map is volatile and replaced whole, never mutated, so readers on other threads see
     * either the old set or the new complete set.
     */
    private static volatile Map<ResourceLocation, ModifierDefinition> modifiers = Map.of();

    public ModifierManager() {
        super(GSON, "gates/modifiers");
    }

    protected void apply(Map<ResourceLocation, JsonElement> jsons, ResourceManager manager,
                         ProfilerFiller profiler) {
        Map<ResourceLocation, ModifierDefinition> out = new TreeMap<>();
        jsons.forEach((id, json) -> {
            try {
                out.put(id, ModifierDefinition.parse(id, json.getAsJsonObject()));
            } catch (RuntimeException ex) {
                LOGGER.error("Invalid gate modifier {}: {}", id, ex.getMessage());
            }
        });
        // Map.copyOf makes the published map immutable, but its iteration order is not the
        // TreeMap's.
        modifiers = Map.copyOf(out);
        LOGGER.info("Loaded {} gate spawner modifiers", out.size());
    }

    public static Collection<ModifierDefinition> all() {
        return modifiers.values();
    }

    @Nullable
    public static ModifierDefinition get(ResourceLocation id) {
        return modifiers.get(id);
    }

    @Override
    protected void m_5787_(Map<ResourceLocation, JsonElement> jsons, ResourceManager manager, ProfilerFiller profiler) {
        // The reload hook routes to apply, so both entry points run the same parsing.
        apply(jsons, manager, profiler);
    }
}
