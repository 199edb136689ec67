// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.Property: a named block state property and its values.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

/**
 * Properties compare by identity here, while Minecraft's compare name, value class and allowed
 * values.
 */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> valueClass;

    protected Property(String name, Class<T> valueClass) {
        this.name = name;
        this.valueClass = valueClass;
    }

    public String m_61708_() { return name; }

    public Class<T> m_61709_() { return valueClass; }

    public abstract Collection<T> m_6908_();

    public abstract String m_6940_(T value);

    public Optional<T> m_6215_(String text) {
        for (T value : m_6908_()) if (m_6940_(value).equals(text)) return Optional.of(value);
        return Optional.empty();
    }

    @Override public String toString() { return getClass().getSimpleName() + "{name=" + name + ", values=" + m_6908_() + "}"; }
}
