// Stand-in for Minecraft's net.minecraft.world.level.block.state.StateDefinition: every combination of an owner's property values, one shared state each.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final Map<String, Property<?>> properties;
    private final Map<Map<Property<?>, Comparable<?>>, S> states = new LinkedHashMap<>();

    private StateDefinition(O owner, Map<String, Property<?>> properties, Factory<O, S> factory) {
        this.properties = properties;
        List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>(List.of(Map.of()));
        for (Property<?> p : properties.values()) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> c : combos) {
                for (Comparable<?> v : p.m_6908_()) {
                    Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(c);
                    m.put(p, v);
                    next.add(Collections.unmodifiableMap(m));
                }
            }
            combos = next;
        }
        for (Map<Property<?>, Comparable<?>> c : combos) states.put(c, factory.create(owner, c, states));
    }

    public S m_61090_() { return states.values().iterator().next(); }

    public Property<?> m_61081_(String name) { return properties.get(name); }

    public interface Factory<O, S> {
        S create(O owner, Map<Property<?>, Comparable<?>> values, Map<Map<Property<?>, Comparable<?>>, S> table);
    }

    public static class Builder<O, S> {
        private final O owner;
        private final Map<String, Property<?>> properties = new TreeMap<>();

        public Builder(O owner) { this.owner = owner; }

        public StateDefinition.Builder<O, S> m_61104_(Property<?>... added) {
            for (Property<?> p : added) {
                // Only duplicate names are rejected here, while Minecraft also rejects names and
                // value names with characters other than lowercase letters, digits and underscore,
                // and properties with fewer than two values.
                if (properties.putIfAbsent(p.m_61708_(), p) != null) throw new IllegalArgumentException("Duplicate property " + p.m_61708_() + " on " + owner);
            }
            return this;
        }

        public StateDefinition<O, S> m_61101_(Factory<O, S> factory) {
            return new StateDefinition<>(owner, new LinkedHashMap<>(properties), factory);
        }
    }
}
