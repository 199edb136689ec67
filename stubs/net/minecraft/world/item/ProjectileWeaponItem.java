// Stand-in for Minecraft's net.minecraft.world.item.ProjectileWeaponItem: bows and crossbows (no shooting here).
package net.minecraft.world.item;

public abstract class ProjectileWeaponItem extends Item {
    protected ProjectileWeaponItem(Item.Properties properties) { super(properties); }
}
