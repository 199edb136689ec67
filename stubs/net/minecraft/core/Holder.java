// Stand-in for Minecraft's net.minecraft.core.Holder: a registry entry (key, value, tags) or a bare value.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T m_203334_();

    default boolean m_203373_(ResourceLocation id) { return m_203543_().map(k -> k.m_135782_().equals(id)).orElse(false); }

    Optional<ResourceKey<T>> m_203543_();

    boolean m_203656_(TagKey<T> tag);

    /**
     * The value is wrapped in a keyless Reference, so it reports no key and no tags; Minecraft
     * uses a separate direct holder.
     */
    static <T> Holder<T> m_205709_(T value) { return new Reference<>(null, value); }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        T value;
        Set<TagKey<T>> tags = Set.of();

        Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> m_205785_() { return key; }

        @Override public T m_203334_() { return value; }

        @Override public Optional<ResourceKey<T>> m_203543_() { return Optional.ofNullable(key); }

        @Override public boolean m_203656_(TagKey<T> tag) { return tags.contains(tag); }

        public Set<TagKey<T>> tags() { return tags; }

        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
