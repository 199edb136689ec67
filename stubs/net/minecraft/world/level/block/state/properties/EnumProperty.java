// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.EnumProperty: a property over enum constants, by serialized name.
package net.minecraft.world.level.block.state.properties;

import java.util.*;
import net.minecraft.util.StringRepresentable;

public class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
    private final List<T> values;

    protected EnumProperty(String name, Class<T> valueClass, Collection<T> values) {
        super(name, valueClass);
        // Constants that share a serialized name aren't checked here, while Minecraft's
        // constructor throws for them.
        this.values = List.copyOf(values);
    }

    public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> m_61587_(String name, Class<T> valueClass) {
        return new EnumProperty<>(name, valueClass, List.of(valueClass.getEnumConstants()));
    }

    @Override public Collection<T> m_6908_() { return values; }

    @Override public String m_6940_(T value) { return value.m_7912_(); }
}
