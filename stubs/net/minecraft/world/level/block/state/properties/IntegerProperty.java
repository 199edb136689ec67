// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.IntegerProperty: a property over min..max.
package net.minecraft.world.level.block.state.properties;

import java.util.*;
import java.util.stream.*;

/**
 * Text lookup needs the exact decimal form here, while Minecraft parses the number, so "03" gives
 * 3.
 */
public class IntegerProperty extends Property<Integer> {
    private final List<Integer> values;

    protected IntegerProperty(String name, int min, int max) {
        super(name, Integer.class);
        if (min < 0 || max <= min) throw new IllegalArgumentException("Bad range " + min + ".." + max + " for " + name);
        values = IntStream.rangeClosed(min, max).boxed().toList();
    }

    public static IntegerProperty m_61631_(String name, int min, int max) { return new IntegerProperty(name, min, max); }

    @Override public Collection<Integer> m_6908_() { return values; }

    @Override public String m_6940_(Integer value) { return value.toString(); }
}
