// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootDataType: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class LootDataType<T> {
    protected LootDataType() {}
    public static final LootDataType<LootTable> f_278413_ = null;
}
