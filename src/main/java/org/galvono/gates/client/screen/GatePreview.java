package org.galvono.gates.client.screen;

import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.AnimationState;

import org.joml.Matrix4f;
import org.galvono.gates.client.render.GateVisualRenderer;
import org.galvono.gates.gate.GateType;

/**
 * 2D GUI preview of a gate, drawn with the world's GateVisualRenderer while it slowly turns
 * and loops through closed, opening, open and closing.
 */
public final class GatePreview {
    /**
     * One shared state for every preview; it is never started here.
     */
    private static final AnimationState BANG = new AnimationState();

    private GatePreview() {
    }

    /**
     * Renders a gate preview centred at (cx, cy); {@code dark} is passed on to the visual's pose.
     */
    public static void render(GuiGraphics g, GateType type, int cx, int cy, float size, float age, boolean dark) {
        // 160-tick loop. Closed until 40, opening 40 to 64, open 64 to 128, closing 128 to 152,
        // then closed to 160.
        float cycle = age % 160f / 160f;
        float open = cycle < 0.25f ? 0f
                : cycle < 0.4f ? (cycle - 0.25f) / 0.15f
                : cycle < 0.8f ? 1f
                : Math.max(0f, 1f - (cycle - 0.8f) / 0.15f);

        PoseStack ps = g.m_280168_();
        ps.m_85836_();
        // z 150 lifts the preview above the GUI drawn beneath it.
        ps.m_85837_(cx, cy, 150.0);
        ps.m_252931_(new Matrix4f().scaling(size, size, -size));
        ps.m_252781_(Axis.f_252403_.m_252961_((float) Math.PI));
        ps.m_252781_(Axis.f_252529_.m_252977_(-12f));
        ps.m_252781_(Axis.f_252436_.m_252977_(age * 1.2f));
        // Block is 3 tall; centre it on the origin so the gate pivots around its middle.
        ps.m_85837_(-0.5, -1.5, -0.5);
        Lighting.m_166384_();
        // open is passed in two slots of the pose.
        GateVisualRenderer.render(type, new GateVisualRenderer.Pose(open, BANG, age, open, dark),
                Direction.SOUTH,
                ps, g.m_280091_(),
                0xF000F0, OverlayTexture.f_118083_);
        g.m_280262_();
        Lighting.m_84931_();
        // Balances the push above.
        ps.m_85849_();
    }
}
