// Stand-in for Forge's net.minecraftforge.fml.util.thread.EffectiveSide: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.fml.util.thread;

import net.minecraftforge.fml.LogicalSide;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class EffectiveSide {
    protected EffectiveSide() {}
    public static LogicalSide get() { throw new UnsupportedOperationException(); }
}
