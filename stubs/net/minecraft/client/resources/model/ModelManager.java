// Stand-in for Minecraft's net.minecraft.client.resources.model.ModelManager: bakes the extra models registered through ModelEvent.RegisterAdditional into one quad per JSON element face, by cull side; anything else is the empty missing model.
package net.minecraft.client.resources.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraftforge.client.event.ModelEvent;

public class ModelManager {
    /**
     * The missing model here returns no quads for any side, unlike Minecraft's, which draws the
     * missing-texture cube.
     */
    private final BakedModel missing = (state, side, random, data, type) -> List.of();
    private final Map<ResourceLocation, BakedModel> models = new HashMap<>();

    public ModelManager() {}

    public BakedModel getModel(ResourceLocation id) {
        if (!ModelEvent.RegisterAdditional.MODELS.contains(id)) return missing;
        return models.computeIfAbsent(id, this::bake);
    }

    private BakedModel bake(ResourceLocation id) {
        ResourceLocation file = new ResourceLocation(id.m_135827_(), "models/" + id.m_135815_() + ".json");
        Resource resource = Minecraft.m_91087_().m_91098_().m_213713_(file).orElse(null);
        if (resource == null) return missing;
        JsonObject json;
        try (Reader reader = resource.m_215508_()) {
            json = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Map<Direction, List<BakedQuad>> quads = new HashMap<>();
        if (json.has("elements")) for (JsonElement e : json.getAsJsonArray("elements")) {
            for (JsonElement face : e.getAsJsonObject().getAsJsonObject("faces").asMap().values()) {
                JsonObject faceJson = face.getAsJsonObject();
                Direction cull = faceJson.has("cullface") ? Direction.m_122402_(faceJson.get("cullface").getAsString()) : null;
                // Each face adds one argument-less BakedQuad, carrying none of the vertices, UVs
                // or tint that Minecraft bakes from the JSON.
                quads.computeIfAbsent(cull, k -> new ArrayList<>()).add(new BakedQuad());
            }
        }
        return (state, side, random, data, type) -> quads.getOrDefault(side, List.of());
    }
}
