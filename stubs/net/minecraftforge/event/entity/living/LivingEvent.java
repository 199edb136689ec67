// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingEvent: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityEvent;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class LivingEvent extends EntityEvent {
    protected LivingEvent() {}
    public LivingEntity getEntity() { throw new UnsupportedOperationException(); }
    public static class LivingTickEvent extends LivingEvent {
        protected LivingTickEvent() {}
    }
}
