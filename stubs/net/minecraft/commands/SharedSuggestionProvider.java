// Stand-in for Minecraft's net.minecraft.commands.SharedSuggestionProvider: suggestion helpers that keep the candidates matching what is typed.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;

public interface SharedSuggestionProvider {
    static CompletableFuture<Suggestions> m_82926_(Iterable<ResourceLocation> ids, SuggestionsBuilder builder) {
        String typed = builder.getRemaining().toLowerCase(Locale.ROOT);
        for (ResourceLocation id : ids) {
            // Only prefixes match, and paths match in any namespace; Minecraft matches after
            // separators, and paths only under minecraft.
            if (id.toString().startsWith(typed) || id.m_135815_().startsWith(typed)) builder.suggest(id.toString());
        }
        return builder.buildFuture();
    }

    static CompletableFuture<Suggestions> m_82981_(Stream<String> candidates, SuggestionsBuilder builder) {
        String typed = builder.getRemaining().toLowerCase(Locale.ROOT);
        candidates.filter(c -> c.toLowerCase(Locale.ROOT).startsWith(typed)).forEach(builder::suggest);
        return builder.buildFuture();
    }
}
