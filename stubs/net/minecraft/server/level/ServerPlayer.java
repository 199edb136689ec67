// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class ServerPlayer extends Player {
    protected ServerPlayer() {}
    public MinecraftServer f_8924_;
    public boolean m_143403_(GameType a0) { throw new UnsupportedOperationException(); }
}
