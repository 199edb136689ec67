// Stand-in for Forge's net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.fml.event.lifecycle;

import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class ParallelDispatchEvent extends Event {
    protected ParallelDispatchEvent() {}
    public CompletableFuture<Void> enqueueWork(Runnable a0) { throw new UnsupportedOperationException(); }
}
