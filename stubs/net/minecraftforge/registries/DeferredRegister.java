// Stand-in for Forge's net.minecraftforge.registries.DeferredRegister: a mod's entries for one registry, registered when its RegisterEvent fires.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean seen;

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modid) {
        this.registryKey = registryKey;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry.getRegistryKey(), modid);
    }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) {
        return new DeferredRegister<>(key, modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        if (seen) throw new IllegalStateException("Cannot register new entries to DeferredRegister after RegisterEvent has been fired.");
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
        if (entries.putIfAbsent(object, supplier) != null) throw new IllegalArgumentException("Duplicate registration " + name);
        return object;
    }

    public void register(IEventBus bus) {
        bus.addListener(this::onRegister);
    }

    @SuppressWarnings("unchecked")
    private void onRegister(RegisterEvent event) {
        if (!event.getRegistryKey().equals(registryKey)) return;
        seen = true;
        // The entry's value reaches its RegistryObject only when the event calls this supplier,
        // whereas Forge's RegistryObject looks its id up in the registry.
        entries.forEach((object, supplier) -> event.register(registryKey, object.getId(), () -> {
            T value = supplier.get();
            ((RegistryObject<T>) object).value = value;
            return value;
        }));
    }
}
