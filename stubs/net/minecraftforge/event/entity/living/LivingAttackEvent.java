// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingAttackEvent: posted when a living entity is attacked; canceling prevents the damage.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class LivingAttackEvent extends LivingEvent {
    private final DamageSource source;

    public LivingAttackEvent(LivingEntity entity, DamageSource source, float amount) {
        super(entity);
        this.source = source;
    }

    @Override public boolean isCancelable() { return true; }
    public DamageSource getSource() { return source; }
}
