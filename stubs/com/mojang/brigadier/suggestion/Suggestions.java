// Stand-in for brigadier's com.mojang.brigadier.suggestion.Suggestions: the sorted completions offered for one span of the input.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.StringRange;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

public class Suggestions {
    private static final Suggestions EMPTY = new Suggestions(List.of());

    private final List<Suggestion> suggestions;

    /**
     * This stub keeps only the list, while brigadier's Suggestions also stores the encompassing
     * range that create works out and returns it from getRange.
     */
    public Suggestions(List<Suggestion> suggestions) { this.suggestions = suggestions; }

    public List<Suggestion> getList() { return suggestions; }

    public static CompletableFuture<Suggestions> empty() { return CompletableFuture.completedFuture(EMPTY); }

    public static Suggestions merge(String command, Collection<Suggestions> input) {
        if (input.isEmpty()) return EMPTY;
        if (input.size() == 1) return input.iterator().next();
        List<Suggestion> all = new ArrayList<>();
        input.forEach(s -> all.addAll(s.getList()));
        return create(command, all);
    }

    public static Suggestions create(String command, Collection<Suggestion> suggestions) {
        if (suggestions.isEmpty()) return EMPTY;
        StringRange range = suggestions.stream().map(Suggestion::getRange).reduce(StringRange::encompassing).orElseThrow();
        Set<Suggestion> expanded = new LinkedHashSet<>();
        suggestions.forEach(s -> expanded.add(s.expand(command, range)));
        List<Suggestion> sorted = new ArrayList<>(expanded);
        sorted.sort(Comparator.comparing(Suggestion::getText, String::compareToIgnoreCase));
        return new Suggestions(sorted);
    }
}
