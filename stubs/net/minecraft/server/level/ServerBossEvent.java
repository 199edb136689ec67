// Stand-in for Minecraft's net.minecraft.server.level.ServerBossEvent: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class ServerBossEvent extends BossEvent {
    public ServerBossEvent(Component a0, BossEvent.BossBarColor a1, BossEvent.BossBarOverlay a2) {}
    protected ServerBossEvent() {}
    public void m_142711_(float a0) {}
    public void m_6456_(Component a0) {}
    public void m_6539_(ServerPlayer a0) {}
    public void m_6543_(ServerPlayer a0) {}
    public void m_7706_() {}
    public Collection<ServerPlayer> m_8324_() { throw new UnsupportedOperationException(); }
}
