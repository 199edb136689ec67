// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingAttackEvent: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class LivingAttackEvent extends LivingEvent {
    protected LivingAttackEvent() {}
    @Override public boolean isCancelable() { return true; }
    public DamageSource getSource() { throw new UnsupportedOperationException(); }
}
