// Stand-in for Forge's net.minecraftforge.event.server.ServerStoppedEvent: the server has stopped.
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;

public class ServerStoppedEvent extends ServerLifecycleEvent {
    public ServerStoppedEvent(MinecraftServer server) { super(server); }
}
