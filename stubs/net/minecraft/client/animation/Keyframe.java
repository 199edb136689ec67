// Stand-in for Minecraft's net.minecraft.client.animation.Keyframe: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.animation;

import org.joml.Vector3f;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class Keyframe {
    public Keyframe(float a0, Vector3f a1, AnimationChannel.Interpolation a2) {}
    protected Keyframe() {}
}
