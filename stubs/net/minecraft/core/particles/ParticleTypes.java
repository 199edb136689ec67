// Stand-in for Minecraft's net.minecraft.core.particles.ParticleTypes: the vanilla particles the mod names, registered under their ids.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public class ParticleTypes {
    private ParticleTypes() {}
    public static final SimpleParticleType f_123745_ = reg("end_rod");
    public static final SimpleParticleType f_123748_ = reg("happy_villager");
    public static final SimpleParticleType f_123759_ = reg("poof");
    public static final SimpleParticleType f_123760_ = reg("portal");
    public static final SimpleParticleType f_123767_ = reg("totem_of_undying");
    public static final SimpleParticleType f_123789_ = reg("reverse_portal");
    public static final SimpleParticleType f_123809_ = reg("glow");
    public static final SimpleParticleType f_123812_ = reg("explosion");
    public static final ParticleType<DustParticleOptions> DUST = Registry.m_122961_(BuiltInRegistries.f_257034_, "dust", new ParticleType<>(false) {});

    /**
     * Every type here gets false for the limiter flag, but Minecraft sets that flag separately for
     * each particle.
     */
    private static SimpleParticleType reg(String id) { return Registry.m_122961_(BuiltInRegistries.f_257034_, id, new SimpleParticleType(false)); }
}
