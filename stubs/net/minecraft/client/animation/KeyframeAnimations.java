// Stand-in for Minecraft's net.minecraft.client.animation.KeyframeAnimations: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.animation;

import net.minecraft.client.model.HierarchicalModel;
import org.joml.Vector3f;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class KeyframeAnimations {
    protected KeyframeAnimations() {}
    public static void m_232319_(HierarchicalModel<?> a0, AnimationDefinition a1, long a2, float a3, Vector3f a4) {}
    public static Vector3f m_253186_(float a0, float a1, float a2) { throw new UnsupportedOperationException(); }
}
