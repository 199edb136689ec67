// Stand-in for Forge's net.minecraftforge.common.ForgeSpawnEggItem: spawn eggs by entity type; none are registered here.
package net.minecraftforge.common;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class ForgeSpawnEggItem extends Item {
    protected ForgeSpawnEggItem(Item.Properties properties) { super(properties); }
    public static Item fromEntityType(EntityType<?> type) { return null; }
}
