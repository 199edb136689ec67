// Stand-in for Minecraft's net.minecraft.stats.StatType: a kind of statistic over a registry, one shared Stat per value.
package net.minecraft.stats;

import java.util.IdentityHashMap;
import java.util.Map;
import net.minecraft.core.Registry;

public class StatType<T> {
    private final Registry<T> registry;
    private final Map<T, Stat<T>> stats = new IdentityHashMap<>();

    public StatType(Registry<T> registry) { this.registry = registry; }

    @Override public String toString() { return "StatType{" + registry + "}"; }

    public Stat<T> m_12902_(T value) { return stats.computeIfAbsent(value, v -> new Stat<>(this, v)); }
}
