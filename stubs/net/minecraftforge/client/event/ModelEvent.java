// Stand-in for Forge's net.minecraftforge.client.event.ModelEvent: mod-bus model events; RegisterAdditional collects extra model ids the client reads.
package net.minecraftforge.client.event;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class ModelEvent extends Event {
    public static class RegisterAdditional extends ModelEvent {
        public static final Set<ResourceLocation> MODELS = new LinkedHashSet<>();

        public RegisterAdditional() { MODELS.clear(); }

        public void register(ResourceLocation model) { MODELS.add(model); }
    }
}
