// Stand-in for Minecraft's net.minecraft.core.particles.ParticleTypes: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.core.particles;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class ParticleTypes {
    protected ParticleTypes() {}
    public static final SimpleParticleType f_123745_ = null;
    public static final SimpleParticleType f_123748_ = null;
    public static final SimpleParticleType f_123759_ = null;
    public static final SimpleParticleType f_123760_ = null;
    public static final SimpleParticleType f_123767_ = null;
    public static final SimpleParticleType f_123789_ = null;
    public static final SimpleParticleType f_123809_ = null;
    public static final SimpleParticleType f_123812_ = null;
}
