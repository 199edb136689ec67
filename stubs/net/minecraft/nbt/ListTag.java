// Stand-in for Minecraft's net.minecraft.nbt.ListTag: an NBT list whose elements all share one tag type.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type;

    public ListTag() {}

    public byte m_7264_() { return type; }

    private void check(Tag tag) {
        byte id = tag.m_7060_();
        if (id == 0) throw new UnsupportedOperationException("Invalid tag type 0 in a list");
        if (type == 0) type = id;
        else if (type != id) throw new UnsupportedOperationException("Trying to add tag of type " + id + " to list of " + type);
    }

    @Override public Tag get(int index) { return list.get(index); }

    @Override public int size() { return list.size(); }

    @Override
    public Tag set(int index, Tag tag) {
        Tag old = list.get(index);
        // When the list has one element, its type is cleared, so an element of any type may
        // replace it; Minecraft's ListTag keeps the type and rejects a replacement of a different
        // type.
        if (list.size() == 1) type = 0;
        try {
            check(tag);
        } catch (UnsupportedOperationException e) {
            type = old.m_7060_();
            throw e;
        }
        return list.set(index, tag);
    }

    @Override
    public void add(int index, Tag tag) {
        check(tag);
        list.add(index, tag);
    }

    @Override
    public Tag remove(int index) {
        Tag old = list.remove(index);
        if (list.isEmpty()) type = 0;
        return old;
    }

    @Override public byte m_7060_() { return 9; }

    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        for (Tag t : list) copy.add(t.m_6426_());
        return copy;
    }

    @Override
    public String toString() { return list.stream().map(Tag::toString).collect(Collectors.joining(",", "[", "]")); }
}
