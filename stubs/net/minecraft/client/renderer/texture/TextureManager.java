// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureManager: textures by location as plain values; atlas locations give atlases.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, AbstractTexture> textures = new HashMap<>();

    public TextureManager() {}

    public AbstractTexture m_118506_(ResourceLocation location) {
        return textures.computeIfAbsent(location, l -> l.m_135815_().startsWith("textures/atlas/") ? new TextureAtlas(l) : new AbstractTexture(l) {});
    }
}
