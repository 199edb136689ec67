// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootParams: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class LootParams {
    protected LootParams() {}
    public static class Builder {
        public Builder(ServerLevel a0) {}
        protected Builder() {}
        public LootParams m_287235_(LootContextParamSet a0) { throw new UnsupportedOperationException(); }
        public LootParams.Builder m_287239_(float a0) { throw new UnsupportedOperationException(); }
        public <T> LootParams.Builder m_287286_(LootContextParam<T> a0, T a1) { throw new UnsupportedOperationException(); }
    }
}
