// Stand-in for Minecraft's net.minecraft.world.item.enchantment.EnchantmentCategory: which items an enchantment fits.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;

public enum EnchantmentCategory {
    ARMOR, ARMOR_HEAD, WEAPON, DIGGER, BOW, BREAKABLE;

    public boolean m_7454_(Item item) {
        return switch (this) {
            case ARMOR -> item instanceof ArmorItem;
            case ARMOR_HEAD -> item instanceof ArmorItem a && a.m_40402_() == EquipmentSlot.HEAD;
            case WEAPON -> item instanceof SwordItem;
            case DIGGER -> item instanceof DiggerItem;
            // Crossbows match here too, unlike Minecraft, where this category takes bows only.
            case BOW -> item instanceof ProjectileWeaponItem;
            case BREAKABLE -> item instanceof ArmorItem || item instanceof TieredItem || item instanceof ProjectileWeaponItem || item instanceof ShieldItem || item instanceof TridentItem;
        };
    }
}
