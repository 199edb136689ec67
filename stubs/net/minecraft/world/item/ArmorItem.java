// Stand-in for Minecraft's net.minecraft.world.item.ArmorItem: armour for one slot with its defense, toughness and knockback resistance.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.UUID;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ArmorItem extends Item {
    private final EquipmentSlot slot;
    private final Multimap<Attribute, AttributeModifier> modifiers;

    public ArmorItem(EquipmentSlot slot, int defense, float toughness, float knockbackResistance, Item.Properties properties) {
        super(properties);
        this.slot = slot;
        // The modifier id is hashed from the slot's name here, unlike Minecraft, which takes it
        // from a fixed per-slot UUID table.
        UUID id = UUID.nameUUIDFromBytes(("armor " + slot).getBytes());
        ImmutableMultimap.Builder<Attribute, AttributeModifier> b = ImmutableMultimap.builder();
        b.put(Attributes.f_22284_, new AttributeModifier(id, "Armor modifier", defense, AttributeModifier.Operation.ADDITION));
        // Toughness is left out when it is zero in this stub, unlike Minecraft, which always adds
        // it.
        if (toughness > 0) b.put(Attributes.f_22285_, new AttributeModifier(id, "Armor toughness", toughness, AttributeModifier.Operation.ADDITION));
        if (knockbackResistance > 0) b.put(Attributes.f_22278_, new AttributeModifier(id, "Armor knockback resistance", knockbackResistance, AttributeModifier.Operation.ADDITION));
        modifiers = b.build();
    }

    public EquipmentSlot m_40402_() { return slot; }

    @Override public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return slot == this.slot ? modifiers : super.m_7167_(slot); }
}
