// Stand-in for Minecraft's net.minecraft.world.item.ArmorItem: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class ArmorItem extends Item {
    protected ArmorItem() {}
}
