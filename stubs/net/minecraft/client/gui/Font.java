// Stand-in for Minecraft's net.minecraft.client.gui.Font: plain text metrics, every character 6 pixels wide.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

/**
 * Wrapped lines all get the empty style, so the input's colours and formatting are lost; the
 * game's font keeps each span's style.
 */
public class Font {
    private static final int CHAR = 6;

    public int m_92895_(String text) { return text.length() * CHAR; }

    public int m_92852_(FormattedText text) { return m_92895_(text.getString()); }

    public String m_92834_(String text, int maxWidth) { return text.substring(0, Math.max(0, Math.min(text.length(), maxWidth / CHAR))); }

    public List<FormattedCharSequence> m_92923_(FormattedText text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        int max = Math.max(1, maxWidth / CHAR);
        for (String para : text.getString().split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : para.split(" ")) {
                if (line.length() > 0 && line.length() + 1 + word.length() > max) {
                    lines.add(FormattedCharSequence.m_13714_(line.toString(), Style.f_131099_));
                    line.setLength(0);
                }
                if (line.length() > 0) line.append(' ');
                line.append(word);
                while (line.length() > max) {
                    lines.add(FormattedCharSequence.m_13714_(line.substring(0, max), Style.f_131099_));
                    line.delete(0, max);
                }
            }
            lines.add(FormattedCharSequence.m_13714_(line.toString(), Style.f_131099_));
        }
        return lines;
    }
}
