// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantments: vanilla enchantments the mod's data and price table name, under their ids.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.enchantment.Enchantment.Rarity;

public class Enchantments {
    private Enchantments() {}

    static {
        reg("protection", Rarity.COMMON, EnchantmentCategory.ARMOR, 4, false);
        reg("fire_protection", Rarity.UNCOMMON, EnchantmentCategory.ARMOR, 4, false);
        reg("blast_protection", Rarity.RARE, EnchantmentCategory.ARMOR, 4, false);
        reg("projectile_protection", Rarity.UNCOMMON, EnchantmentCategory.ARMOR, 4, false);
        reg("respiration", Rarity.RARE, EnchantmentCategory.ARMOR_HEAD, 3, false);
        reg("thorns", Rarity.VERY_RARE, EnchantmentCategory.ARMOR, 3, false);
        reg("sharpness", Rarity.COMMON, EnchantmentCategory.WEAPON, 5, false);
        reg("smite", Rarity.UNCOMMON, EnchantmentCategory.WEAPON, 5, false);
        reg("knockback", Rarity.UNCOMMON, EnchantmentCategory.WEAPON, 2, false);
        reg("fire_aspect", Rarity.RARE, EnchantmentCategory.WEAPON, 2, false);
        reg("efficiency", Rarity.COMMON, EnchantmentCategory.DIGGER, 5, false);
        reg("power", Rarity.COMMON, EnchantmentCategory.BOW, 5, false);
        reg("punch", Rarity.RARE, EnchantmentCategory.BOW, 2, false);
        reg("flame", Rarity.RARE, EnchantmentCategory.BOW, 1, false);
        reg("unbreaking", Rarity.UNCOMMON, EnchantmentCategory.BREAKABLE, 3, false);
        // There is no treasure-only flag in this stub, unlike Minecraft, where mending never comes
        // from the enchanting table.
        reg("mending", Rarity.RARE, EnchantmentCategory.BREAKABLE, 1, false);
        // This curse fits armour only here; Minecraft's category for it also takes other wearables
        // such as elytra.
        reg("binding_curse", Rarity.VERY_RARE, EnchantmentCategory.ARMOR, 1, true);
        reg("vanishing_curse", Rarity.VERY_RARE, EnchantmentCategory.BREAKABLE, 1, true);
    }

    private static void reg(String id, Rarity rarity, EnchantmentCategory category, int maxLevel, boolean curse) {
        Registry.m_122961_(BuiltInRegistries.ENCHANTMENT, id, new Enchantment(rarity, category, maxLevel, curse));
    }
}
