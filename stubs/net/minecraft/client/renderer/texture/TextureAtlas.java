// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureAtlas: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class TextureAtlas extends AbstractTexture {
    protected TextureAtlas() {}
    public static final ResourceLocation f_118259_ = null;
    public static final ResourceLocation f_118260_ = null;
    public TextureAtlasSprite m_118316_(ResourceLocation a0) { throw new UnsupportedOperationException(); }
}
