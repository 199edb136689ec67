package org.galvono.gates.client.screen;

import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;

import org.galvono.gates.client.model.CodexModel;

/**
 * Draws the Codex book model into a GUI graphics context.
 */
public final class CodexPreview {
    /**
     * Built lazily on first draw and then shared by every call, since the baked layer is read from
     * the client.
     */
    private static CodexModel model;

    private CodexPreview() {}

    /** Draw the book at ({@code cx},{@code cy}) — forwards to {@link #render(GuiGraphics, int,
     *  int, float, float, float)} with a pitch of {@code -48} degrees. */
    public static void render(GuiGraphics g, int cx, int cy, float size, float age) {
        render(g, cx, cy, size, age, -48f);
    }

    /**
     * Draw the book at ({@code cx},{@code cy}) in gui space, scaled by {@code size} and opened
     * according to {@code age}. {@code pitch} is the X tilt in degrees.
     */
    public static void render(GuiGraphics g, int cx, int cy, float size, float age, float pitch) {
        if (model == null) {
            model = new CodexModel(Minecraft.m_91087_().m_167973_().m_171103_(CodexModel.LAYER_LOCATION));
        }
        model.open(age);
        PoseStack ps = g.m_280168_();
        ps.m_85836_();
        // A Z of 120 lifts the model above the GUI layers drawn before it.
        ps.m_85837_(cx, cy, 120);
        ps.m_85841_(size, size, size);
        ps.m_252781_(Axis.f_252529_.m_252977_(pitch));
        ps.m_252781_(Axis.f_252436_.m_252977_(180));
        // After the flips, the model shifts down by 1 7/16 (23/16) units so that it sits at the
        // centre point.
        ps.m_85837_(0, -(1f + 7f / 16f), 0);
        Lighting.m_166384_();
        model.m_7695_(ps, g.m_280091_().m_6299_(RenderType.m_110458_(CodexModel.TEXTURE)),
                15728880, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);
        // The buffered book is flushed while the GUI lighting is still set, and only then is the
        // lighting restored.
        g.m_280262_();
        Lighting.m_84931_();
        ps.m_85849_();
    }
}
