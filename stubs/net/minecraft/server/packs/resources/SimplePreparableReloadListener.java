// Stand-in for Minecraft's net.minecraft.server.packs.resources.SimplePreparableReloadListener: prepare() then apply() around the barrier.
package net.minecraft.server.packs.resources;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimplePreparableReloadListener<T> implements PreparableReloadListener {
    protected abstract T m_5944_(ResourceManager manager, ProfilerFiller profiler);

    protected abstract void m_5787_(T prepared, ResourceManager manager, ProfilerFiller profiler);

    @Override
    public final CompletableFuture<Void> m_5540_(PreparationBarrier barrier, ResourceManager manager, ProfilerFiller prepareProfiler, ProfilerFiller applyProfiler, Executor background, Executor game) {
        // The profilers are handed on without starting or ending a tick; vanilla's wraps prepare
        // and apply in them.
        return CompletableFuture.supplyAsync(() -> m_5944_(manager, prepareProfiler), background)
                .thenCompose(barrier::m_6769_)
                .thenAcceptAsync(prepared -> m_5787_(prepared, manager, applyProfiler), game);
    }
}
