// Stand-in for Minecraft's net.minecraft.client.animation.Keyframe: a value at a time in seconds, reached by an interpolation.
package net.minecraft.client.animation;

import org.joml.Vector3f;

public record Keyframe(float timestamp, Vector3f target, AnimationChannel.Interpolation interpolation) {
}
