// Stand-in for Minecraft's net.minecraft.nbt.CompoundTag: a keyed NBT map with typed getters that default when absent.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class CompoundTag implements Tag {
    private static final Pattern SIMPLE_KEY = Pattern.compile("[A-Za-z0-9._+-]+");

    private final Map<String, Tag> tags = new HashMap<>();

    public CompoundTag() {}

    public Tag m_128365_(String key, Tag tag) {
        if (tag == null) throw new IllegalArgumentException("Invalid null NBT value with key " + key);
        return tags.put(key, tag);
    }

    public void m_128379_(String key, boolean value) { tags.put(key, ByteTag.m_128273_(value)); }

    public void m_128405_(String key, int value) { tags.put(key, IntTag.m_128679_(value)); }

    public void m_128356_(String key, long value) { tags.put(key, LongTag.m_128882_(value)); }

    public void m_128350_(String key, float value) { tags.put(key, FloatTag.m_128566_(value)); }

    public void m_128347_(String key, double value) { tags.put(key, DoubleTag.m_128500_(value)); }

    public void m_128359_(String key, String value) { tags.put(key, StringTag.m_129297_(value)); }

    public void m_128362_(String key, UUID id) {
        long most = id.getMostSignificantBits(), least = id.getLeastSignificantBits();
        tags.put(key, new IntArrayTag(new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least}));
    }

    public Tag m_128423_(String key) { return tags.get(key); }

    public byte m_128435_(String key) {
        Tag t = tags.get(key);
        return t == null ? 0 : t.m_7060_();
    }

    public boolean m_128441_(String key) { return tags.containsKey(key); }

    public boolean m_128425_(String key, int type) {
        byte id = m_128435_(key);
        return id == type || type == 99 && id >= 1 && id <= 6;
    }

    public boolean m_128403_(String key) { return tags.get(key) instanceof IntArrayTag t && t.m_128648_().length == 4; }

    /**
     * Gives back the removed tag, or null when the key was absent, whereas Minecraft's remove
     * returns nothing.
     */
    public Tag m_128473_(String key) { return tags.remove(key); }

    public Set<String> m_128431_() { return tags.keySet(); }

    public boolean m_128456_() { return tags.isEmpty(); }

    private NumericTag number(String key) { return m_128425_(key, 99) ? (NumericTag) tags.get(key) : IntTag.m_128679_(0); }

    public byte m_128445_(String key) { return number(key).m_7063_(); }

    public boolean m_128471_(String key) { return m_128445_(key) != 0; }

    public int m_128451_(String key) { return number(key).m_7047_(); }

    public long m_128454_(String key) { return number(key).m_7046_(); }

    public float m_128457_(String key) { return number(key).m_7057_(); }

    public double m_128459_(String key) { return number(key).m_7061_(); }

    public String m_128461_(String key) { return m_128425_(key, 8) ? tags.get(key).m_7916_() : ""; }

    public UUID m_128342_(String key) {
        if (!m_128403_(key)) throw new IllegalArgumentException("Expected a UUID int array under " + key);
        int[] a = ((IntArrayTag) tags.get(key)).m_128648_();
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public CompoundTag m_128469_(String key) { return m_128425_(key, 10) ? (CompoundTag) tags.get(key) : new CompoundTag(); }

    public ListTag m_128437_(String key, int type) {
        if (m_128425_(key, 9)) {
            ListTag list = (ListTag) tags.get(key);
            if (list.isEmpty() || list.m_7264_() == type) return list;
        }
        return new ListTag();
    }

    public CompoundTag m_128391_(CompoundTag other) {
        for (Map.Entry<String, Tag> e : other.tags.entrySet()) {
            if (e.getValue() instanceof CompoundTag c && tags.get(e.getKey()) instanceof CompoundTag mine) mine.m_128391_(c);
            else tags.put(e.getKey(), e.getValue().m_6426_());
        }
        return this;
    }

    @Override public byte m_7060_() { return 10; }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
        return copy;
    }

    @Override
    public boolean equals(Object o) { return this == o || o instanceof CompoundTag c && tags.equals(c.tags); }

    @Override
    public int hashCode() { return tags.hashCode(); }

    @Override
    public String toString() {
        return tags.keySet().stream().sorted()
                .map(k -> (SIMPLE_KEY.matcher(k).matches() ? k : StringTag.m_129303_(k)) + ":" + tags.get(k))
                .collect(Collectors.joining(",", "{", "}"));
    }
}
