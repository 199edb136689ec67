// Stand-in for Minecraft's net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher: the renderers registered through EntityRenderersEvent.RegisterRenderers, made once, drawing block entities of their type.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;

public class BlockEntityRenderDispatcher {
    private Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers;

    public BlockEntityRenderDispatcher() {}

    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> BlockEntityRenderer<E> m_112265_(E blockEntity) {
        if (renderers == null) {
            BlockEntityRendererProvider.Context context = new BlockEntityRendererProvider.Context();
            renderers = new HashMap<>();
            EntityRenderersEvent.RegisterRenderers.BLOCK_ENTITY_RENDERERS.forEach((type, provider) -> renderers.put(type, provider.create(context)));
        }
        return (BlockEntityRenderer<E>) renderers.get(blockEntity.m_58903_());
    }

    /**
     * Light is fixed full bright and the renderer's distance check is never asked, unlike
     * Minecraft, which reads level light and skips block entities out of range.
     */
    public <E extends BlockEntity> boolean m_112267_(E blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffers) {
        BlockEntityRenderer<E> renderer = m_112265_(blockEntity);
        if (renderer == null) return false;
        BlockPos pos = blockEntity.m_58899_();
        poseStack.m_85836_();
        poseStack.m_85837_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        renderer.m_6922_(blockEntity, partialTick, poseStack, buffers, 0xF000F0, OverlayTexture.f_118083_);
        poseStack.m_85849_();
        return true;
    }
}
