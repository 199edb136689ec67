// Stand-in for Minecraft's net.minecraft.client.renderer.RenderStateShard: a named piece of render state, a plain value here.
package net.minecraft.client.renderer;

public abstract class RenderStateShard {
    protected final String f_110133_;

    protected RenderStateShard(String name) { f_110133_ = name; }

    @Override public String toString() { return f_110133_; }
}
