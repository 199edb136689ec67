// Stand-in for Minecraft's net.minecraft.server.packs.resources.ResourceManager: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.server.packs.resources;

import net.minecraft.resources.ResourceLocation;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface ResourceManager extends ResourceProvider {
    default Map<ResourceLocation,Resource> m_214159_(String a0, Predicate<ResourceLocation> a1) { throw new UnsupportedOperationException(); }
}
