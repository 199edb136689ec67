// Stand-in for Minecraft's net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener: reads every data/<ns>/<folder>/**.json into a map by id.
package net.minecraft.server.packs.resources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mojang.logging.LogUtils;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimpleJsonResourceReloadListener extends SimplePreparableReloadListener<Map<ResourceLocation, JsonElement>> {
    private final Gson gson;
    private final String folder;

    public SimpleJsonResourceReloadListener(Gson gson, String folder) {
        this.gson = gson;
        this.folder = folder;
    }

    @Override
    protected Map<ResourceLocation, JsonElement> m_5944_(ResourceManager manager, ProfilerFiller profiler) {
        Map<ResourceLocation, JsonElement> out = new HashMap<>();
        manager.m_214159_(folder, f -> f.m_135815_().endsWith(".json")).forEach((file, resource) -> {
            String path = file.m_135815_();
            ResourceLocation id = new ResourceLocation(file.m_135827_(), path.substring(folder.length() + 1, path.length() - 5));
            try (Reader reader = resource.m_215508_()) {
                if (out.put(id, gson.fromJson(reader, JsonElement.class)) != null) throw new IllegalStateException("Duplicate data file ignored with ID " + id);
            } catch (Exception e) {
                // Every exception, the duplicate one included, is logged here instead of leaving
                // prepare; vanilla catches only I/O, argument and JSON parse errors.
                LogUtils.getLogger().error("Couldn't parse data file {} from {}", id, file, e);
            }
        });
        return out;
    }
}
