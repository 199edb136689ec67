// Stand-in for Forge's net.minecraftforge.api.distmarker.Dist: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.api.distmarker;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public enum Dist {
    CLIENT, DEDICATED_SERVER;
    public boolean isDedicatedServer() { return this == DEDICATED_SERVER; }
}
