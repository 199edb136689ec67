// Stand-in for Minecraft's net.minecraft.world.entity.Mob: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public abstract class Mob extends LivingEntity {
    protected Mob() {}
    public void m_21409_(EquipmentSlot a0, float a1) {}
    public void m_21530_() {}
    public boolean m_21532_() { throw new UnsupportedOperationException(); }
    public void m_21557_(boolean a0) {}
    public LivingEntity m_5448_() { throw new UnsupportedOperationException(); }
    public void m_6710_(LivingEntity a0) {}
}
