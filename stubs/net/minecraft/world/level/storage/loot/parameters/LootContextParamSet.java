// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.parameters.LootContextParamSet: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class LootContextParamSet {
    protected LootContextParamSet() {}
}
