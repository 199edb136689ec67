// Stand-in for Minecraft's net.minecraft.client.renderer.RenderType: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public abstract class RenderType extends RenderStateShard {
    protected RenderType() {}
    public static RenderType m_110436_(ResourceLocation a0, float a1, float a2) { throw new UnsupportedOperationException(); }
    public static RenderType m_110458_(ResourceLocation a0) { throw new UnsupportedOperationException(); }
    public static RenderType m_110488_(ResourceLocation a0) { throw new UnsupportedOperationException(); }
    public static RenderType m_173239_() { throw new UnsupportedOperationException(); }
    public static RenderType m_234338_(ResourceLocation a0) { throw new UnsupportedOperationException(); }
}
