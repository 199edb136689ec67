// Stand-in for Forge's net.minecraftforge.event.ForgeEventFactory: finishing a spawned mob (no spawn-time gear or group data here).
package net.minecraftforge.event;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.ServerLevelAccessor;

public class ForgeEventFactory {
    private ForgeEventFactory() {}

    public static SpawnGroupData onFinalizeSpawn(Mob mob, ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnData, CompoundTag spawnTag) {
        return spawnData;
    }
}
