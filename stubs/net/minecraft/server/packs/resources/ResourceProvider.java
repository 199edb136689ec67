// Stand-in for Minecraft's net.minecraft.server.packs.resources.ResourceProvider: finds one resource by its full location.
package net.minecraft.server.packs.resources;

import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

public interface ResourceProvider {
    Optional<Resource> m_213713_(ResourceLocation location);
}
