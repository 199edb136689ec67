// Stand-in for Forge's net.minecraftforge.client.event.RegisterClientReloadListenersEvent: collects the client resource reload listeners the client runs.
package net.minecraftforge.client.event;

import java.util.*;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraftforge.eventbus.api.Event;

public class RegisterClientReloadListenersEvent extends Event {
    public static final List<PreparableReloadListener> LISTENERS = new ArrayList<>();

    public RegisterClientReloadListenersEvent() { LISTENERS.clear(); }

    public void registerReloadListener(PreparableReloadListener listener) { LISTENERS.add(listener); }
}
