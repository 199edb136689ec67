// Stand-in for Forge's net.minecraftforge.fml.ModList: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.fml;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class ModList {
    protected ModList() {}
    public static ModList get() { throw new UnsupportedOperationException(); }
    public Optional<? extends ModContainer> getModContainerById(String a0) { throw new UnsupportedOperationException(); }
    public boolean isLoaded(String a0) { throw new UnsupportedOperationException(); }
}
