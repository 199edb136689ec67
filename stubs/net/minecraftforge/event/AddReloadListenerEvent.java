// Stand-in for Forge's net.minecraftforge.event.AddReloadListenerEvent: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.event;

import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraftforge.eventbus.api.Event;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class AddReloadListenerEvent extends Event {
    protected AddReloadListenerEvent() {}
    public void addListener(PreparableReloadListener a0) {}
}
