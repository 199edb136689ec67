// Stand-in for Minecraft's net.minecraft.client.animation.AnimationChannel: one animated property of a part (position, rotation or scale) as keyframes, with their interpolations.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;
import org.joml.Vector3f;

public record AnimationChannel(AnimationChannel.Target target, Keyframe... keyframes) {
    @FunctionalInterface
    public interface Target {
        void apply(ModelPart part, Vector3f value);
    }

    @FunctionalInterface
    public interface Interpolation {
        Vector3f apply(Vector3f dest, float alpha, Keyframe[] keyframes, int from, int to, float scale);
    }

    public static class Targets {
        public static final Target POSITION = ModelPart::m_252854_;
        public static final Target f_232251_ = ModelPart::m_253123_;
        public static final Target SCALE = ModelPart::m_253072_;
    }

    public static class Interpolations {
        public static final Interpolation f_232229_ = (dest, alpha, keyframes, from, to, scale) ->
                keyframes[from].target().lerp(keyframes[to].target(), alpha, dest).mul(scale);
        public static final Interpolation CATMULLROM = (dest, alpha, keyframes, from, to, scale) -> {
            Vector3f p0 = keyframes[Math.max(0, from - 1)].target(), p1 = keyframes[from].target();
            Vector3f p2 = keyframes[to].target(), p3 = keyframes[Math.min(keyframes.length - 1, to + 1)].target();
            float t = alpha, t2 = t * t, t3 = t2 * t;
            float c0 = -0.5f * t3 + t2 - 0.5f * t, c1 = 1.5f * t3 - 2.5f * t2 + 1, c2 = -1.5f * t3 + 2 * t2 + 0.5f * t, c3 = 0.5f * t3 - 0.5f * t2;
            return dest.set(new Vector3f(p0).mul(c0).add(new Vector3f(p1).mul(c1)).add(new Vector3f(p2).mul(c2)).add(new Vector3f(p3).mul(c3))).mul(scale);
        };
    }
}
