// Stand-in for Minecraft's net.minecraft.server.commands.DifficultyCommand: the host's /difficulty <peaceful|easy|normal|hard>, which sets the server's difficulty.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Difficulty;

public class DifficultyCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        LiteralArgumentBuilder<CommandSourceStack> command = Commands.m_82127_("difficulty").requires(s -> s.m_6761_(2));
        // Only the setting branches exist: bare /difficulty has no executor, and setting the
        // current difficulty again succeeds here instead of failing as in Minecraft.
        for (Difficulty difficulty : Difficulty.values()) command.then(Commands.m_82127_(difficulty.m_7912_()).executes(c -> {
            c.getSource().m_81377_().m_129827_(difficulty, true);
            String name = difficulty.name().charAt(0) + difficulty.m_7912_().substring(1);
            c.getSource().m_288197_(() -> Component.m_237113_("The difficulty has been set to " + name), true);
            return 0;
        }));
        dispatcher.register(command);
    }
}
