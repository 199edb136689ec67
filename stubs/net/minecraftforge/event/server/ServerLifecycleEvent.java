// Stand-in for Forge's net.minecraftforge.event.server.ServerLifecycleEvent: server start and stop events.
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.Event;

public class ServerLifecycleEvent extends Event {
    public ServerLifecycleEvent(MinecraftServer server) {}
}
