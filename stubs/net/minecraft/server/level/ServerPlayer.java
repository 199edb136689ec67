// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer: the server's player; what it is sent goes to its connection, here a line printer.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import java.util.function.Consumer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec2;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    /**
     * Everything sent to the player goes to this line consumer, by default standard output;
     * vanilla sends packets over the player's network connection.
     */
    public Consumer<String> connection = System.out::println;
    private GameType gameMode = GameType.SURVIVAL;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, level.m_220360_(), 0, profile);
        this.f_8924_ = server;
    }

    public boolean m_143403_(GameType mode) {
        if (mode == gameMode) return false;
        gameMode = mode;
        m_150110_().f_35937_ = mode == GameType.CREATIVE;
        return true;
    }

    @Override public boolean m_7500_() { return gameMode == GameType.CREATIVE; }
    @Override public int m_8088_() { return f_8924_.m_6846_().opLevel(m_20148_()); }

    @Override public void m_213846_(Component message) { m_5661_(message, false); }
    @Override public void m_5661_(Component message, boolean actionBar) {
        String kind = actionBar ? "[actionbar] " : "[chat] ";
        connection.accept(kind + message.getString().replace("\n", "\n" + kind));
    }
    @Override public boolean m_6999_() { return true; }
    @Override public boolean m_7028_() { return true; }
    @Override public boolean m_6102_() { return true; }

    public CommandSourceStack m_20203_() {
        return new CommandSourceStack(this, m_20182_(), Vec2.f_82462_, (ServerLevel) m_9236_(), m_8088_(), m_7755_().getString(), m_7755_(), f_8924_, this);
    }
}
