// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureAtlasSprite: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.renderer.texture;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class TextureAtlasSprite {
    protected TextureAtlasSprite() {}
}
