// Stand-in for Forge's net.minecraftforge.eventbus.api.IEventBus: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.eventbus.api;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface IEventBus {
    default <T extends Event> void addListener(Consumer<T> a0) {}
}
