// Stand-in for Forge's net.minecraftforge.event.server.ServerAboutToStartEvent: the server is set up but no level is loaded yet.
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;

public class ServerAboutToStartEvent extends ServerLifecycleEvent {
    public ServerAboutToStartEvent(MinecraftServer server) { super(server); }
}
