// Stand-in for Minecraft's net.minecraft.client.animation.AnimationChannel: one animated property of a part (rotation, the one the mod animates) as keyframes, with their linear interpolation.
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
        public static final Target f_232251_ = ModelPart::m_253123_;
    }

    public static class Interpolations {
        public static final Interpolation f_232229_ = (dest, alpha, keyframes, from, to, scale) ->
                keyframes[from].target().lerp(keyframes[to].target(), alpha, dest).mul(scale);
    }
}
