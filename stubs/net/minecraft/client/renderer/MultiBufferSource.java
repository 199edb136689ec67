// Stand-in for Minecraft's net.minecraft.client.renderer.MultiBufferSource: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface MultiBufferSource {
    default VertexConsumer m_6299_(RenderType a0) { throw new UnsupportedOperationException(); }
    public static class BufferSource implements MultiBufferSource {
        protected BufferSource() {}
        public VertexConsumer m_6299_(RenderType a0) { throw new UnsupportedOperationException(); }
    }
}
