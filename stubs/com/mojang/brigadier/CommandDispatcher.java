// Stand-in for brigadier's com.mojang.brigadier.CommandDispatcher: parsing, dispatch and suggestions for the Gates mod's commands.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.context.ParsedCommandNode;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import static com.mojang.brigadier.exceptions.CommandSyntaxException.BUILT_IN_EXCEPTIONS;

/**
 * Parses input down the node tree, keeping the best branch, and runs the one command found. Unlike
 * brigadier's dispatcher, it handles no redirects, forks or result consumers.
 */
public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        ImmutableStringReader reader = parse.getReader();
        if (reader.canRead()) {
            if (parse.getExceptions().size() == 1) throw parse.getExceptions().values().iterator().next();
            throw (parse.getContext().getRange().isEmpty() ? BUILT_IN_EXCEPTIONS.dispatcherUnknownCommand()
                    : BUILT_IN_EXCEPTIONS.dispatcherUnknownArgument()).createWithContext(reader);
        }
        if (parse.getContext().getCommand() == null) throw BUILT_IN_EXCEPTIONS.dispatcherUnknownCommand().createWithContext(reader);
        return parse.getContext().getCommand().run(parse.getContext().build());
    }

    public ParseResults<S> parse(String command, S source) { return parse(new StringReader(command), source); }

    public ParseResults<S> parse(StringReader command, S source) {
        return parseNodes(root, command, new CommandContextBuilder<>(source, command.getCursor()));
    }

    private ParseResults<S> parseNodes(CommandNode<S> node, StringReader original, CommandContextBuilder<S> contextSoFar) {
        Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
        List<ParseResults<S>> potentials = new ArrayList<>();
        for (CommandNode<S> child : node.getRelevantNodes(original)) {
            if (!child.canUse(contextSoFar.getSource())) continue;
            CommandContextBuilder<S> context = contextSoFar.copy();
            StringReader reader = new StringReader(original);
            try {
                child.parse(reader, context);
                if (reader.canRead() && reader.peek() != ' ') {
                    throw BUILT_IN_EXCEPTIONS.dispatcherExpectedArgumentSeparator().createWithContext(reader);
                }
            } catch (CommandSyntaxException e) {
                errors.put(child, e);
                continue;
            }
            context.withCommand(child.getCommand());
            if (reader.canRead(2)) {
                reader.skip();
                potentials.add(parseNodes(child, reader, context));
            } else {
                potentials.add(new ParseResults<>(context, reader, Map.of()));
            }
        }
        if (potentials.isEmpty()) return new ParseResults<>(contextSoFar, original, errors);
        potentials.sort(Comparator.comparingInt(p -> (p.getReader().canRead() ? 2 : 0) + (p.getExceptions().isEmpty() ? 0 : 1)));
        return potentials.get(0);
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        return getCompletionSuggestions(parse, parse.getReader().getTotalLength());
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse, int cursor) {
        CommandContextBuilder<S> context = parse.getContext();
        CommandNode<S> parent = root;
        int start = context.getRange().getStart();
        for (ParsedCommandNode<S> parsed : context.getNodes()) {
            if (cursor <= parsed.getRange().getEnd()) {
                start = parsed.getRange().getStart();
                break;
            }
            parent = parsed.getNode();
            start = parsed.getRange().getEnd() + 1;
        }
        String fullInput = parse.getReader().getString();
        String truncated = fullInput.substring(0, cursor);
        String truncatedLowerCase = truncated.toLowerCase(Locale.ROOT);
        List<Suggestions> all = new ArrayList<>();
        for (CommandNode<S> child : parent.getChildren()) {
            if (!child.canUse(context.getSource())) continue;
            try {
                // Each child's suggestions are joined at once and a completed future is returned,
                // where brigadier waits on all the futures together.
                all.add(child.listSuggestions(context.build(), new SuggestionsBuilder(truncated, truncatedLowerCase, start)).join());
            } catch (CommandSyntaxException ignored) {
            }
        }
        return CompletableFuture.completedFuture(Suggestions.merge(fullInput, all));
    }
}
