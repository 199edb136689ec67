// Stand-in for Forge's net.minecraftforge.fml.DistExecutor: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.fml;

import net.minecraftforge.api.distmarker.Dist;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class DistExecutor {
    protected DistExecutor() {}
    public static void unsafeRunWhenOn(Dist a0, Supplier<Runnable> a1) {}
}
