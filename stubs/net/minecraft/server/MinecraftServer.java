// Stand-in for Minecraft's net.minecraft.server.MinecraftServer: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootDataManager;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public abstract class MinecraftServer {
    protected MinecraftServer() {}
    public void m_129827_(Difficulty a0, boolean a1) {}
    public ServerLevel m_129880_(ResourceKey<Level> a0) { throw new UnsupportedOperationException(); }
    public Commands m_129892_() { throw new UnsupportedOperationException(); }
    public LootDataManager m_278653_() { throw new UnsupportedOperationException(); }
    public PlayerList m_6846_() { throw new UnsupportedOperationException(); }
    public boolean m_7779_(GameProfile a0) { throw new UnsupportedOperationException(); }
}
