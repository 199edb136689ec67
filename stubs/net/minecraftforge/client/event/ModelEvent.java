// Stand-in for Forge's net.minecraftforge.client.event.ModelEvent: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.client.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class ModelEvent extends Event {
    protected ModelEvent() {}
    public static class RegisterAdditional extends ModelEvent {
        protected RegisterAdditional() {}
        public void register(ResourceLocation a0) {}
    }
}
