// Stand-in for brigadier's com.mojang.brigadier.tree.LiteralCommandNode: a node that matches one whole word (gates, config, reload...).
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.context.StringRange;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

import static com.mojang.brigadier.exceptions.CommandSyntaxException.BUILT_IN_EXCEPTIONS;

public class LiteralCommandNode<S> extends CommandNode<S> {
    private final String literal;

    public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) {
        super(command, requirement);
        this.literal = literal;
    }

    @Override public String getName() { return literal; }

    @Override
    public void parse(StringReader reader, CommandContextBuilder<S> contextBuilder) throws CommandSyntaxException {
        int start = reader.getCursor();
        int end = start + literal.length();
        if (reader.getString().startsWith(literal, start) && (end == reader.getTotalLength() || reader.getString().charAt(end) == ' ')) {
            reader.setCursor(end);
            contextBuilder.withNode(this, StringRange.between(start, end));
            return;
        }
        throw BUILT_IN_EXCEPTIONS.literalIncorrect().createWithContext(reader, literal);
    }

    @Override
    public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        return literal.toLowerCase(Locale.ROOT).startsWith(builder.getRemainingLowerCase())
                ? builder.suggest(literal).buildFuture() : Suggestions.empty();
    }
}
