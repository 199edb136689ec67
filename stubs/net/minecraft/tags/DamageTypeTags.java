// Stand-in for Minecraft's net.minecraft.tags.DamageTypeTags: the vanilla damage type tags the mod names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public interface DamageTypeTags {
    TagKey<DamageType> f_268415_ = TagKey.m_203882_(Registries.DAMAGE_TYPE, new ResourceLocation("is_explosion"));
    TagKey<DamageType> f_268524_ = TagKey.m_203882_(Registries.DAMAGE_TYPE, new ResourceLocation("is_projectile"));
    TagKey<DamageType> f_268745_ = TagKey.m_203882_(Registries.DAMAGE_TYPE, new ResourceLocation("is_fire"));
}
