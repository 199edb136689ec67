// Stand-in for Minecraft's net.minecraft.util.FormattedCharSequence: one laid-out line of text (here just its characters).
package net.minecraft.util;

import net.minecraft.network.chat.Style;

@FunctionalInterface
public interface FormattedCharSequence {
    String text();

    static FormattedCharSequence m_13714_(String text, Style style) { return () -> text; }
}
