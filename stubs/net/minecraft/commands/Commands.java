// Stand-in for Minecraft's net.minecraft.commands.Commands: the server's brigadier dispatcher; runs a typed command after Forge's CommandEvent.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.logging.LogUtils;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.commands.DifficultyCommand;
import net.minecraft.server.commands.LocateCommand;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;

public class Commands {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    /**
     * Only the difficulty and locate commands are registered, not Minecraft's full command set.
     */
    public Commands() {
        DifficultyCommand.register(dispatcher);
        LocateCommand.register(dispatcher);
    }

    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) { return LiteralArgumentBuilder.literal(name); }

    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) { return RequiredArgumentBuilder.argument(name, type); }

    public CommandDispatcher<CommandSourceStack> m_82094_() { return dispatcher; }

    public int m_230957_(CommandSourceStack source, String command) {
        if (command.startsWith("/")) command = command.substring(1);
        return perform(dispatcher.parse(command, source), command);
    }

    private int perform(ParseResults<CommandSourceStack> parse, String command) {
        CommandSourceStack source = parse.getContext().getSource();
        CommandEvent event = new CommandEvent(parse);
        if (MinecraftForge.EVENT_BUS.post(event)) return 0;
        try {
            return dispatcher.execute(event.getParseResults());
        } catch (CommandSyntaxException e) {
            fail(source, e);
            return 0;
        } catch (RuntimeException e) {
            LogUtils.getLogger().error("Command exception: /{}", command, e);
            source.m_81352_(Component.m_237113_("An unexpected error occurred trying to execute that command: " + e.getMessage()));
            return 0;
        }
    }

    private static void fail(CommandSourceStack source, CommandSyntaxException e) {
        source.m_81352_(e.getRawMessage() instanceof Component c ? c : Component.m_237113_(e.getRawMessage().getString()));
        if (e.getInput() != null && e.getCursor() >= 0) {
            int at = Math.min(e.getInput().length(), e.getCursor());
            // Unlike Minecraft, there is no ellipsis for cut-off input, no gray style or click
            // action, no underline on the red tail and no styled, translated marker.
            source.m_81352_(Component.m_237113_(e.getInput().substring(Math.max(0, at - 10), at))
                    .m_7220_(Component.m_237113_(e.getInput().substring(at)).m_130940_(ChatFormatting.RED))
                    .m_130946_("<--[HERE]"));
        }
    }
}
