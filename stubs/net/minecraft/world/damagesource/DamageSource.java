// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSource: a damage type with the entity that caused it and the one that hit.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Holder<DamageType> type;
    private final Entity directEntity, causingEntity;

    public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(Holder<DamageType> type, Entity entity) { this(type, entity, entity); }

    public DamageType type() { return type.m_203334_(); }
    public boolean m_269533_(TagKey<DamageType> tag) { return type.m_203656_(tag); }
    public boolean m_276093_(ResourceKey<DamageType> key) { return type.m_203543_().map(key::equals).orElse(false); }
    public Entity m_7639_() { return causingEntity; }
    public Entity m_7640_() { return directEntity; }

    @Override public String toString() { return "DamageSource (" + type().msgId() + ")"; }
}
