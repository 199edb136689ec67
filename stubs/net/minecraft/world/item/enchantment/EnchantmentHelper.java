// Stand-in for Minecraft's net.minecraft.world.item.enchantment.EnchantmentHelper: enchantments kept on a stack's "Enchantments" NBT list, and random enchanting.
package net.minecraft.world.item.enchantment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    private EnchantmentHelper() {}

    /**
     * Only the Enchantments list is read in this stub, unlike Minecraft, which reads an enchanted
     * book's stored list instead.
     */
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        Map<Enchantment, Integer> out = new LinkedHashMap<>();
        if (stack.m_41783_() == null) return out;
        for (Tag t : stack.m_41783_().m_128437_("Enchantments", 10)) {
            CompoundTag entry = (CompoundTag) t;
            ResourceLocation id = ResourceLocation.m_135820_(entry.m_128461_("id"));
            Enchantment enchantment = id == null ? null : BuiltInRegistries.ENCHANTMENT.m_7745_(id);
            if (enchantment != null) out.put(enchantment, entry.m_128451_("lvl"));
        }
        return out;
    }

    public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        ListTag list = new ListTag();
        enchantments.forEach((enchantment, level) -> {
            if (enchantment == null || level <= 0) return;
            CompoundTag entry = new CompoundTag();
            entry.m_128359_("id", BuiltInRegistries.ENCHANTMENT.m_7981_(enchantment).toString());
            entry.m_128405_("lvl", level);
            list.add(entry);
        });
        if (list.isEmpty()) stack.m_41749_("Enchantments");
        else stack.m_41700_("Enchantments", list);
    }

    /**
     * Picks are uniform in this stub and ignore weights, enchantability, clashes between
     * enchantments and the treasure argument, unlike Minecraft's random enchanting.
     */
    public static ItemStack m_220292_(RandomSource random, ItemStack stack, int levels, boolean treasure) {
        List<Enchantment> fitting = new ArrayList<>();
        for (Enchantment e : BuiltInRegistries.ENCHANTMENT) if (!e.m_6589_() && e.m_6081_(stack)) fitting.add(e);
        Map<Enchantment, Integer> current = m_44831_(stack);
        for (int budget = levels; budget > 0 && !fitting.isEmpty(); budget /= 2) {
            Enchantment pick = fitting.remove(random.m_188503_(fitting.size()));
            current.merge(pick, Math.max(1, Math.min(pick.m_6586_(), (int) Math.round(budget * pick.m_6586_() / 30.0))), Math::max);
            if (random.m_188503_(50) > budget) break;
        }
        m_44865_(current, stack);
        return stack;
    }

    public static int m_44914_(LivingEntity entity) {
        return m_44831_(entity.m_21205_()).getOrDefault(BuiltInRegistries.ENCHANTMENT.m_7745_(new ResourceLocation("fire_aspect")), 0);
    }
}
