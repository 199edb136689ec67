// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootDataManager: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class LootDataManager {
    protected LootDataManager() {}
    public LootTable m_278676_(ResourceLocation a0) { throw new UnsupportedOperationException(); }
    public Collection<ResourceLocation> m_278706_(LootDataType<?> a0) { throw new UnsupportedOperationException(); }
}
