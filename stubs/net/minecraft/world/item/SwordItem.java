// Stand-in for Minecraft's net.minecraft.world.item.SwordItem: a tiered weapon.
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
    public SwordItem(Tiers tier, int damage, float speed, Item.Properties properties) { super(tier, damage, speed, properties); }
}
