// Stand-in for Minecraft's net.minecraft.core.registries.BuiltInRegistries: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class BuiltInRegistries {
    protected BuiltInRegistries() {}
    public static final Registry<ParticleType<?>> f_257034_ = null;
}
