// Stand-in for Minecraft's net.minecraft.core.HolderSet: a list of holders; Named is a registry tag's contents.
package net.minecraft.core;

import java.util.*;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    class Named<T> implements HolderSet<T> {
        private final List<Holder<T>> contents;

        Named(List<Holder<T>> contents) { this.contents = List.copyOf(contents); }

        @Override public Iterator<Holder<T>> iterator() { return contents.iterator(); }
    }
}
