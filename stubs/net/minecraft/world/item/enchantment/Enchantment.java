// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantment: an enchantment's rarity, fitting items, max level and curse flag.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class Enchantment {
    private final Rarity rarity;
    private final EnchantmentCategory category;
    private final int maxLevel;
    private final boolean curse;

    /**
     * Max level and curse flag are plain constructor values here; Minecraft gets them from each
     * enchantment's overrides.
     */
    public Enchantment(Rarity rarity, EnchantmentCategory category, int maxLevel, boolean curse) {
        this.rarity = rarity;
        this.category = category;
        this.maxLevel = maxLevel;
        this.curse = curse;
    }

    public Enchantment.Rarity m_44699_() { return rarity; }

    public int m_6586_() { return maxLevel; }

    public boolean m_6589_() { return curse; }

    public boolean m_6081_(ItemStack stack) { return category.m_7454_(stack.m_41720_()); }

    public String m_44704_() {
        ResourceLocation id = BuiltInRegistries.ENCHANTMENT.m_7981_(this);
        return "enchantment." + id.m_135827_() + "." + id.m_135815_();
    }

    public enum Rarity {
        COMMON, UNCOMMON, RARE, VERY_RARE;
    }
}
