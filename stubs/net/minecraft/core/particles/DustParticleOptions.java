// Stand-in for Minecraft's net.minecraft.core.particles.DustParticleOptions: a coloured dust particle of some scale.
package net.minecraft.core.particles;

import org.joml.Vector3f;

public class DustParticleOptions implements ParticleOptions {
    private final Vector3f color;
    private final float scale;

    public DustParticleOptions(Vector3f color, float scale) {
        this.color = color;
        // Kept as given, while Minecraft clamps the scale to between 0.01 and 4.
        this.scale = scale;
    }

    @Override public ParticleType<DustParticleOptions> m_6012_() { return ParticleTypes.DUST; }

    @Override public String toString() { return "minecraft:dust " + color.x() + " " + color.y() + " " + color.z() + " " + scale; }
}
