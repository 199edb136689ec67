// Stand-in for Minecraft's net.minecraft.server.packs.resources.ResourceProvider: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.server.packs.resources;

import net.minecraft.resources.ResourceLocation;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface ResourceProvider {
    default Optional<Resource> m_213713_(ResourceLocation a0) { throw new UnsupportedOperationException(); }
}
