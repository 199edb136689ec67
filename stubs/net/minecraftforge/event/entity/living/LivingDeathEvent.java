// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingDeathEvent: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class LivingDeathEvent extends LivingEvent {
    protected LivingDeathEvent() {}
    public DamageSource getSource() { throw new UnsupportedOperationException(); }
}
