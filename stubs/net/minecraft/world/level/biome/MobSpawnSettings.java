// Stand-in for Minecraft's net.minecraft.world.level.biome.MobSpawnSettings: a biome's spawn entries per mob category.
package net.minecraft.world.level.biome;

import java.util.*;
import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

/**
 * Spawn lists by category; each entry keeps only its entity type, dropping weight and counts.
 */
public class MobSpawnSettings {
    private final Map<MobCategory, List<SpawnerData>> spawners;

    public MobSpawnSettings(Map<MobCategory, List<SpawnerData>> spawners) { this.spawners = spawners; }

    public WeightedRandomList<MobSpawnSettings.SpawnerData> m_151798_(MobCategory category) {
        return WeightedRandomList.m_146328_(spawners.getOrDefault(category, List.of()));
    }

    public static class SpawnerData {
        public final EntityType<?> f_48404_;

        public SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) { f_48404_ = type; }
    }
}
