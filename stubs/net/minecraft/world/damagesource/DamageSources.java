// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSources: makes damage sources from the level's damage type registry.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
    private final Registry<DamageType> types;

    public DamageSources(RegistryAccess access) { types = access.m_175515_(Registries.DAMAGE_TYPE); }

    public DamageSource source(String id, Entity entity) { return source(id, entity, entity); }

    public DamageSource source(String id, Entity direct, Entity causing) {
        return new DamageSource(types.m_203636_(ResourceKey.m_135785_(Registries.DAMAGE_TYPE, new ResourceLocation(id))).orElseThrow(), direct, causing);
    }

    public DamageSource m_269333_(LivingEntity attacker) { return source("mob_attack", attacker); }
}
