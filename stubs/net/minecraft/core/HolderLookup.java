// Stand-in for Minecraft's net.minecraft.core.HolderLookup: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface HolderLookup<T> {
    public interface Provider {
    }
    public interface RegistryLookup<T> extends HolderLookup<T> {
    }
}
