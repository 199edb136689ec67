// Stand-in for Minecraft's net.minecraft.nbt.StringTag: a string NBT value, quoted and escaped in SNBT.
package net.minecraft.nbt;

public class StringTag implements Tag {
    private final String value;

    private StringTag(String value) { this.value = value; }

    public static StringTag m_129297_(String value) {
        if (value == null) throw new NullPointerException("Null string not allowed");
        return new StringTag(value);
    }

    public static String m_129303_(String s) {
        // Uses single quotes only when the text has a double quote and no single quote, while
        // Minecraft chooses the quote by the first quote character found.
        char quote = s.indexOf('"') >= 0 && s.indexOf('\'') < 0 ? '\'' : '"';
        StringBuilder sb = new StringBuilder().append(quote);
        for (char c : s.toCharArray()) {
            if (c == '\\' || c == quote) sb.append('\\');
            sb.append(c);
        }
        return sb.append(quote).toString();
    }

    @Override public byte m_7060_() { return 8; }

    @Override public StringTag m_6426_() { return this; }

    @Override public String m_7916_() { return value; }

    @Override
    public boolean equals(Object o) { return this == o || o instanceof StringTag s && s.value.equals(value); }

    @Override
    public int hashCode() { return value.hashCode(); }

    @Override
    public String toString() { return m_129303_(value); }
}
