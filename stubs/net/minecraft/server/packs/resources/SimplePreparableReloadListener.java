// Stand-in for Minecraft's net.minecraft.server.packs.resources.SimplePreparableReloadListener: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.server.packs.resources;

import net.minecraft.util.profiling.ProfilerFiller;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public abstract class SimplePreparableReloadListener implements PreparableReloadListener {
    protected SimplePreparableReloadListener() {}
    protected void m_5787_(Object a0, ResourceManager a1, ProfilerFiller a2) {}
}
