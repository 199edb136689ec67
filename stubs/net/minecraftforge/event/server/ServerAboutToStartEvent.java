// Stand-in for Forge's net.minecraftforge.event.server.ServerAboutToStartEvent: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.event.server;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class ServerAboutToStartEvent extends ServerLifecycleEvent {
    protected ServerAboutToStartEvent() {}
}
