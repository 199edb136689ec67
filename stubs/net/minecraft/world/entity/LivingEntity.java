// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity: an entity with health, equipment and effects; damage and death come later.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    public float f_20883_;
    private float health = 20;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    protected final List<MobEffectInstance> effects = new ArrayList<>();

    protected LivingEntity(EntityType<?> type, Level level) { super(type, level); }

    protected LivingEntity() {}

    public static EquipmentSlot m_147233_(ItemStack stack) {
        return stack.m_41720_() instanceof ShieldItem ? EquipmentSlot.OFFHAND : EquipmentSlot.MAINHAND;
    }

    public float m_21223_() { return health; }
    public void m_21153_(float value) { health = Math.max(0, Math.min(value, m_21233_())); }
    public float m_21233_() { return 20; }
    public boolean m_21224_() { return health <= 0; }
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }

    public boolean m_7292_(MobEffectInstance effect) {
        return effects.add(effect);
    }

    public AttributeInstance m_21051_(Attribute attribute) { throw new UnsupportedOperationException(); }
    public double m_21133_(Attribute attribute) { throw new UnsupportedOperationException(); }
}
