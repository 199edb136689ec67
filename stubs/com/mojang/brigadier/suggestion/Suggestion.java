// Stand-in for brigadier's com.mojang.brigadier.suggestion.Suggestion: one completion, the text that replaces a span of the input.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.Message;
import com.mojang.brigadier.context.StringRange;
import java.util.Objects;

public class Suggestion {
    private final StringRange range;
    private final String text;
    private final Message tooltip;

    public Suggestion(StringRange range, String text) { this(range, text, null); }

    public Suggestion(StringRange range, String text, Message tooltip) {
        this.range = range;
        this.text = text;
        this.tooltip = tooltip;
    }

    public StringRange getRange() { return range; }

    public String getText() { return text; }

    public Message getTooltip() { return tooltip; }

    public Suggestion expand(String command, StringRange range) {
        if (range.equals(this.range)) return this;
        return new Suggestion(range, command.substring(range.getStart(), this.range.getStart()) + text
                + command.substring(this.range.getEnd(), range.getEnd()), tooltip);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Suggestion s && s.range.equals(range) && s.text.equals(text) && Objects.equals(s.tooltip, tooltip);
    }

    @Override public int hashCode() { return Objects.hash(range, text, tooltip); }

    @Override public String toString() { return text; }
}
