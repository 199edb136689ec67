// Stand-in for Minecraft's net.minecraft.client.model.geom.ModelPart: a baked part with its pose, cubes and named children; rendering walks the tree and sends each cube's faces to the consumer.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Bakes and renders like Minecraft's part tree but has no visibility, skip-draw or scale settings,
 * so every part with cubes or children is always drawn, at unit scale.
 */
public final class ModelPart {
    public float f_104200_, f_104201_, f_104202_;
    public float f_104203_, f_104204_, f_104205_;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.f_171404_;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public void m_171322_(PartPose pose) {
        f_104200_ = pose.f_171405_;
        f_104201_ = pose.f_171406_;
        f_104202_ = pose.f_171407_;
        f_104203_ = pose.f_171408_;
        f_104204_ = pose.f_171409_;
        f_104205_ = pose.f_171410_;
    }

    public void m_233560_(PartPose pose) { initialPose = pose; }

    public void m_233569_() { m_171322_(initialPose); }

    public boolean m_233562_(String name) { return children.containsKey(name); }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public Stream<ModelPart> m_171331_() { return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_)); }

    public void m_253123_(Vector3f offset) {
        f_104203_ += offset.x();
        f_104204_ += offset.y();
        f_104205_ += offset.z();
    }

    public void m_104299_(PoseStack poseStack) {
        poseStack.m_252880_(f_104200_ / 16f, f_104201_ / 16f, f_104202_ / 16f);
        if (f_104203_ != 0 || f_104204_ != 0 || f_104205_ != 0) poseStack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
    }

    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        if (cubes.isEmpty() && children.isEmpty()) return;
        poseStack.m_85836_();
        m_104299_(poseStack);
        for (Cube cube : cubes) cube.m_171332_(poseStack.m_85850_(), consumer, light, overlay, r, g, b, a);
        for (ModelPart child : children.values()) child.m_104306_(poseStack, consumer, light, overlay, r, g, b, a);
        poseStack.m_85849_();
    }

    public static final class Cube {
        private static final int[][] FACES = {{0, 4, 6, 2}, {1, 3, 7, 5}, {0, 1, 5, 4}, {2, 6, 7, 3}, {0, 2, 3, 1}, {4, 5, 7, 6}};
        private static final float[][] NORMALS = {{-1, 0, 0}, {1, 0, 0}, {0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}};
        private final float[] min, max;
        private final float u, v;

        public Cube(float[] min, float[] max, float u, float v) {
            this.min = min;
            this.max = max;
            this.u = u;
            this.v = v;
        }

        /**
         * Every vertex carries the cube's one texture offset as its u and v, unlike Minecraft,
         * which gives each face's corners their own coordinates from the texture layout.
         */
        public void m_171332_(PoseStack.Pose pose, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
            Matrix4f matrix = pose.m_252922_();
            Matrix3f normalMatrix = pose.m_252943_();
            Vector3f[] corners = new Vector3f[8];
            for (int i = 0; i < 8; i++) {
                corners[i] = matrix.transformPosition(new Vector3f((i & 1) == 0 ? min[0] : max[0], (i & 2) == 0 ? min[1] : max[1], (i & 4) == 0 ? min[2] : max[2]).div(16f));
            }
            for (int f = 0; f < 6; f++) {
                Vector3f normal = normalMatrix.transform(new Vector3f(NORMALS[f]));
                for (int corner : FACES[f]) {
                    Vector3f p = corners[corner];
                    consumer.m_5954_(p.x(), p.y(), p.z(), r, g, b, a, u, v, overlay, light, normal.x(), normal.y(), normal.z());
                }
            }
        }
    }
}
