// Stand-in for brigadier's com.mojang.brigadier.tree.CommandNode: a node of the command tree with its children, command and requirement.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

public abstract class CommandNode<S> {
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private final Map<String, CommandNode<S>> literals = new LinkedHashMap<>();
    private final List<CommandNode<S>> arguments = new ArrayList<>();
    private final Predicate<S> requirement;
    private Command<S> command;

    protected CommandNode(Command<S> command, Predicate<S> requirement) {
        this.command = command;
        this.requirement = requirement;
    }

    public Command<S> getCommand() { return command; }

    public Collection<CommandNode<S>> getChildren() { return children.values(); }

    public boolean canUse(S source) { return requirement.test(source); }

    /**
     * This stub files a RootCommandNode like any argument node, whereas brigadier's addChild
     * throws UnsupportedOperationException when given one.
     */
    public void addChild(CommandNode<S> node) {
        CommandNode<S> child = children.get(node.getName());
        if (child != null) {
            if (node.getCommand() != null) child.command = node.getCommand();
            node.getChildren().forEach(child::addChild);
            return;
        }
        children.put(node.getName(), node);
        if (node instanceof LiteralCommandNode) literals.put(node.getName(), node);
        else arguments.add(node);
    }

    public Collection<CommandNode<S>> getRelevantNodes(StringReader input) {
        if (!literals.isEmpty()) {
            int cursor = input.getCursor();
            while (input.canRead() && input.peek() != ' ') input.skip();
            CommandNode<S> literal = literals.get(input.getString().substring(cursor, input.getCursor()));
            input.setCursor(cursor);
            if (literal != null) return List.of(literal);
        }
        return arguments;
    }

    public abstract String getName();

    public abstract void parse(StringReader reader, CommandContextBuilder<S> contextBuilder) throws CommandSyntaxException;

    public abstract CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder)
            throws CommandSyntaxException;
}
