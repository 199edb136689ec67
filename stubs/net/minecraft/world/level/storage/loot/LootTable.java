// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootTable: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.storage.loot;

import net.minecraft.world.item.ItemStack;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class LootTable {
    protected LootTable() {}
    public List<ItemStack> m_287195_(LootParams a0) { throw new UnsupportedOperationException(); }
}
