// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeSupplier: the base attribute values an entity type starts with.
package net.minecraft.world.entity.ai.attributes;

import java.util.Map;

public class AttributeSupplier {
    private final Map<Attribute, Double> values;

    public AttributeSupplier(Map<Attribute, Double> values) { this.values = values; }

    public double m_22253_(Attribute attribute) {
        Double value = values.get(attribute);
        // This message names the translation key, whereas Minecraft's names the attribute's
        // registry id.
        if (value == null) throw new IllegalArgumentException("Can't find attribute " + attribute.m_22087_());
        return value;
    }

    public boolean m_22258_(Attribute attribute) { return values.containsKey(attribute); }

    public AttributeInstance create(Attribute attribute) { return m_22258_(attribute) ? new AttributeInstance(attribute, values.get(attribute)) : null; }
}
