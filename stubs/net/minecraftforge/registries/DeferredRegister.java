// Stand-in for Forge's net.minecraftforge.registries.DeferredRegister: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.IEventBus;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class DeferredRegister<T> {
    protected DeferredRegister() {}
    public static <B> DeferredRegister<B> create(IForgeRegistry<B> a0, String a1) { throw new UnsupportedOperationException(); }
    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> a0, String a1) { throw new UnsupportedOperationException(); }
    public void register(IEventBus a0) {}
    public <I extends T> RegistryObject<I> register(String a0, Supplier<? extends I> a1) { throw new UnsupportedOperationException(); }
}
