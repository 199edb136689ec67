// Stand-in for Minecraft's net.minecraft.client.renderer.RenderStateShard: the render-state base.
package net.minecraft.client.renderer;

public abstract class RenderStateShard {
}
