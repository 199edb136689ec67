// Stand-in for Minecraft's net.minecraft.stats.Stat: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.stats;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class Stat<T> {
    protected Stat() {}
}
