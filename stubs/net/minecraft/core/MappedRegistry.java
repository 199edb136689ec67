// Stand-in for Minecraft's net.minecraft.core.MappedRegistry: entries in registration order, looked up both ways, with tags.
package net.minecraft.core;

import java.util.*;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class MappedRegistry<T> implements Registry<T>, HolderLookup.RegistryLookup<T> {
    private final ResourceKey<? extends Registry<T>> key;
    /**
     * A non-null defaultId makes unknown ids and values fall back to it, like Minecraft's
     * defaulted registry; a plain Minecraft registry gives null.
     */
    private final ResourceLocation defaultId;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, HolderSet.Named<T>> tags = new HashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultId) {
        this.key = key;
        this.defaultId = defaultId;
    }

    public Holder.Reference<T> register(ResourceKey<T> id, T value) {
        // A second registration of an id swaps the value inside the same holder; Minecraft rejects
        // duplicate keys and any registration after freezing.
        Holder.Reference<T> ref = byId.computeIfAbsent(id.m_135782_(), k -> new Holder.Reference<>(id, value));
        byValue.remove(ref.value);
        ref.value = value;
        byValue.put(value, ref);
        return ref;
    }

    @Override public ResourceKey<? extends Registry<T>> m_123023_() { return key; }

    @Override public ResourceLocation m_7981_(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref != null ? ref.m_205785_().m_135782_() : defaultId;
    }

    @Override public T m_7745_(ResourceLocation id) {
        Holder.Reference<T> ref = id == null ? null : byId.get(id);
        if (ref == null && defaultId != null) ref = byId.get(defaultId);
        return ref == null ? null : ref.value;
    }

    @Override public boolean m_7804_(ResourceLocation id) { return byId.containsKey(id); }

    @Override public Set<ResourceLocation> m_6566_() { return Collections.unmodifiableSet(byId.keySet()); }

    @Override public Set<Map.Entry<ResourceKey<T>, T>> m_6579_() {
        return byId.values().stream().map(r -> Map.entry(r.m_205785_(), r.value)).collect(Collectors.toCollection(LinkedHashSet::new));
    }

    @Override public Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> id) { return Optional.ofNullable(byId.get(id.m_135782_())); }

    @Override public Optional<Holder.Reference<T>> m_254902_(ResourceKey<T> id) { return m_203636_(id); }

    @Override public Holder<T> m_263177_(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref != null ? ref : Holder.m_205709_(value);
    }

    @Override public Optional<HolderSet.Named<T>> m_203431_(TagKey<T> tag) { return Optional.ofNullable(tags.get(tag)); }

    @Override public Stream<Holder.Reference<T>> m_203611_() { return byId.values().stream(); }

    @Override public Stream<Holder.Reference<T>> m_214062_() { return m_203611_(); }

    @Override public HolderLookup.RegistryLookup<T> m_255303_() { return this; }

    @Override public void m_203652_(Map<TagKey<T>, List<Holder<T>>> newTags) {
        tags.clear();
        Map<Holder<T>, Set<TagKey<T>>> byHolder = new IdentityHashMap<>();
        newTags.forEach((tag, list) -> {
            tags.put(tag, new HolderSet.Named<>(list));
            list.forEach(h -> byHolder.computeIfAbsent(h, k -> new HashSet<>()).add(tag));
        });
        byId.values().forEach(r -> r.tags = Set.copyOf(byHolder.getOrDefault(r, Set.of())));
    }

    @Override public Iterator<T> iterator() { return byId.values().stream().map(r -> r.value).iterator(); }

    @Override public String toString() { return "Registry[" + key.m_135782_() + "]"; }
}
