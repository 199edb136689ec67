// Stand-in for Minecraft's net.minecraft.world.entity.Entity: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.network.chat.Component;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public abstract class Entity {
    public Component m_7755_() { throw new UnsupportedOperationException(); }
    protected Entity() {}
    public CompoundTag getPersistentData() { throw new UnsupportedOperationException(); }
    public void m_146870_() {}
    public Set<String> m_19880_() { throw new UnsupportedOperationException(); }
    public boolean m_20049_(String a0) { throw new UnsupportedOperationException(); }
    public boolean m_20077_() { throw new UnsupportedOperationException(); }
    public void m_20084_(UUID a0) {}
    public void m_20095_() {}
    public boolean m_20147_() { throw new UnsupportedOperationException(); }
    public UUID m_20148_() { throw new UnsupportedOperationException(); }
    public Vec3 m_20182_() { throw new UnsupportedOperationException(); }
    public BlockPos m_20183_() { throw new UnsupportedOperationException(); }
    public double m_20185_() { throw new UnsupportedOperationException(); }
    public double m_20186_() { throw new UnsupportedOperationException(); }
    public double m_20188_() { throw new UnsupportedOperationException(); }
    public double m_20189_() { throw new UnsupportedOperationException(); }
    public AABB m_20191_() { throw new UnsupportedOperationException(); }
    public MinecraftServer m_20194_() { throw new UnsupportedOperationException(); }
    public List<Entity> m_20197_() { throw new UnsupportedOperationException(); }
    public float m_20205_() { throw new UnsupportedOperationException(); }
    public float m_20206_() { throw new UnsupportedOperationException(); }
    public void m_20219_(Vec3 a0) {}
    public CompoundTag m_20240_(CompoundTag a0) { throw new UnsupportedOperationException(); }
    public void m_20258_(CompoundTag a0) {}
    public double m_20275_(double a0, double a1, double a2) { throw new UnsupportedOperationException(); }
    public boolean m_20310_(int a0) { throw new UnsupportedOperationException(); }
    public void m_20331_(boolean a0) {}
    public void m_20334_(double a0, double a1, double a2) {}
    public boolean m_213877_() { throw new UnsupportedOperationException(); }
    public void m_5616_(float a0) {}
    public void m_6021_(double a0, double a1, double a2) {}
    public void m_6027_(double a0, double a1, double a2) {}
    public boolean m_6060_() { throw new UnsupportedOperationException(); }
    public void m_6074_() {}
    public boolean m_6084_() { throw new UnsupportedOperationException(); }
    public EntityType<?> m_6095_() { throw new UnsupportedOperationException(); }
    public boolean m_6144_() { throw new UnsupportedOperationException(); }
    public boolean m_6469_(DamageSource a0, float a1) { throw new UnsupportedOperationException(); }
    public void m_7678_(double a0, double a1, double a2, float a3, float a4) {}
    public void m_8127_() {}
    public Level m_9236_() { throw new UnsupportedOperationException(); }
}
