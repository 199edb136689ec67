// Stand-in for Forge's net.minecraftforge.registries.IForgeRegistry: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface IForgeRegistry<V> extends Iterable<V> {
    default boolean containsKey(ResourceLocation a0) { throw new UnsupportedOperationException(); }
    default Set<Map.Entry<ResourceKey<V>,V>> getEntries() { throw new UnsupportedOperationException(); }
    default ResourceLocation getKey(V a0) { throw new UnsupportedOperationException(); }
    default Set<ResourceLocation> getKeys() { throw new UnsupportedOperationException(); }
    default V getValue(ResourceLocation a0) { throw new UnsupportedOperationException(); }
    default Collection<V> getValues() { throw new UnsupportedOperationException(); }
}
