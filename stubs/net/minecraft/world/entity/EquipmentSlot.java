// Stand-in for Minecraft's net.minecraft.world.entity.EquipmentSlot: the hand and armour slots, by name.
package net.minecraft.world.entity;

import java.util.Locale;

public enum EquipmentSlot {
    MAINHAND(Type.HAND), OFFHAND(Type.HAND), FEET(Type.ARMOR), LEGS(Type.ARMOR), CHEST(Type.ARMOR), HEAD(Type.ARMOR);

    private final Type type;

    EquipmentSlot(Type type) { this.type = type; }

    public static EquipmentSlot m_20747_(String name) {
        for (EquipmentSlot slot : values()) if (slot.m_20751_().equals(name)) return slot;
        throw new IllegalArgumentException("Invalid slot '" + name + "'");
    }

    public Type m_20743_() { return type; }

    public String m_20751_() { return name().toLowerCase(Locale.ROOT); }

    public enum Type {
        HAND, ARMOR;
    }
}
