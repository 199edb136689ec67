// Stand-in for Minecraft's net.minecraft.world.level.biome.MobSpawnSettings: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.biome;

import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class MobSpawnSettings {
    protected MobSpawnSettings() {}
    public WeightedRandomList<MobSpawnSettings.SpawnerData> m_151798_(MobCategory a0) { throw new UnsupportedOperationException(); }
    public static class SpawnerData {
        protected SpawnerData() {}
        public EntityType<?> f_48404_;
    }
}
