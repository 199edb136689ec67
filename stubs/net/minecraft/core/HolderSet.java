// Stand-in for Minecraft's net.minecraft.core.HolderSet: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    public static class Named<T> implements HolderSet<T> {
        private final List<Holder<T>> contents;
        public Named(List<Holder<T>> contents) { this.contents = contents; }
        public Iterator<Holder<T>> iterator() { return contents.iterator(); }
    }
}
