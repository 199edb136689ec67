// Stand-in for Mojang's com.mojang.blaze3d.vertex.PoseStack: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class PoseStack {
    protected PoseStack() {}
    public void m_252781_(Quaternionf a0) {}
    public void m_252880_(float a0, float a1, float a2) {}
    public void m_252931_(Matrix4f a0) {}
    public void m_85836_() {}
    public void m_85837_(double a0, double a1, double a2) {}
    public void m_85841_(float a0, float a1, float a2) {}
    public void m_85849_() {}
    public PoseStack.Pose m_85850_() { throw new UnsupportedOperationException(); }
    public static class Pose {
        protected Pose() {}
        public Matrix4f m_252922_() { throw new UnsupportedOperationException(); }
        public Matrix3f m_252943_() { throw new UnsupportedOperationException(); }
    }
}
