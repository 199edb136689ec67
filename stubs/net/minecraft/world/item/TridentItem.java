// Stand-in for Minecraft's net.minecraft.world.item.TridentItem: the item class the loot-bag gear roll recognises (no use behaviour here).
package net.minecraft.world.item;

public class TridentItem extends Item {
    public TridentItem(Item.Properties properties) { super(properties); }
}
