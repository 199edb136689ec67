// Stand-in for Minecraft's net.minecraft.world.entity.Mob: a living entity with a target, drop chances, persistence and an AI switch (no AI runs).
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    private LivingEntity target;
    private boolean persistenceRequired, noAi;
    private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);

    protected Mob(EntityType<?> type, Level level) { super(type, level); }

    protected Mob() {}

    public void m_21409_(EquipmentSlot slot, float chance) { dropChances.put(slot, chance); }
    public void m_21530_() { persistenceRequired = true; }
    public boolean m_21532_() { return persistenceRequired; }
    public void m_21557_(boolean value) { noAi = value; }
    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity value) { target = value; }
}
