// Stand-in for Forge's net.minecraftforge.forgespi.language.IModInfo: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.forgespi.language;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface IModInfo {
    default String getDisplayName() { throw new UnsupportedOperationException(); }
}
