// Stand-in for Minecraft's net.minecraft.client.renderer.texture.OverlayTexture: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.renderer.texture;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class OverlayTexture {
    protected OverlayTexture() {}
    public static final int f_118083_ = 0;
}
