// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSources: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class DamageSources {
    protected DamageSources() {}
    public DamageSource m_269333_(LivingEntity a0) { throw new UnsupportedOperationException(); }
}
