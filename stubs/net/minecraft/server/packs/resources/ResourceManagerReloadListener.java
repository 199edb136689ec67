// Stand-in for Minecraft's net.minecraft.server.packs.resources.ResourceManagerReloadListener: a listener that only applies, on the game thread.
package net.minecraft.server.packs.resources;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import net.minecraft.util.profiling.ProfilerFiller;

public interface ResourceManagerReloadListener extends PreparableReloadListener {
    void m_6213_(ResourceManager manager);

    @Override
    default CompletableFuture<Void> m_5540_(PreparationBarrier barrier, ResourceManager manager, ProfilerFiller prepareProfiler, ProfilerFiller applyProfiler, Executor background, Executor game) {
        // No profiler tick is opened around the apply; vanilla's wraps it in the apply profiler.
        return barrier.m_6769_(null).thenRunAsync(() -> m_6213_(manager), game);
    }
}
