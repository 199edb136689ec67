// Stand-in for Mojang's com.mojang.blaze3d.vertex.VertexConsumer: a vertex sink; every attribute is accepted and dropped, only ended vertices reach m_5752_.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.block.model.BakedQuad;
import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Attribute calls are dropped, and m_5954_ and m_85987_ only end vertices, where Minecraft's write
 * the values and the quad's data.
 */
public interface VertexConsumer {
    void m_5752_();

    default VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) { return this; }

    default VertexConsumer m_85950_(float r, float g, float b, float a) { return this; }

    default VertexConsumer m_7421_(float u, float v) { return this; }

    default VertexConsumer m_86008_(int overlay) { return this; }

    default VertexConsumer m_85969_(int light) { return this; }

    default VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z) { return this; }

    default void m_5954_(float x, float y, float z, float r, float g, float b, float a, float u, float v, int overlay, int light, float nx, float ny, float nz) {
        m_5752_();
    }

    default void m_85987_(PoseStack.Pose pose, BakedQuad quad, float r, float g, float b, int light, int overlay) {
        for (int i = 0; i < 4; i++) m_5752_();
    }
}
