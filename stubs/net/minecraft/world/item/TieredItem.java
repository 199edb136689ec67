// Stand-in for Minecraft's net.minecraft.world.item.TieredItem: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class TieredItem extends Item {
    protected TieredItem() {}
}
