// Stand-in for Minecraft's net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.server.packs.resources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public abstract class SimpleJsonResourceReloadListener extends SimplePreparableReloadListener {
    public SimpleJsonResourceReloadListener(Gson a0, String a1) {}
    protected SimpleJsonResourceReloadListener() {}
    protected void m_5787_(Map<ResourceLocation,JsonElement> a0, ResourceManager a1, ProfilerFiller a2) {}
}
