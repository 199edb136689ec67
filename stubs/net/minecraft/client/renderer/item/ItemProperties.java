// Stand-in for Minecraft's net.minecraft.client.renderer.item.ItemProperties: item model properties registered per item, read by the client for a stack.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, ItemPropertyFunction>> PROPERTIES = new HashMap<>();

    public static ItemPropertyFunction register(Item item, ResourceLocation id, ClampedItemPropertyFunction function) {
        PROPERTIES.computeIfAbsent(item, i -> new HashMap<>()).put(id, function);
        return function;
    }

    public static ItemPropertyFunction m_117829_(Item item, ResourceLocation id) { return PROPERTIES.getOrDefault(item, Map.of()).get(id); }
}
