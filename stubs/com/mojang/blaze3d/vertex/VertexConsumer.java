// Stand-in for Mojang's com.mojang.blaze3d.vertex.VertexConsumer: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.block.model.BakedQuad;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface VertexConsumer {
    default VertexConsumer m_252939_(Matrix3f a0, float a1, float a2, float a3) { throw new UnsupportedOperationException(); }
    default VertexConsumer m_252986_(Matrix4f a0, float a1, float a2, float a3) { throw new UnsupportedOperationException(); }
    default void m_5752_() {}
    default VertexConsumer m_7421_(float a0, float a1) { throw new UnsupportedOperationException(); }
    default VertexConsumer m_85950_(float a0, float a1, float a2, float a3) { throw new UnsupportedOperationException(); }
    default VertexConsumer m_85969_(int a0) { throw new UnsupportedOperationException(); }
    default void m_85987_(PoseStack.Pose a0, BakedQuad a1, float a2, float a3, float a4, int a5, int a6) {}
    default VertexConsumer m_86008_(int a0) { throw new UnsupportedOperationException(); }
}
