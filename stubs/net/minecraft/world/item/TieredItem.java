// Stand-in for Minecraft's net.minecraft.world.item.TieredItem: a tool or weapon of a tier, with its main-hand damage and speed modifiers.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.UUID;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class TieredItem extends Item {
    /**
     * Modifier ids are hashed from fixed strings here, unlike Minecraft, which uses fixed UUID
     * constants.
     */
    private static final UUID DAMAGE = UUID.nameUUIDFromBytes("tool damage".getBytes()), SPEED = UUID.nameUUIDFromBytes("tool speed".getBytes());
    private final Tiers tier;
    private final Multimap<Attribute, AttributeModifier> modifiers;

    protected TieredItem(Tiers tier, float damage, float speed, Item.Properties properties) {
        super(properties);
        this.tier = tier;
        modifiers = ImmutableMultimap.of(
                Attributes.f_22281_, new AttributeModifier(DAMAGE, "Tool modifier", damage + tier.m_6631_(), AttributeModifier.Operation.ADDITION),
                Attributes.f_22283_, new AttributeModifier(SPEED, "Tool modifier", speed, AttributeModifier.Operation.ADDITION));
    }

    public Tiers m_43314_() { return tier; }

    @Override public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? modifiers : super.m_7167_(slot); }
}
