// Stand-in for Minecraft's net.minecraft.client.renderer.item.ItemProperties: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.renderer.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class ItemProperties {
    protected ItemProperties() {}
    public static ItemPropertyFunction register(Item a0, ResourceLocation a1, ClampedItemPropertyFunction a2) { throw new UnsupportedOperationException(); }
}
