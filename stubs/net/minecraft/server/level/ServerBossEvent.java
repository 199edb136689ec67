// Stand-in for Minecraft's net.minecraft.server.level.ServerBossEvent: a boss bar shown to a set of players; each change of title or of the tenth of progress is sent to them as a [bossbar] line.
package net.minecraft.server.level;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();
    private String shown = "";

    public ServerBossEvent(Component name, BossEvent.BossBarColor color, BossEvent.BossBarOverlay overlay) {
        super(name, color, overlay);
    }

    @Override
    public void m_142711_(float progress) {
        super.m_142711_(progress);
        update();
    }

    @Override
    public void m_6456_(Component name) {
        super.m_6456_(name);
        update();
    }

    public void m_6543_(ServerPlayer player) {
        if (players.add(player)) send(player, line());
    }

    public void m_6539_(ServerPlayer player) {
        if (players.remove(player)) send(player, "removed");
    }

    public void m_7706_() {
        for (ServerPlayer p : Set.copyOf(players)) m_6539_(p);
    }

    public Collection<ServerPlayer> m_8324_() { return Collections.unmodifiableSet(players); }

    private String line() {
        // Progress is rounded to tenths, so a change that stays within the same tenth sends
        // nothing; vanilla sends an update to the players on every change of progress.
        return String.format(Locale.ROOT, "%s %d%% (%s)", name.getString(), Math.round(progress * 10) * 10, color.m_18886_());
    }

    private void update() {
        String now = line();
        if (now.equals(shown)) return;
        shown = now;
        for (ServerPlayer p : players) send(p, now);
    }

    private static void send(ServerPlayer player, String text) {
        player.connection.accept("[bossbar] " + text);
    }
}
