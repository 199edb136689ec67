// Stand-in for Minecraft's net.minecraft.client.animation.AnimationChannel: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.animation;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class AnimationChannel {
    public AnimationChannel(AnimationChannel.Target a0, Keyframe... a1) {}
    protected AnimationChannel() {}
    public interface Interpolation {
    }
    public static class Interpolations {
        protected Interpolations() {}
        public static final AnimationChannel.Interpolation f_232229_ = null;
    }
    public interface Target {
    }
    public static class Targets {
        protected Targets() {}
        public static final AnimationChannel.Target f_232251_ = null;
    }
}
