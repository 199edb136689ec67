// Stand-in for Forge's net.minecraftforge.client.event.EntityRenderersEvent: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.client.event;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.Event;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class EntityRenderersEvent extends Event {
    protected EntityRenderersEvent() {}
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        protected RegisterLayerDefinitions() {}
        public void registerLayerDefinition(ModelLayerLocation a0, Supplier<LayerDefinition> a1) {}
    }
    public static class RegisterRenderers extends EntityRenderersEvent {
        protected RegisterRenderers() {}
        public <T extends BlockEntity> void registerBlockEntityRenderer(BlockEntityType<? extends T> a0, BlockEntityRendererProvider<T> a1) {}
    }
}
