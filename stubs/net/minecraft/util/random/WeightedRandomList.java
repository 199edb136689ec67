// Stand-in for Minecraft's net.minecraft.util.random.WeightedRandomList: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.util.random;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class WeightedRandomList<E> {
    protected WeightedRandomList() {}
    public List<E> m_146338_() { throw new UnsupportedOperationException(); }
}
