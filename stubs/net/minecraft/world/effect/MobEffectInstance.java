// Stand-in for Minecraft's net.minecraft.world.effect.MobEffectInstance: an effect with a duration in ticks (-1 = infinite) and an amplifier.
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private final int amplifier;
    private final boolean ambient, visible;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }

    public MobEffect m_19544_() { return effect; }

    /**
     * Counts down only; the game's tick also applies the effect to its entity.
     */
    public boolean tick() { return duration == -1 || --duration > 0; }

    @Override public String toString() { return effect.m_19481_() + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
