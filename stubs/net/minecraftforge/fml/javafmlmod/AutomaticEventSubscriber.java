// Stand-in for Forge's net.minecraftforge.fml.javafmlmod.AutomaticEventSubscriber: registers a @Mod.EventBusSubscriber class on the bus and side its annotation names.
package net.minecraftforge.fml.javafmlmod;

import java.util.Arrays;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;

public class AutomaticEventSubscriber {
    public static boolean inject(Class<?> subscriber, Dist dist, IEventBus modBus) {
        Mod.EventBusSubscriber sub = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
        if (sub == null || !Arrays.asList(sub.value()).contains(dist)) return false;
        (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
        return true;
    }
}
