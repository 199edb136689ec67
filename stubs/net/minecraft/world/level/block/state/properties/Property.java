// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.Property: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.block.state.properties;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public abstract class Property<T extends Comparable<T>> {
    protected Property() {}
}
