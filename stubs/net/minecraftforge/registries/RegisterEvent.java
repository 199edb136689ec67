// Stand-in for Forge's net.minecraftforge.registries.RegisterEvent: fired on the mod bus once per registry so entries get registered.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;

public class RegisterEvent extends Event {
    private final ResourceKey<? extends Registry<?>> registryKey;
    private final Registry<?> registry;

    public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey, Registry<?> registry) {
        this.registryKey = registryKey;
        this.registry = registry;
    }

    public ResourceKey<? extends Registry<?>> getRegistryKey() { return registryKey; }

    @SuppressWarnings("unchecked")
    public <T> void register(ResourceKey<? extends Registry<T>> key, ResourceLocation id, Supplier<T> value) {
        if (key.equals(registryKey)) Registry.m_122965_((Registry<T>) registry, id, value.get());
    }

    /**
     * Forge has no such method and fires these events itself during loading; this one posts one
     * event per built-in registry.
     */
    public static void postAll(IEventBus modBus) {
        BuiltInRegistries.bootstrap();
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) modBus.post(new RegisterEvent(registry.m_123023_(), registry));
    }
}
