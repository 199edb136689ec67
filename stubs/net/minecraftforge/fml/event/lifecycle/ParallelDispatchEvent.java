// Stand-in for Forge's net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent: a setup event whose enqueued work the host runs after dispatch.
package net.minecraftforge.fml.event.lifecycle;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable task) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        work.add(() -> {
            try {
                task.run();
                done.complete(null);
            } catch (RuntimeException | Error e) {
                done.completeExceptionally(e);
                throw e;
            }
        });
        return done;
    }

    /**
     * Forge runs enqueued work itself, but here the work waits for this call, and a task that
     * throws skips the rest.
     */
    public void runEnqueuedWork() {
        List<Runnable> queued = List.copyOf(work);
        work.clear();
        queued.forEach(Runnable::run);
    }
}
