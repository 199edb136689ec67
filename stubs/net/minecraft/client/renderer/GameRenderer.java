// Stand-in for Minecraft's net.minecraft.client.renderer.GameRenderer: renders one frame per client tick against no-op buffers: each loaded block entity through its renderer, then the held item's custom renderer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * Draws only the client level's block entities and the main-hand item's custom renderer, with
 * partial tick 1 and full-bright light, unlike Minecraft, which renders the whole world each
 * frame.
 */
public class GameRenderer {
    public static int blockEntitiesDrawn, itemsDrawn, vertices;

    private GameRenderer() {}

    public static void renderFrame(Minecraft mc) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        PoseStack poseStack = new PoseStack();
        int drawn = 0, items = 0;
        if (mc.f_91073_ != null) {
            for (BlockEntity blockEntity : mc.f_91073_.blockEntities()) {
                if (mc.m_167982_().m_112267_(blockEntity, 1.0F, poseStack, buffers)) drawn++;
            }
        }
        ItemStack held = mc.f_91074_ == null ? ItemStack.f_41583_ : mc.f_91074_.m_21205_();
        BlockEntityWithoutLevelRenderer itemRenderer = held.m_41619_() ? null : IClientItemExtensions.of(held).getCustomRenderer();
        if (itemRenderer != null) {
            itemRenderer.m_108829_(held, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, poseStack, buffers, 0xF000F0, OverlayTexture.f_118083_);
            items++;
        }
        if (!poseStack.m_85851_()) throw new IllegalStateException("A renderer left poses on the stack");
        blockEntitiesDrawn = drawn;
        itemsDrawn = items;
        vertices = buffers.vertices;
    }
}
