// Stand-in for Minecraft's net.minecraft.core.Holder: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface Holder<T> {
    default T m_203334_() { throw new UnsupportedOperationException(); }
    default boolean m_203373_(ResourceLocation a0) { throw new UnsupportedOperationException(); }
    default Optional<ResourceKey<T>> m_203543_() { throw new UnsupportedOperationException(); }
    default boolean m_203656_(TagKey<T> a0) { throw new UnsupportedOperationException(); }
    public static class Reference<T> implements Holder<T> {
        protected Reference() {}
    }
}
