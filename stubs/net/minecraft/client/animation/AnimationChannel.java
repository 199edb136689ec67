// Stand-in for Minecraft's net.minecraft.client.animation.AnimationChannel: one animated property of a model part, as keyframes.
package net.minecraft.client.animation;

public class AnimationChannel {
    final Target target;
    final Keyframe[] keyframes;

    public AnimationChannel(Target target, Keyframe... keyframes) {
        this.target = target;
        this.keyframes = keyframes;
    }

    public interface Interpolation {
    }

    public static class Interpolations {
        public static final Interpolation f_232229_ = new Interpolation() {};
    }

    public interface Target {
    }

    public static class Targets {
        public static final Target f_232251_ = new Target() {};
    }
}
