// Stand-in for Minecraft's net.minecraft.commands.arguments.EntityArgument: player selectors (@a, @s, @p or a name) as a command argument.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Collection;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<EntitySelector> {
    public static EntityArgument m_91470_() { return new EntityArgument(); }

    public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        return context.getArgument(name, EntitySelector.class).m_121166_(context.getSource());
    }

    @Override
    public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
        // Bracketed arguments are not read and any character after @ is taken; Minecraft parses
        // them and rejects unknown types.
        if (!reader.canRead() || reader.peek() != '@') return new EntitySelector(reader.readUnquotedString());
        reader.skip();
        return new EntitySelector("@" + (reader.canRead() ? reader.read() : ""));
    }
}
