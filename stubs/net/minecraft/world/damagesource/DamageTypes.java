// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageTypes: keys of the vanilla damage types the mod names.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface DamageTypes {
    ResourceKey<DamageType> f_268440_ = key("dragon_breath");
    ResourceKey<DamageType> f_268468_ = key("on_fire");
    ResourceKey<DamageType> f_268493_ = key("wither");
    ResourceKey<DamageType> f_268515_ = key("magic");
    ResourceKey<DamageType> f_268530_ = key("indirect_magic");

    private static ResourceKey<DamageType> key(String id) { return ResourceKey.m_135785_(Registries.DAMAGE_TYPE, new ResourceLocation(id)); }
}
