// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.parameters.LootContextParamSets: the chest and block parameter sets (origin required).
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public class LootContextParamSets {
    private LootContextParamSets() {}
    public static final LootContextParamSet f_81411_ = new LootContextParamSet(Set.of(LootContextParams.f_81460_));
    public static final LootContextParamSet f_81421_ = new LootContextParamSet(Set.of(LootContextParams.f_81460_));
}
