// Stand-in for Minecraft's net.minecraft.core.particles.DustParticleOptions: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.core.particles;

import org.joml.Vector3f;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class DustParticleOptions implements ParticleOptions {
    public DustParticleOptions(Vector3f a0, float a1) {}
    protected DustParticleOptions() {}
}
