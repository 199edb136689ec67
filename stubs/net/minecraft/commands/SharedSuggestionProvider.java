// Stand-in for Minecraft's net.minecraft.commands.SharedSuggestionProvider: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.concurrent.CompletableFuture;
import net.minecraft.resources.ResourceLocation;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface SharedSuggestionProvider {
    static CompletableFuture<Suggestions> m_82926_(Iterable<ResourceLocation> a0, SuggestionsBuilder a1) { throw new UnsupportedOperationException(); }
    static CompletableFuture<Suggestions> m_82981_(Stream<String> a0, SuggestionsBuilder a1) { throw new UnsupportedOperationException(); }
}
