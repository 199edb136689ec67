// Stand-in for Minecraft's net.minecraft.commands.arguments.selector.EntitySelector: @a, @s, @p or a player name, resolved against the server's players.
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntitySelector {
    private static final SimpleCommandExceptionType NO_PLAYERS = new SimpleCommandExceptionType(new LiteralMessage("No player was found"));
    private final String selector;

    public EntitySelector(String selector) { this.selector = selector; }

    public List<ServerPlayer> m_121166_(CommandSourceStack source) throws CommandSyntaxException {
        List<ServerPlayer> all = source.m_81377_().m_6846_().m_11314_();
        List<ServerPlayer> found = switch (selector) {
            case "@a" -> all;
            // @p gives the source's own player, not the nearest, so a non-player source fails
            // where Minecraft would pick one.
            case "@s", "@p" -> List.of(source.m_81375_());
            default -> all.stream().filter(p -> p.m_7755_().getString().equals(selector)).toList();
        };
        if (found.isEmpty()) throw NO_PLAYERS.create();
        return found;
    }
}
