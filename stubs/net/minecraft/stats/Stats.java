// Stand-in for Minecraft's net.minecraft.stats.Stats: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.stats;

import net.minecraft.world.item.Item;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class Stats {
    protected Stats() {}
    public static final StatType<Item> f_12982_ = null;
}
