// Stand-in for Forge's net.minecraftforge.client.event.RegisterClientReloadListenersEvent: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.client.event;

import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraftforge.eventbus.api.Event;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class RegisterClientReloadListenersEvent extends Event {
    protected RegisterClientReloadListenersEvent() {}
    public void registerReloadListener(PreparableReloadListener a0) {}
}
