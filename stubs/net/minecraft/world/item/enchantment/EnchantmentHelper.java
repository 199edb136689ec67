// Stand-in for Minecraft's net.minecraft.world.item.enchantment.EnchantmentHelper: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.item.enchantment;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class EnchantmentHelper {
    protected EnchantmentHelper() {}
    public static ItemStack m_220292_(RandomSource a0, ItemStack a1, int a2, boolean a3) { throw new UnsupportedOperationException(); }
    public static Map<Enchantment,Integer> m_44831_(ItemStack a0) { throw new UnsupportedOperationException(); }
    public static void m_44865_(Map<Enchantment,Integer> a0, ItemStack a1) {}
    public static int m_44914_(LivingEntity a0) { throw new UnsupportedOperationException(); }
}
