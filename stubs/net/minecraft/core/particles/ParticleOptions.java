// Stand-in for Minecraft's net.minecraft.core.particles.ParticleOptions: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.core.particles;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface ParticleOptions {
}
