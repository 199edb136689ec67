// Stand-in for Minecraft's net.minecraft.client.animation.Keyframe: a value at a time, reached by an interpolation.
package net.minecraft.client.animation;

import org.joml.Vector3f;

public class Keyframe {
    final float timestamp;
    final Vector3f target;
    final AnimationChannel.Interpolation interpolation;

    public Keyframe(float timestamp, Vector3f target, AnimationChannel.Interpolation interpolation) {
        this.timestamp = timestamp;
        this.target = target;
        this.interpolation = interpolation;
    }
}
