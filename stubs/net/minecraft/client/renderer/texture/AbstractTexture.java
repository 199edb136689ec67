// Stand-in for Minecraft's net.minecraft.client.renderer.texture.AbstractTexture: a texture known by its location; nothing is uploaded.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public abstract class AbstractTexture {
    protected final ResourceLocation location;

    protected AbstractTexture(ResourceLocation location) { this.location = location; }

    @Override public String toString() { return location.toString(); }
}
