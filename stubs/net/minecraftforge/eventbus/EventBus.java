// Stand-in for Forge's net.minecraftforge.eventbus.EventBus: handlers in registration order, matched by event class and its superclasses.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;

/**
 * Unlike Forge's bus, this one has no priorities and no receiveCanceled listeners, so post stops
 * at the first listener that cancels.
 */
public class EventBus implements IEventBus {
    private final List<Consumer<Event>> listeners = new ArrayList<>();
    private final Set<Object> targets = Collections.newSetFromMap(new IdentityHashMap<>());

    @Override
    public void register(Object target) {
        if (!targets.add(target)) return;
        boolean statics = target instanceof Class<?>;
        for (Method m : (statics ? (Class<?>) target : target.getClass()).getDeclaredMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != statics) continue;
            Class<?>[] params = m.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0]))
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take one Event");
            m.setAccessible(true);
            listeners.add(event -> {
                if (!params[0].isInstance(event)) return;
                try {
                    m.invoke(statics ? null : target, event);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException r) throw r;
                    if (e.getCause() instanceof Error r) throw r;
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        Set<Class<?>> refused = new HashSet<>();
        // The listener's event type is learned by trial: classes whose cast fails inside the bus
        // are remembered and skipped, whereas Forge resolves the type from the lambda when the
        // listener is added.
        listeners.add(event -> {
            if (refused.contains(event.getClass())) return;
            try {
                ((Consumer<Event>) listener).accept(event);
            } catch (ClassCastException e) {
                StackTraceElement[] st = e.getStackTrace();
                if (st.length < 2 || !(isBus(st[0]) || st[0].getClassName().equals(listener.getClass().getName()) && isBus(st[1]))) throw e;
                refused.add(event.getClass());
            }
        });
    }

    private static boolean isBus(StackTraceElement frame) {
        return frame.getClassName().startsWith(EventBus.class.getName());
    }

    @Override
    public boolean post(Event event) {
        for (Consumer<Event> l : List.copyOf(listeners)) {
            if (event.isCanceled()) break;
            l.accept(event);
        }
        return event.isCanceled();
    }
}
