/*
 * Loads the JSON under gates/gate_mobs on each resource reload and merges their mob additions into
 * one map from gate id to entries, which it hands to GateTypes at the end. m_5787_ delegates to
 * apply, which checks required_mods through modsLoaded, decodes each mob with GateMobEntry.CODEC
 * and keeps it only when its entity type is registered.
 */
package org.galvono.gates.gate;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.JsonOps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

/**
 * Data-driven gate mob lists ({@code gates/gate_mobs/}).
 * A file carrying an {@code additions} array contributes entries to its target gate; mobs
 * naming a missing entity are skipped and logged rather than erroring. Files with a
 * {@code required_mods} entry that is not installed are skipped entirely.
 */
public class GateMobExtensions extends SimpleJsonResourceReloadListener {

    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Gson GSON = new GsonBuilder().create();

    public GateMobExtensions() {
        super(GSON, "gates/gate_mobs");
    }

    protected void apply(Map<ResourceLocation, JsonElement> jsons, ResourceManager manager, ProfilerFiller profiler) {
        Map<ResourceLocation, List<GateMobEntry>> additions = new HashMap<>();
        int files = 0;
        for (var file : jsons.entrySet()) {
            try {
                JsonObject root = file.getValue().getAsJsonObject();
                // Files skipped for missing mods are not counted, but a file that fails later in
                // this try still is, since files is incremented before any parsing.
                if (!modsLoaded(root)) continue;
                files++;
                List<String> unknown = new ArrayList<>();
                for (JsonElement el : GsonHelper.m_13933_(root, "additions")) {
                    JsonObject addition = el.getAsJsonObject();
                    ResourceLocation gate = new ResourceLocation(GsonHelper.m_13906_(addition, "gate"));
                    for (JsonElement mobJson : GsonHelper.m_13933_(addition, "mobs")) {
                        // A mob that fails to decode throws, which ends the whole file in the
                        // catch below; entries this file already put into additions stay in the
                        // map.
                        GateMobEntry mob = GateMobEntry.CODEC.parse(JsonOps.INSTANCE, mobJson)
                                .getOrThrow(false, err -> {});
                        // An unregistered entity is only collected for one info line per file and
                        // is not treated as an error.
                        if (ForgeRegistries.ENTITY_TYPES.containsKey(mob.entity())) {
                            additions.computeIfAbsent(gate, k -> new ArrayList<>()).add(mob);
                        } else {
                            unknown.add(mob.entity().toString());
                        }
                    }
                }
                if (!unknown.isEmpty()) {
                    LOGGER.info("Gate mob list {} skipped unknown entities: {}", file.getKey(), unknown);
                }
            } catch (RuntimeException ex) {
                LOGGER.error("Invalid gate mob list {}: {}", file.getKey(), ex.getMessage());
            }
        }
        LOGGER.info("Loaded {} gate mob lists for installed mods", files);
        // Runs once per reload after all files, also when nothing was collected.
        GateTypes.setMobExtensions(additions);
    }

    private static boolean modsLoaded(JsonObject root) {
        // With no required_mods key the file always loads; otherwise every listed id must be
        // loaded, and a non-string entry throws, which the catch in apply logs as an invalid file.
        if (!root.has("required_mods")) return true;
        JsonArray mods = GsonHelper.m_13933_(root, "required_mods");
        for (JsonElement mod : mods) {
            if (!ModList.get().isLoaded(mod.getAsString())) return false;
        }
        return true;
    }

    @Override
    protected void m_5787_(Map<ResourceLocation, JsonElement> jsons, ResourceManager manager, ProfilerFiller filler) {
        apply(jsons, manager, filler);
    }
}
