// Stand-in for Minecraft's net.minecraft.world.item.ShieldItem: the item class the loot-bag gear roll recognises (no use behaviour here).
package net.minecraft.world.item;

public class ShieldItem extends Item {
    public ShieldItem(Item.Properties properties) { super(properties); }
}
