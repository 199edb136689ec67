// Stand-in for Minecraft's net.minecraft.client.gui.GuiGraphics: draws no pixels; keeps every string drawn, in order, so the frame's text can be read back.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public final List<String> text = new ArrayList<>();
    private final PoseStack pose = new PoseStack();
    private final MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();

    public MultiBufferSource.BufferSource m_280091_() { return buffers; }
    public PoseStack m_280168_() { return pose; }
    public void m_280262_() {}
    public void m_280159_(int x, int y, int z, int width, int height, TextureAtlasSprite sprite) {}
    public void m_280480_(ItemStack stack, int x, int y) {}
    public void m_280509_(int x0, int y0, int x1, int y1, int color) {}
    public void m_280637_(int x, int y, int width, int height, int color) {}

    public int m_280488_(Font font, String s, int x, int y, int color) {
        // Empty strings are dropped here, so the recorded text holds only strings with characters,
        // while the returned end position still adds the width of whatever was passed.
        if (!s.isEmpty()) text.add(s);
        return x + font.m_92895_(s);
    }

    public int m_280430_(Font font, Component s, int x, int y, int color) { return m_280488_(font, s.getString(), x, y, color); }
    public int m_280648_(Font font, FormattedCharSequence s, int x, int y, int color) { return m_280488_(font, s.text(), x, y, color); }
    public void m_280653_(Font font, Component s, int x, int y, int color) { m_280488_(font, s.getString(), x - font.m_92852_(s) / 2, y, color); }

    public void m_280554_(Font font, FormattedText s, int x, int y, int width, int color) {
        for (FormattedCharSequence line : font.m_92923_(s, width)) {
            m_280648_(font, line, x, y, color);
            y += 9;
        }
    }
}
