// Stand-in for Minecraft's net.minecraft.world.effect.MobEffect: a status effect with its category (no ticking behaviour here).
package net.minecraft.world.effect;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class MobEffect {
    private final MobEffectCategory category;

    /**
     * The colour is ignored here; the game's MobEffect stores and returns it.
     */
    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
    }

    public boolean m_19486_() { return category == MobEffectCategory.BENEFICIAL; }

    public String m_19481_() {
        ResourceLocation id = BuiltInRegistries.MOB_EFFECT.m_7981_(this);
        return "effect." + id.m_135827_() + "." + id.m_135815_();
    }

    public Component m_19482_() { return Component.m_237115_(m_19481_()); }
}
