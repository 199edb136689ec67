// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureAtlas: an atlas as a plain value handing out a sprite per name.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class TextureAtlas extends AbstractTexture {
    public static final ResourceLocation f_118259_ = new ResourceLocation("textures/atlas/blocks.png");
    public static final ResourceLocation f_118260_ = new ResourceLocation("textures/atlas/particles.png");
    private final Map<ResourceLocation, TextureAtlasSprite> sprites = new HashMap<>();

    public TextureAtlas(ResourceLocation location) { super(location); }

    public TextureAtlasSprite m_118316_(ResourceLocation name) {
        return sprites.computeIfAbsent(name, n -> new TextureAtlasSprite(n));
    }
}
