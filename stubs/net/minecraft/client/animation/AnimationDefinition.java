// Stand-in for Minecraft's net.minecraft.client.animation.AnimationDefinition: an animation's length in seconds and its channels per model part.
package net.minecraft.client.animation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Has no looping flag, which the game's definition and its builder have, so nothing here loops.
 */
public record AnimationDefinition(float f_232255_, Map<String, List<AnimationChannel>> f_232257_) {
    public static class Builder {
        private final float length;
        private final Map<String, List<AnimationChannel>> channels = new LinkedHashMap<>();

        private Builder(float length) { this.length = length; }

        public static Builder m_232275_(float length) { return new Builder(length); }

        public Builder m_232279_(String part, AnimationChannel channel) {
            channels.computeIfAbsent(part, k -> new ArrayList<>()).add(channel);
            return this;
        }

        public AnimationDefinition m_232282_() { return new AnimationDefinition(length, channels); }
    }
}
