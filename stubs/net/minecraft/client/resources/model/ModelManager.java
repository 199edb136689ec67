// Stand-in for Minecraft's net.minecraft.client.resources.model.ModelManager: bakes the extra models registered through ModelEvent.RegisterAdditional from their JSON elements; anything else is the empty missing model.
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
            JsonObject element = e.getAsJsonObject();
            float[] from = corner(element, "from"), to = corner(element, "to");
            for (Map.Entry<String, JsonElement> face : element.getAsJsonObject("faces").entrySet()) {
                Direction dir = Direction.m_122402_(face.getKey());
                JsonObject faceJson = face.getValue().getAsJsonObject();
                Direction cull = faceJson.has("cullface") ? Direction.m_122402_(faceJson.get("cullface").getAsString()) : null;
                quads.computeIfAbsent(cull, k -> new ArrayList<>()).add(new BakedQuad(faceCorners(dir, from, to), dir));
            }
        }
        return (state, side, random, data, type) -> quads.getOrDefault(side, List.of());
    }

    private static float[] corner(JsonObject element, String key) {
        float[] c = new float[3];
        for (int i = 0; i < 3; i++) c[i] = element.getAsJsonArray(key).get(i).getAsFloat() / 16f;
        return c;
    }

    private static float[] faceCorners(Direction dir, float[] from, float[] to) {
        int axis = dir.m_122434_().ordinal();
        float plane = dir.m_122429_() + dir.m_122430_() + dir.m_122431_() > 0 ? to[axis] : from[axis];
        int a = (axis + 1) % 3, b = (axis + 2) % 3;
        float[] out = new float[12];
        float[][] ab = {{from[a], from[b]}, {to[a], from[b]}, {to[a], to[b]}, {from[a], to[b]}};
        for (int i = 0; i < 4; i++) {
            out[i * 3 + axis] = plane;
            out[i * 3 + a] = ab[i][0];
            out[i * 3 + b] = ab[i][1];
        }
        return out;
    }
}
