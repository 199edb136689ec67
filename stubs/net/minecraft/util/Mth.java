// Stand-in for Minecraft's net.minecraft.util.Mth: the clamp, lerp and floor helpers the Gates mod and the stand-in use.
package net.minecraft.util;

public class Mth {
    public static float m_14036_(float value, float min, float max) { return value < min ? min : Math.min(value, max); }

    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }

    public static int m_14107_(double value) { return (int) Math.floor(value); }
}
