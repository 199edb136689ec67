// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingDamageEvent: posted with the damage about to be taken off health; cancelable.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class LivingDamageEvent extends LivingEvent {
    private final float amount;

    public LivingDamageEvent(LivingEntity entity, DamageSource source, float amount) {
        super(entity);
        this.amount = amount;
    }

    @Override public boolean isCancelable() { return true; }
    public float getAmount() { return amount; }
}
