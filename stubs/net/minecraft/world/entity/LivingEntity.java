// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity: an entity with attributes, health, equipment and effects, hurt and killed with Forge's events.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class LivingEntity extends Entity {
    public float f_20883_;
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final AttributeSupplier supplier;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health;
    private boolean dead;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        supplier = DefaultAttributes.m_22301_(type) ? DefaultAttributes.m_22297_(type) : null;
        health = m_21233_();
    }

    /**
     * Only armour items and shields get their own slot here; vanilla also sends items such as
     * carved pumpkins and heads to HEAD and elytras to CHEST.
     */
    public static EquipmentSlot m_147233_(ItemStack stack) {
        if (stack.m_41720_() instanceof ArmorItem armor) return armor.m_40402_();
        return stack.m_41720_() instanceof ShieldItem ? EquipmentSlot.OFFHAND : EquipmentSlot.MAINHAND;
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.computeIfAbsent(attribute, a -> supplier == null ? (a == Attributes.f_22276_ ? new AttributeInstance(a, a.m_22082_()) : null) : supplier.create(a));
    }

    public double m_21133_(Attribute attribute) {
        AttributeInstance instance = m_21051_(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute.m_22087_());
        return instance.m_22135_();
    }

    public float m_21223_() { return health; }
    public void m_21153_(float value) { health = Math.max(0, Math.min(value, m_21233_())); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public boolean m_21224_() { return health <= 0; }
    @Override public boolean m_6084_() { return !m_213877_() && health > 0; }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        swapModifiers(slot, m_6844_(slot), stack);
        equipment.put(slot, stack);
    }

    protected void swapModifiers(EquipmentSlot slot, ItemStack old, ItemStack stack) {
        old.m_41638_(slot).forEach((attribute, modifier) -> {
            AttributeInstance instance = m_21051_(attribute);
            if (instance != null) instance.removeModifier(modifier.m_22209_());
        });
        stack.m_41638_(slot).forEach((attribute, modifier) -> {
            AttributeInstance instance = m_21051_(attribute);
            if (instance != null) instance.m_22125_(modifier);
        });
        if (health > m_21233_()) health = m_21233_();
    }

    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }

    /**
     * Replaces any effect of the same kind and always returns true; vanilla can refuse an effect
     * and merges with one already held.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    protected boolean invulnerableTo(DamageSource source) {
        return m_20147_() && !source.type().msgId().equals("generic_kill");
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // There is no hurt cooldown here, so every hit lands; vanilla ignores weaker hits for a
        // short time after one lands.
        if (m_9236_().f_46443_ || m_213877_() || dead || health <= 0 || invulnerableTo(source)) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (!source.type().msgId().equals("generic_kill")) {
            double armor = m_21051_(Attributes.f_22284_) == null ? 0 : m_21133_(Attributes.f_22284_);
            double toughness = m_21051_(Attributes.f_22285_) == null ? 0 : m_21133_(Attributes.f_22285_);
            double reduction = Math.min(20, Math.max(armor / 5, armor - amount / (2 + toughness / 4))) / 25;
            amount = (float) (amount * (1 - reduction));
        }
        LivingDamageEvent damage = new LivingDamageEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(damage) || damage.getAmount() <= 0) return true;
        health = Math.max(0, health - damage.getAmount());
        if (health <= 0) die(source);
        return true;
    }

    /**
     * Non-players are removed at once with no drops or experience; vanilla plays a 20-tick death
     * animation and drops loot first.
     */
    private void die(DamageSource source) {
        if (dead) return;
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        dead = true;
        if (!(this instanceof Player)) m_146870_();
    }

    /**
     * Only health is added to Entity's data here; vanilla also saves effects, attributes and more.
     */
    @Override
    public CompoundTag m_20240_(CompoundTag tag) {
        super.m_20240_(tag).m_128350_("Health", health);
        return tag;
    }

    @Override
    public void m_20258_(CompoundTag tag) {
        super.m_20258_(tag);
        if (tag.m_128425_("Health", 99)) m_21153_(tag.m_128457_("Health"));
    }

    @Override
    public void m_6074_() { m_6469_(m_9236_().m_269111_().source("generic_kill", null), Float.MAX_VALUE); }

    @Override
    public void tick() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.tick();
        if (m_6060_() && fireTicks() % 20 == 0) m_6469_(m_9236_().m_269111_().source("on_fire", null), 1.0F);
        for (Iterator<MobEffectInstance> it = effects.values().iterator(); it.hasNext(); ) if (!it.next().tick()) it.remove();
    }
}
