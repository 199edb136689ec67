// Stand-in for Minecraft's net.minecraft.client.animation.KeyframeAnimations: applies animations to models (applying comes with rendering) and builds rotation vectors in degrees.
package net.minecraft.client.animation;

import net.minecraft.client.model.HierarchicalModel;
import org.joml.Vector3f;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class KeyframeAnimations {
    protected KeyframeAnimations() {}
    public static void m_232319_(HierarchicalModel<?> a0, AnimationDefinition a1, long a2, float a3, Vector3f a4) {}
    public static Vector3f m_253186_(float x, float y, float z) { return new Vector3f(x, y, z).mul((float) (Math.PI / 180)); }
}
