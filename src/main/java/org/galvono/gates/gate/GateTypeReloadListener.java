/*
 * Collects every JSON file under the gates/gate_types data directory on each resource reload,
 * decodes each through GateTypes.fromJson and hands the successful results to GateTypes as one
 * batch.
 */
package org.galvono.gates.gate;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;

/**
 * Reads every {@code data/<namespace>/gates/gate_types/*.json} file from all
 * enabled datapacks and installs the parsed types.
 */
public class GateTypeReloadListener extends SimpleJsonResourceReloadListener {

    private static final Gson GSON = new GsonBuilder().create();

    public GateTypeReloadListener() {
        super(GSON, "gates/gate_types");
    }

    protected void apply(Map<ResourceLocation, JsonElement> jsons, ResourceManager manager,
                         ProfilerFiller profiler) {
        Map<ResourceLocation, GateType> types = new HashMap<>();
        // Files that fail to decode are logged by fromJson and skipped, so one bad file does not
        // block the rest.
        jsons.forEach((id, json) -> GateTypes.fromJson(id, json).ifPresent(t -> types.put(id, t)));
        // The whole datapack set is replaced, so types whose files were removed disappear after
        // reload.
        GateTypes.setDatapackTypes(types);
    }

    @Override
    protected void m_5787_(Map<ResourceLocation, JsonElement> jsons, ResourceManager manager,
                           ProfilerFiller profiler) {
        apply(jsons, manager, profiler);
    }
}
