// Stand-in for Minecraft's net.minecraft.stats.StatType: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.stats;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class StatType<T> {
    protected StatType() {}
    public Stat<T> m_12902_(T a0) { throw new UnsupportedOperationException(); }
}
