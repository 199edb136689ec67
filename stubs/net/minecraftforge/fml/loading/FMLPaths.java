// Stand-in for Forge's net.minecraftforge.fml.loading.FMLPaths: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public enum FMLPaths {
    CONFIGDIR;
    public Path get() { throw new UnsupportedOperationException(); }
}
