// Stand-in for Minecraft's net.minecraft.core.HolderSet: a list of holders; Named is a registry tag's contents.
package net.minecraft.core;

import java.util.*;
import net.minecraft.tags.TagKey;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    class Named<T> implements HolderSet<T> {
        private final TagKey<T> key;
        private final List<Holder<T>> contents;

        Named(TagKey<T> key, List<Holder<T>> contents) {
            this.key = key;
            this.contents = List.copyOf(contents);
        }

        public TagKey<T> m_205839_() { return key; }

        @Override public Iterator<Holder<T>> iterator() { return contents.iterator(); }
    }
}
