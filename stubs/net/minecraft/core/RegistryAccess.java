// Stand-in for Minecraft's net.minecraft.core.RegistryAccess: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface RegistryAccess extends HolderLookup.Provider {
    default <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> a0) { throw new UnsupportedOperationException(); }
}
