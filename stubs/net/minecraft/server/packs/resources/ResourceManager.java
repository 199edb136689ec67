// Stand-in for Minecraft's net.minecraft.server.packs.resources.ResourceManager: looks up and lists a pack type's files.
package net.minecraft.server.packs.resources;

import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.resources.ResourceLocation;

public interface ResourceManager extends ResourceProvider {
    Map<ResourceLocation, Resource> m_214159_(String folder, Predicate<ResourceLocation> filter);
}
