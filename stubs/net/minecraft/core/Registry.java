// Stand-in for Minecraft's net.minecraft.core.Registry: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface Registry<T> extends Iterable<T> {
    default Optional<HolderSet.Named<T>> m_203431_(TagKey<T> a0) { throw new UnsupportedOperationException(); }
    default Stream<Holder.Reference<T>> m_203611_() { throw new UnsupportedOperationException(); }
    default HolderLookup.RegistryLookup<T> m_255303_() { throw new UnsupportedOperationException(); }
    default T m_7745_(ResourceLocation a0) { throw new UnsupportedOperationException(); }
}
