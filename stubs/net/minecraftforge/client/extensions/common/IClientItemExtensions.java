// Stand-in for Forge's net.minecraftforge.client.extensions.common.IClientItemExtensions: an item's client extensions, got once from Item.initializeClient; the custom renderer draws block-entity style items.
package net.minecraftforge.client.extensions.common;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {};
    Map<Item, IClientItemExtensions> BY_ITEM = new HashMap<>();

    static IClientItemExtensions of(ItemStack stack) {
        return BY_ITEM.computeIfAbsent(stack.m_41720_(), item -> {
            IClientItemExtensions[] found = {DEFAULT};
            item.initializeClient(extensions -> found[0] = extensions);
            return found[0];
        });
    }

    default BlockEntityWithoutLevelRenderer getCustomRenderer() { return null; }
}
