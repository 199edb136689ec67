package org.galvono.gates.client.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

/**
 * Known gate models: the animated model classes of this package and the static JSON models
 * found under {@code models/gate/}.
 */
public final class GateModels {

    private record Animated(ModelLayerLocation layer, Function<ModelPart, AnimatedGateModel> factory) {
    }

    /** Animated models by id, in registration order; extend with {@link #registerAnimated}. */
    private static final Map<ResourceLocation, Animated> ANIMATED = new LinkedHashMap<>();
    /**
     * Baked instances are built lazily by animated() and emptied by clearBaked() on resource
     * reload.
     */
    private static final Map<ResourceLocation, AnimatedGateModel> BAKED_ANIMATED = new HashMap<>();
    private static final List<ResourceLocation> BLOCK_MODELS = new ArrayList<>();

    static {
        // Registered in the static initializer, so gate_v1 is present before any other lookup.
        registerAnimated(new ResourceLocation("gates", "gate_v1"), GateV1Model.LAYER_LOCATION, GateV1Model::new);
    }

    private GateModels() {
    }

    public static synchronized void registerAnimated(ResourceLocation id, ModelLayerLocation layer,
                                                     Function<ModelPart, AnimatedGateModel> factory) {
        // Registering an existing id replaces its entry but keeps its original position. A model
        // already baked for that id stays cached until clearBaked().
        ANIMATED.put(id, new Animated(layer, factory));
    }

    public static boolean isAnimated(ResourceLocation id) {
        return ANIMATED.containsKey(id);
    }

    /** The animated model for the id, baked from its layer on first use; null if none is registered. */
    @Nullable
    public static synchronized AnimatedGateModel animated(ResourceLocation id) {
        Animated entry = ANIMATED.get(id);
        if (entry == null) {
            return null;
        }
        // Baking reads the layer from the client's entity model set, so this must run after client
        // models have loaded.
        return BAKED_ANIMATED.computeIfAbsent(id,
                k -> entry.factory.apply(Minecraft.m_91087_().m_167973_().m_171103_(entry.layer)));
    }

    public static synchronized void clearBaked() {
        BAKED_ANIMATED.clear();
    }

    /** Every known model id: animated first, then the static ones found at model registration. */
    public static synchronized List<ResourceLocation> allIds() {
        // Animated ids come first in registration order. Ids present in both lists are not
        // deduplicated.
        List<ResourceLocation> out = new ArrayList<>(ANIMATED.keySet());
        out.addAll(BLOCK_MODELS);
        return out;
    }

    /** Called during {@code ModelEvent.RegisterAdditional}: the JSON files under {@code models/gate/}. */
    public static synchronized void setBlockModels(List<ResourceLocation> ids) {
        // The list is replaced, not appended to.
        BLOCK_MODELS.clear();
        BLOCK_MODELS.addAll(ids);
    }
}
