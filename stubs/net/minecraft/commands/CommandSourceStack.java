// Stand-in for Minecraft's net.minecraft.commands.CommandSourceStack: who runs a command (player or server), where, with which permission, and where its feedback goes.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.function.Supplier;
import net.minecraft.ChatFormatting;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack implements SharedSuggestionProvider {
    private static final SimpleCommandExceptionType NOT_PLAYER = new SimpleCommandExceptionType(Component.m_237113_("A player is required to run this command here"));
    private final CommandSource source;
    private final Vec3 position;
    private final ServerLevel level;
    private final int permission;
    private final MinecraftServer server;
    private final Entity entity;

    /**
     * Rotation, name and display name are dropped, so nothing here can return them.
     */
    public CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permission, String name, Component displayName, MinecraftServer server, Entity entity) {
        this.source = source;
        this.position = position;
        this.level = level;
        this.permission = permission;
        this.server = server;
        this.entity = entity;
    }

    public MinecraftServer m_81377_() { return server; }
    public Vec3 m_81371_() { return position; }
    public ServerLevel m_81372_() { return level; }
    public boolean m_6761_(int level) { return permission >= level; }
    public RegistryAccess m_5894_() { return server.m_206579_(); }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) return player;
        throw NOT_PLAYER.create();
    }

    /**
     * informAdmins is ignored, so operators are never told; Minecraft broadcasts the message to
     * them when it is true.
     */
    public void m_288197_(Supplier<Component> message, boolean informAdmins) {
        if (source.m_6999_()) source.m_213846_(message.get());
    }

    public void m_81352_(Component message) {
        if (source.m_7028_()) source.m_213846_(Component.m_237119_().m_7220_(message).m_130940_(ChatFormatting.RED));
    }
}
