// Stand-in for Forge's net.minecraftforge.fml.loading.FMLEnvironment: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class FMLEnvironment {
    protected FMLEnvironment() {}
    public static final Dist dist = null;
}
