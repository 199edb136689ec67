// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public abstract class LivingEntity extends Entity {
    protected LivingEntity() {}
    public float f_20883_;
    public static EquipmentSlot m_147233_(ItemStack a0) { throw new UnsupportedOperationException(); }
    public void m_21008_(InteractionHand a0, ItemStack a1) {}
    public AttributeInstance m_21051_(Attribute a0) { throw new UnsupportedOperationException(); }
    public ItemStack m_21120_(InteractionHand a0) { throw new UnsupportedOperationException(); }
    public double m_21133_(Attribute a0) { throw new UnsupportedOperationException(); }
    public void m_21153_(float a0) {}
    public ItemStack m_21205_() { throw new UnsupportedOperationException(); }
    public float m_21223_() { throw new UnsupportedOperationException(); }
    public boolean m_21224_() { throw new UnsupportedOperationException(); }
    public float m_21233_() { throw new UnsupportedOperationException(); }
    public ItemStack m_6844_(EquipmentSlot a0) { throw new UnsupportedOperationException(); }
    public boolean m_7292_(MobEffectInstance a0) { throw new UnsupportedOperationException(); }
    public void m_8061_(EquipmentSlot a0, ItemStack a1) {}
}
