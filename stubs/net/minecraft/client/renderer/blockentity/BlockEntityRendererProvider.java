// Stand-in for Minecraft's net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider: makes a block entity renderer from the client's render context.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> create(BlockEntityRendererProvider.Context context);

    class Context {
        private final BlockEntityRenderDispatcher blockEntityRenderDispatcher;
        private final EntityModelSet modelSet;
        private final Font font;

        public Context(BlockEntityRenderDispatcher dispatcher, EntityModelSet modelSet, Font font) {
            this.blockEntityRenderDispatcher = dispatcher;
            this.modelSet = modelSet;
            this.font = font;
        }

        public BlockEntityRenderDispatcher m_173581_() { return blockEntityRenderDispatcher; }

        public EntityModelSet m_173585_() { return modelSet; }

        public Font m_173586_() { return font; }
    }
}
