// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureManager: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class TextureManager {
    protected TextureManager() {}
    public AbstractTexture m_118506_(ResourceLocation a0) { throw new UnsupportedOperationException(); }
}
