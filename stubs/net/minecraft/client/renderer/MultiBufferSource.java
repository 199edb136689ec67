// Stand-in for Minecraft's net.minecraft.client.renderer.MultiBufferSource: buffers by render type; BufferSource hands out one no-op sink that counts the vertices ended.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        public int vertices;
        private final VertexConsumer sink = () -> vertices++;

        public BufferSource() {}

        @Override public VertexConsumer m_6299_(RenderType type) { return sink; }
    }
}
