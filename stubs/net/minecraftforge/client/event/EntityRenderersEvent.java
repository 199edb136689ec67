// Stand-in for Forge's net.minecraftforge.client.event.EntityRenderersEvent: mod-bus events collecting model layers and block entity renderers into maps the client reads.
package net.minecraftforge.client.event;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.block.entity.*;
import net.minecraftforge.eventbus.api.Event;

public class EntityRenderersEvent extends Event {
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        public static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new LinkedHashMap<>();

        public RegisterLayerDefinitions() { LAYERS.clear(); }

        public void registerLayerDefinition(ModelLayerLocation layer, Supplier<LayerDefinition> definition) { LAYERS.put(layer, definition); }
    }

    public static class RegisterRenderers extends EntityRenderersEvent {
        public static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> BLOCK_ENTITY_RENDERERS = new LinkedHashMap<>();

        public RegisterRenderers() { BLOCK_ENTITY_RENDERERS.clear(); }

        public <T extends BlockEntity> void registerBlockEntityRenderer(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
            BLOCK_ENTITY_RENDERERS.put(type, provider);
        }
    }
}
