// Stand-in for Forge's net.minecraftforge.fml.ModContainer: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.fml;

import net.minecraftforge.forgespi.language.IModInfo;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public abstract class ModContainer {
    protected ModContainer() {}
    public IModInfo getModInfo() { throw new UnsupportedOperationException(); }
}
