// Stand-in for Forge's net.minecraftforge.registries.RegistryObject: a registry entry by id, present once its RegisterEvent has run.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    T value;

    RegistryObject(ResourceLocation id) { this.id = id; }

    public ResourceLocation getId() { return id; }

    @Override public T get() { return Objects.requireNonNull(value, () -> "Registry Object not present: " + id); }
}
