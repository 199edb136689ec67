// Stand-in for Minecraft's net.minecraft.network.chat.Style: a component's colour and bold/italic/... flags (unset = inherited).
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.Objects;
import net.minecraft.ChatFormatting;

public final class Style {
    public static final Style f_131099_ = new Style(null, new Boolean[5]);

    /**
     * Only a colour and the five flags are held here; Minecraft's Style also carries click and
     * hover events, insertion text and a font.
     */
    private final Integer color;
    private final Boolean[] flags;

    private Style(Integer color, Boolean[] flags) {
        this.color = color;
        this.flags = flags;
    }

    private static int flag(ChatFormatting format) {
        int i = format.ordinal() - ChatFormatting.OBFUSCATED.ordinal();
        if (i < 0 || i > 4) throw new IllegalArgumentException(format.name() + " is not a format flag");
        return i;
    }

    public Integer getColor() { return color; }

    public Boolean getFlag(ChatFormatting format) { return flags[flag(format)]; }

    public Style withColor(Integer rgb) { return new Style(rgb, flags); }

    public Style withFlag(ChatFormatting format, Boolean value) {
        Boolean[] copy = flags.clone();
        copy[flag(format)] = value;
        return new Style(color, copy);
    }

    public Style applyFormat(ChatFormatting format) {
        if (format == ChatFormatting.RESET) return f_131099_;
        return format.getColor() != null ? withColor(format.getColor()) : withFlag(format, true);
    }

    public boolean isEmpty() { return equals(f_131099_); }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof Style s && Objects.equals(color, s.color) && Arrays.equals(flags, s.flags);
    }

    @Override
    public int hashCode() { return 31 * Objects.hashCode(color) + Arrays.hashCode(flags); }
}
