// Stand-in for Minecraft's net.minecraft.client.gui.GuiGraphics: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class GuiGraphics {
    protected GuiGraphics() {}
    public MultiBufferSource.BufferSource m_280091_() { throw new UnsupportedOperationException(); }
    public void m_280159_(int a0, int a1, int a2, int a3, int a4, TextureAtlasSprite a5) {}
    public PoseStack m_280168_() { throw new UnsupportedOperationException(); }
    public void m_280262_() {}
    public int m_280430_(Font a0, Component a1, int a2, int a3, int a4) { throw new UnsupportedOperationException(); }
    public void m_280480_(ItemStack a0, int a1, int a2) {}
    public int m_280488_(Font a0, String a1, int a2, int a3, int a4) { throw new UnsupportedOperationException(); }
    public void m_280509_(int a0, int a1, int a2, int a3, int a4) {}
    public void m_280554_(Font a0, FormattedText a1, int a2, int a3, int a4, int a5) {}
    public void m_280637_(int a0, int a1, int a2, int a3, int a4) {}
    public int m_280648_(Font a0, FormattedCharSequence a1, int a2, int a3, int a4) { throw new UnsupportedOperationException(); }
    public void m_280653_(Font a0, Component a1, int a2, int a3, int a4) {}
}
