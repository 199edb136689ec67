// Stand-in for Forge's net.minecraftforge.event.OnDatapackSyncEvent: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.event;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class OnDatapackSyncEvent extends Event {
    protected OnDatapackSyncEvent() {}
    public ServerPlayer getPlayer() { throw new UnsupportedOperationException(); }
}
