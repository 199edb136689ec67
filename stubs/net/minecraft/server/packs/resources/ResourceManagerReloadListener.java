// Stand-in for Minecraft's net.minecraft.server.packs.resources.ResourceManagerReloadListener: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.server.packs.resources;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface ResourceManagerReloadListener extends PreparableReloadListener {
    void m_6213_(ResourceManager manager);
}
