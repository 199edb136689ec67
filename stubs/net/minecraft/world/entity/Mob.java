// Stand-in for Minecraft's net.minecraft.world.entity.Mob: a living entity with a target, drop chances, persistence and an AI switch (no AI runs); undead under open sky catch fire now and then in daylight.
package net.minecraft.world.entity;

import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;

public abstract class Mob extends LivingEntity {
    private static final Set<String> BURNS_IN_DAYLIGHT = Set.of("zombie", "zombie_villager", "drowned", "skeleton", "stray", "phantom");
    private LivingEntity target;
    private boolean persistenceRequired, noAi;

    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

    /**
     * The chance is ignored here; vanilla stores it per slot for equipment drops.
     */
    public void m_21409_(EquipmentSlot slot, float chance) {}
    public void m_21530_() { persistenceRequired = true; }
    public boolean m_21532_() { return persistenceRequired; }
    public void m_21557_(boolean value) { noAi = value; }
    public LivingEntity m_5448_() { return target; }

    public void m_6710_(LivingEntity value) {
        LivingChangeTargetEvent event = new LivingChangeTargetEvent(this, value);
        if (!MinecraftForge.EVENT_BUS.post(event)) target = event.getNewTarget();
    }

    @Override
    public void tick() {
        super.tick();
        // The odds stay those of full light, and being wet never stops the burning here, unlike
        // vanilla.
        if (m_6084_() && !m_9236_().f_46443_ && m_9236_().m_46461_() && m_9236_().f_46441_.m_188501_() * 30 < 1.2F && m_6844_(EquipmentSlot.HEAD).m_41619_()
                && BURNS_IN_DAYLIGHT.contains(BuiltInRegistries.ENTITY_TYPE.m_7981_(m_6095_()).m_135815_())
                && m_9236_().m_45527_(BlockPos.m_274561_(m_20185_(), m_20188_(), m_20189_()))) {
            m_20254_(8);
        }
    }
}
