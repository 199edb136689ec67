// Stand-in for Forge's net.minecraftforge.registries.RegistryObject: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class RegistryObject<T> implements Supplier<T> {
    protected RegistryObject() {}
    public T get() { throw new UnsupportedOperationException(); }
}
