// Stand-in for Forge's net.minecraftforge.registries.IForgeRegistry: Forge's view of a vanilla registry.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

@FunctionalInterface
public interface IForgeRegistry<V> extends Iterable<V> {
    /**
     * Each default method reads through this vanilla registry, whereas Forge's real interface has
     * no such method and declares those operations itself.
     */
    Registry<V> vanilla();

    @SuppressWarnings("unchecked")
    default ResourceKey<Registry<V>> getRegistryKey() { return (ResourceKey<Registry<V>>) vanilla().m_123023_(); }

    default boolean containsKey(ResourceLocation id) { return vanilla().m_7804_(id); }

    default Set<Map.Entry<ResourceKey<V>, V>> getEntries() { return vanilla().m_6579_(); }

    default ResourceLocation getKey(V value) { return vanilla().m_7981_(value); }

    default Set<ResourceLocation> getKeys() { return vanilla().m_6566_(); }

    default V getValue(ResourceLocation id) { return vanilla().m_7745_(id); }

    default Collection<V> getValues() {
        List<V> values = new ArrayList<>();
        vanilla().forEach(values::add);
        return Collections.unmodifiableList(values);
    }

    @Override default Iterator<V> iterator() { return vanilla().iterator(); }
}
