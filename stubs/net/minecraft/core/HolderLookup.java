// Stand-in for Minecraft's net.minecraft.core.HolderLookup: finds a registry's holders by key.
package net.minecraft.core;

import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;

public interface HolderLookup<T> {
    Optional<Holder.Reference<T>> m_254902_(ResourceKey<T> key);

    Stream<Holder.Reference<T>> m_214062_();

    interface Provider {
    }

    interface RegistryLookup<T> extends HolderLookup<T> {
    }
}
