// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingChangeTargetEvent: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class LivingChangeTargetEvent extends LivingEvent {
    protected LivingChangeTargetEvent() {}
    @Override public boolean isCancelable() { return true; }
    public LivingEntity getNewTarget() { throw new UnsupportedOperationException(); }
}
