// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingChangeTargetEvent: posted when a mob picks a new target; cancelable.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingChangeTargetEvent extends LivingEvent {
    private LivingEntity newTarget;

    public LivingChangeTargetEvent(LivingEntity entity, LivingEntity newTarget) {
        super(entity);
        this.newTarget = newTarget;
    }

    @Override public boolean isCancelable() { return true; }
    public LivingEntity getNewTarget() { return newTarget; }
}
