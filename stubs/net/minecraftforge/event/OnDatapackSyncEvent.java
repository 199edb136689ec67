// Stand-in for Forge's net.minecraftforge.event.OnDatapackSyncEvent: a player joined (player set) or the datapacks reloaded (player null).
package net.minecraftforge.event;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.eventbus.api.Event;

public class OnDatapackSyncEvent extends Event {
    private final ServerPlayer player;

    public OnDatapackSyncEvent(PlayerList playerList, ServerPlayer player) { this.player = player; }

    public ServerPlayer getPlayer() { return player; }
}
