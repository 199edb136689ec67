// Stand-in for Minecraft's net.minecraft.server.players.PlayerList: the players on the server and their operator levels.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Map<UUID, Integer> opLevels = new HashMap<>();

    public List<ServerPlayer> m_11314_() { return players; }

    public ServerPlayer m_11259_(UUID id) {
        for (ServerPlayer p : players) if (p.m_20148_().equals(id)) return p;
        return null;
    }

    /**
     * Joining only adds the player, spawns it and sets its op level; vanilla's also sends the
     * login packets and announces the join.
     */
    public void join(ServerPlayer player, int opLevel) {
        players.add(player);
        player.m_9236_().m_7967_(player);
        ((ServerLevel) player.m_9236_()).generateNear(player.m_20183_());
        setOpLevel(player.m_20148_(), opLevel);
    }

    public void setOpLevel(UUID id, int level) { opLevels.put(id, level); }

    public int opLevel(UUID id) { return opLevels.getOrDefault(id, 0); }
}
