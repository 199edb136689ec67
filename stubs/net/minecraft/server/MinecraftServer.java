// Stand-in for Minecraft's net.minecraft.server.MinecraftServer: holds the registries, data, commands, players and levels of the one integrated server, and ticks them.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootDataManager;

public abstract class MinecraftServer {
    private final RegistryAccess registryAccess;
    private final Commands commands = new Commands();
    private final PlayerList playerList = new PlayerList();
    private final LootDataManager lootData = new LootDataManager();
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private Difficulty difficulty = Difficulty.NORMAL;

    protected MinecraftServer(RegistryAccess registryAccess) { this.registryAccess = registryAccess; }

    public RegistryAccess m_206579_() { return registryAccess; }
    public Commands m_129892_() { return commands; }
    public PlayerList m_6846_() { return playerList; }
    public LootDataManager m_278653_() { return lootData; }
    public ServerLevel m_129880_(ResourceKey<Level> dimension) { return levels.get(dimension); }
    public void addLevel(ServerLevel level) { levels.put(level.m_46472_(), level); }
    public Difficulty difficulty() { return difficulty; }
    /**
     * The force argument is ignored and the difficulty is always set, while Minecraft skips the
     * change on a locked difficulty unless forced.
     */
    public void m_129827_(Difficulty value, boolean force) { difficulty = value; }
    /**
     * This is always false here, so no profile counts as the host, unlike Minecraft's integrated
     * server.
     */
    public boolean m_7779_(GameProfile profile) { return false; }

    public void tick() {
        for (ServerLevel level : levels.values()) level.tick();
    }
}
