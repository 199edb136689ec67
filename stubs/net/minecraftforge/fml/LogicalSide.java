// Stand-in for Forge's net.minecraftforge.fml.LogicalSide: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.fml;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public enum LogicalSide {
    ;
    public boolean isClient() { throw new UnsupportedOperationException(); }
}
