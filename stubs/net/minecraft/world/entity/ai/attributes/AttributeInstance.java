// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeInstance: one attribute of an entity, a base value and its modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private final double base;

    public AttributeInstance(Attribute attribute, double base) {
        this.attribute = attribute;
        this.base = base;
    }

    /**
     * A modifier whose id is already present replaces the old one here; vanilla throws
     * IllegalArgumentException.
     */
    public void m_22125_(AttributeModifier modifier) { modifiers.put(modifier.m_22209_(), modifier); }
    public void removeModifier(UUID id) { modifiers.remove(id); }

    public double m_22135_() {
        double value = base;
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.ADDITION) value += m.m_22218_();
        double total = value;
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) total += value * m.m_22218_();
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) total *= 1.0 + m.m_22218_();
        return attribute.m_6740_(total);
    }
}
