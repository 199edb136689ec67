// Stand-in for Minecraft's net.minecraft.stats.Stats: the stat types the mod names, registered under their ids.
package net.minecraft.stats;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;

public class Stats {
    private Stats() {}
    public static final StatType<Item> f_12982_ = Registry.m_122961_(BuiltInRegistries.STAT_TYPE, "used", new StatType<>(BuiltInRegistries.ITEM));
}
