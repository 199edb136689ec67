// Stand-in for Minecraft's net.minecraft.core.Registry: id <-> value lookups, holders and tags of one registry.
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> m_123023_();

    ResourceLocation m_7981_(T value);

    T m_7745_(ResourceLocation id);

    boolean m_7804_(ResourceLocation id);

    Set<ResourceLocation> m_6566_();

    Set<Map.Entry<ResourceKey<T>, T>> m_6579_();

    Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> key);

    Holder<T> m_263177_(T value);

    Optional<HolderSet.Named<T>> m_203431_(TagKey<T> tag);

    Stream<Holder.Reference<T>> m_203611_();

    HolderLookup.RegistryLookup<T> m_255303_();

    void m_203652_(Map<TagKey<T>, List<Holder<T>>> tags);

    @SuppressWarnings("unchecked")
    static <T> T m_122965_(Registry<? super T> registry, ResourceLocation id, T value) {
        ((MappedRegistry<T>) registry).register(ResourceKey.m_135785_((ResourceKey<? extends Registry<T>>) registry.m_123023_(), id), value);
        return value;
    }

    static <V, T extends V> T m_122961_(Registry<V> registry, String id, T value) {
        return m_122965_(registry, new ResourceLocation(id), value);
    }
}
