// Stand-in for Forge's net.minecraftforge.common.ForgeSpawnEggItem: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.common;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class ForgeSpawnEggItem extends Item {
    protected ForgeSpawnEggItem(Item.Properties properties) { super(properties); }
    public static Item fromEntityType(EntityType<?> type) { return null; }
}
