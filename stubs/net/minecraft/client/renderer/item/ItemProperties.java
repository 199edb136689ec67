// Stand-in for Minecraft's net.minecraft.client.renderer.item.ItemProperties: item model properties registered per item, read by the client for a stack.
package net.minecraft.client.renderer.item;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;

public class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, ClampedItemPropertyFunction>> PROPERTIES = new HashMap<>();

    public static ItemPropertyFunction register(Item item, ResourceLocation id, ClampedItemPropertyFunction function) {
        PROPERTIES.computeIfAbsent(item, i -> new HashMap<>()).put(id, function);
        return function;
    }

    public static float value(ItemStack stack, ResourceLocation id) {
        ClampedItemPropertyFunction f = PROPERTIES.getOrDefault(stack.m_41720_(), Map.of()).get(id);
        return f == null ? 0f : Math.max(0f, Math.min(1f, f.unclampedCall(stack, null, null, 0)));
    }
}
