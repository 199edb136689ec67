// Stand-in for brigadier's com.mojang.brigadier.context.CommandContext: the source and parsed arguments a command runs with.
package com.mojang.brigadier.context;

import java.lang.invoke.MethodType;
import java.util.Map;

/**
 * Holds only the source and the parsed arguments, whereas brigadier's context also carries the
 * input, nodes, range, command and child.
 */
public class CommandContext<S> {
    private final S source;
    private final Map<String, ParsedArgument<S, ?>> arguments;

    public CommandContext(S source, Map<String, ParsedArgument<S, ?>> arguments) {
        this.source = source;
        this.arguments = arguments;
    }

    public S getSource() { return source; }

    @SuppressWarnings("unchecked")
    public <V> V getArgument(String name, Class<V> clazz) {
        ParsedArgument<S, ?> argument = arguments.get(name);
        if (argument == null) throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        Object result = argument.getResult();
        Class<?> boxed = MethodType.methodType(clazz).wrap().returnType();
        if (!boxed.isInstance(result)) {
            throw new IllegalArgumentException("Argument '" + name + "' is defined as " + result.getClass().getSimpleName() + ", not " + clazz);
        }
        return (V) result;
    }
}
