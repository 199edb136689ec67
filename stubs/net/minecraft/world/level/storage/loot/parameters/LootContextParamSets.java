// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.parameters.LootContextParamSets: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class LootContextParamSets {
    protected LootContextParamSets() {}
    public static final LootContextParamSet f_81411_ = null;
}
