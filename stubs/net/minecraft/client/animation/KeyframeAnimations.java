// Stand-in for Minecraft's net.minecraft.client.animation.KeyframeAnimations: applies an animation at an elapsed time to the model's parts by name, and builds rotation vectors from degrees.
package net.minecraft.client.animation;

import net.minecraft.client.model.HierarchicalModel;
import org.joml.Vector3f;

public class KeyframeAnimations {
    private KeyframeAnimations() {}

    public static void m_232319_(HierarchicalModel<?> model, AnimationDefinition animation, long elapsedMillis, float scale, Vector3f cache) {
        // Time is never wrapped at the animation's length, because these definitions have no
        // looping flag; the game wraps it for looping animations.
        float seconds = elapsedMillis / 1000f;
        animation.f_232257_().forEach((name, channels) -> model.m_233393_(name).ifPresent(part -> {
            for (AnimationChannel channel : channels) {
                Keyframe[] keyframes = channel.keyframes();
                int from = 0;
                while (from + 1 < keyframes.length && keyframes[from + 1].timestamp() <= seconds) from++;
                int to = Math.min(keyframes.length - 1, from + 1);
                float span = keyframes[to].timestamp() - keyframes[from].timestamp();
                float alpha = to == from || span <= 0 ? 0 : Math.max(0, Math.min(1, (seconds - keyframes[from].timestamp()) / span));
                keyframes[to].interpolation().apply(cache, alpha, keyframes, from, to, scale);
                channel.target().apply(part, cache);
            }
        }));
    }

    public static Vector3f m_253186_(float x, float y, float z) { return new Vector3f(x, y, z).mul((float) (Math.PI / 180)); }
}
