// Stand-in for brigadier's com.mojang.brigadier.suggestion.Suggestion: one completion, the text that replaces a span of the input.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.StringRange;
import java.util.Objects;

public class Suggestion {
    private final StringRange range;
    private final String text;

    public Suggestion(StringRange range, String text) {
        this.range = range;
        this.text = text;
    }

    public StringRange getRange() { return range; }

    public String getText() { return text; }

    public Suggestion expand(String command, StringRange range) {
        if (range.equals(this.range)) return this;
        return new Suggestion(range, command.substring(range.getStart(), this.range.getStart()) + text
                + command.substring(this.range.getEnd(), range.getEnd()));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Suggestion s && s.range.equals(range) && s.text.equals(text);
    }

    @Override public int hashCode() { return Objects.hash(range, text); }

    /**
     * This stub prints only the text, whereas brigadier's toString spells out the range, the text
     * and the tooltip.
     */
    @Override public String toString() { return text; }
}
