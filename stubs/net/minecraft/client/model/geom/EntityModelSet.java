// Stand-in for Minecraft's net.minecraft.client.model.geom.EntityModelSet: bakes a fresh part tree from the layers registered through EntityRenderersEvent.RegisterLayerDefinitions.
package net.minecraft.client.model.geom;

import java.util.function.Supplier;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraftforge.client.event.EntityRenderersEvent;

public class EntityModelSet {
    public EntityModelSet() {}

    public ModelPart m_171103_(ModelLayerLocation layer) {
        Supplier<LayerDefinition> definition = EntityRenderersEvent.RegisterLayerDefinitions.LAYERS.get(layer);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + layer);
        return definition.get().m_171564_();
    }
}
