// Stand-in for Minecraft's net.minecraft.world.effect.MobEffects: the vanilla effects the mod and its price table name, under their ids.
package net.minecraft.world.effect;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public class MobEffects {
    private MobEffects() {}
    public static final MobEffect f_19596_ = reg("speed", MobEffectCategory.BENEFICIAL, 0x33EBFF);
    public static final MobEffect f_19597_ = reg("slowness", MobEffectCategory.HARMFUL, 0x8BAFE0);
    public static final MobEffect f_19600_ = reg("strength", MobEffectCategory.BENEFICIAL, 0xFFC700);
    public static final MobEffect f_19605_ = reg("regeneration", MobEffectCategory.BENEFICIAL, 0xCD5CAB);
    public static final MobEffect f_19619_ = reg("glowing", MobEffectCategory.NEUTRAL, 0x94A061);

    static {
        // Only these and the five fields above exist; the game also registers instant_health,
        // luck, bad_omen, darkness and others.
        for (String id : "haste jump_boost resistance fire_resistance water_breathing invisibility night_vision health_boost absorption slow_falling dolphins_grace".split(" ")) {
            reg(id, MobEffectCategory.BENEFICIAL, 0xFFFFFF);
        }
        for (String id : "mining_fatigue nausea blindness hunger weakness poison wither levitation".split(" ")) reg(id, MobEffectCategory.HARMFUL, 0x000000);
    }

    private static MobEffect reg(String id, MobEffectCategory category, int color) {
        return Registry.m_122961_(BuiltInRegistries.MOB_EFFECT, id, new MobEffect(category, color));
    }
}
