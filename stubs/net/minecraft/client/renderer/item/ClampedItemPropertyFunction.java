// Stand-in for Minecraft's net.minecraft.client.renderer.item.ClampedItemPropertyFunction: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.renderer.item;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface ClampedItemPropertyFunction extends ItemPropertyFunction {
    float unclampedCall(ItemStack stack, ClientLevel level, LivingEntity entity, int seed);
}
