// Stand-in for Forge's net.minecraftforge.event.ForgeEventFactory: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.event;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.ServerLevelAccessor;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class ForgeEventFactory {
    protected ForgeEventFactory() {}
    public static SpawnGroupData onFinalizeSpawn(Mob a0, ServerLevelAccessor a1, DifficultyInstance a2, MobSpawnType a3, SpawnGroupData a4, CompoundTag a5) { throw new UnsupportedOperationException(); }
}
