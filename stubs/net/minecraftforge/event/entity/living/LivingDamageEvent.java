// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingDamageEvent: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.event.entity.living;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class LivingDamageEvent extends LivingEvent {
    protected LivingDamageEvent() {}
    public float getAmount() { throw new UnsupportedOperationException(); }
}
