// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureAtlasSprite: a named region of an atlas, a plain value.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite {
    private final ResourceLocation name;

    TextureAtlasSprite(ResourceLocation name) { this.name = name; }

    @Override public String toString() { return name.toString(); }
}
