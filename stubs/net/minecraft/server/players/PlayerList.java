// Stand-in for Minecraft's net.minecraft.server.players.PlayerList: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.server.players;

import java.util.UUID;
import net.minecraft.server.level.ServerPlayer;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class PlayerList {
    public List<ServerPlayer> m_11314_() { throw new UnsupportedOperationException(); }
    protected PlayerList() {}
    public ServerPlayer m_11259_(UUID a0) { throw new UnsupportedOperationException(); }
}
