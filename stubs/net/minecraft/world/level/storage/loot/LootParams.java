// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootParams: the level, luck and parameters of one loot roll.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootParams {
    private final ServerLevel level;
    private final float luck;

    private LootParams(ServerLevel level, float luck) {
        this.level = level;
        this.luck = luck;
    }

    public ServerLevel getLevel() { return level; }
    public float getLuck() { return luck; }

    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();
        private float luck;

        public Builder(ServerLevel level) { this.level = level; }

        public <T> LootParams.Builder m_287286_(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }

        public LootParams.Builder m_287239_(float value) {
            luck = value;
            return this;
        }

        /**
         * Only missing required parameters are rejected and the values are then dropped; Minecraft
         * also rejects parameters outside the set and keeps them.
         */
        public LootParams m_287235_(LootContextParamSet set) {
            for (LootContextParam<?> p : set.required()) if (!params.containsKey(p)) throw new IllegalArgumentException("Missing required parameter " + p);
            return new LootParams(level, luck);
        }
    }
}
