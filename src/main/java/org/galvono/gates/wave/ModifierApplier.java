/*
 * Applies one data-driven modifier to a freshly spawned mob, choosing the path by the definition's
 * kind. Attribute bonuses and effects grow with the tier, equipment picks an item from a
 * cheapest-first ladder, and enchantments go onto gear the mob already wears. The incoming tier is
 * clamped first, so callers may pass any integer. Enchant modifiers only find slots that hold
 * gear, so for them to land on spawned equipment an equipment modifier has to run first on the
 * same mob.
 */
package org.galvono.gates.wave;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

import org.galvono.gates.GatesConfig;

/** Applies one modifier to a just-spawned gate mob. */
public final class ModifierApplier {
    private ModifierApplier() {
    }

    /** Tier 0 = the weakest form of this modifier; the tier is clamped to
     * 0...tiers-1. */
    public static void apply(Mob mob, ModifierDefinition def, int tier, RandomSource random) {
        // Clamp example: with tiers 3, tier 7 becomes 2 and tier -1 becomes 0.
        int t = Math.max(0, Math.min(tier, def.tiers() - 1));
        switch (def.kind()) {
            case ATTRIBUTE -> {
                AttributeInstance inst = mob.m_21051_(def.attribute());
                if (inst == null) {
                    return;
                }
                // Each call adds a modifier under a fresh random UUID, so applying the same
                // definition twice stacks rather than replacing. The amount scales linearly with
                // the tier: amount 2 at tier 2 adds 6.
                inst.m_22125_(new AttributeModifier(UUID.randomUUID(),
                        "gates:" + def.id().m_135815_(), def.amount() * (t + 1), def.operation()));
                if (def.attribute() == Attributes.f_22276_) {
                    mob.m_21153_(mob.m_21233_());
                }
            }
            // The clamped tier becomes the effect's amplifier, so tier 0 gives the effect's first
            // level.
            case EFFECT -> mob.m_7292_(new MobEffectInstance(def.effect(), -1, t, false, true));
            case EQUIPMENT -> {
                List<Item> sorted = def.itemsByPrice();
                // The tier indexes the cheapest-first ladder, and the min keeps the index in
                // range. With two items, tier 1 picks the pricier one.
                Item item = sorted.get(Math.min(t, sorted.size() - 1));
                mob.m_8061_(def.slot(), new ItemStack(item));
                // Drop chance comes from the config.
                mob.m_21409_(def.slot(), GatesConfig.EQUIPMENT_DROP_CHANCE.get().floatValue());
            }
            // Enchant levels are one-based, so tier 0 becomes level 1.
            case ENCHANT -> enchant(mob, def, t + 1, random);
        }
    }

    private static void enchant(Mob mob, ModifierDefinition def, int level, RandomSource random) {
        List<EquipmentSlot> slots = new ArrayList<>();
        if ("armor".equals(def.enchantSlot())) {
            for (EquipmentSlot equipSlot : EquipmentSlot.values()) {
                if (equipSlot.m_20743_() == EquipmentSlot.Type.ARMOR && !mob.m_6844_(equipSlot).m_41619_()) {
                    slots.add(equipSlot);
                }
            }
        } else {
            try {
                // A slot name that does not parse throws here. The exception is swallowed, which
                // leaves no slots, so the method returns without changing the mob.
                EquipmentSlot equipSlot = EquipmentSlot.m_20747_(def.enchantSlot());
                if (!mob.m_6844_(equipSlot).m_41619_()) {
                    slots.add(equipSlot);
                }
            } catch (IllegalArgumentException ignored) {
            }
        }
        if (slots.isEmpty()) {
            return; // no gear to enchant
        }
        EquipmentSlot slot = slots.get(random.m_188503_(slots.size()));
        ItemStack stack = mob.m_6844_(slot);
        // Only enchantments that fit the chosen item are candidates.
        List<Enchantment> valid = def.enchantments().stream().filter(enchantment -> enchantment.m_6081_(stack)).toList();
        if (valid.isEmpty()) {
            return;
        }
        Enchantment ench = valid.get(random.m_188503_(valid.size()));
        Map<Enchantment, Integer> current = EnchantmentHelper.m_44831_(stack);
        // Merging with max keeps any higher level already on the item: an existing level 3 with a
        // new level 2 stays 3. New levels are capped at 10.
        current.merge(ench, Math.min(level, 10), Math::max);
        EnchantmentHelper.m_44865_(current, stack);
        mob.m_21409_(slot, GatesConfig.EQUIPMENT_DROP_CHANCE.get().floatValue());
    }
}
