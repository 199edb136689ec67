/*
 * Turns a gate block entity's stored state into a Pose each frame and hands it to the shared gate
 * drawing path. The door opening and the age are interpolated by partialTick so motion stays
 * smooth between ticks. The portal strength follows the opening but has a floor in some states,
 * and the exhausted state draws the gate dark.
 */
package org.galvono.gates.client.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;

import org.galvono.gates.blockentity.GateBlockEntity;
import org.galvono.gates.blockentity.GateState;
import org.galvono.gates.gate.GateType;

/**
 * State-aware gate rendering: interpolate the door opening, set the portal
 * strength per state, and draw the gate dark while the well is exhausted.
 */
@SuppressWarnings("removal")
public class GateRenderer implements BlockEntityRenderer<GateBlockEntity>
{
    public GateRenderer(BlockEntityRendererProvider.Context context) { }

    @Override
    public void m_6922_(GateBlockEntity gate, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay)
    {
        Level level = gate.m_58904_();
        // Light is sampled one block up from the gate. Without a level, the light passed in is
        // used instead.
        int aboveLight = level != null
                ? LevelRenderer.m_109541_(level, gate.m_58899_().m_7494_())
                : light;
        GateType type = gate.type();
        GateState state = gate.state();
        // Blends the last tick's door value toward the current one. For example, prev 0.4, now 0.6
        // and partialTick 0.5 give 0.5.
        float open = Mth.m_14179_(partialTick, gate.prevDoorOpen, gate.doorOpen);

        // Visible portal minimums: an idle-glowing gate shimmers at rest.
        float portal = open;
        // Raises the portal strength to a floor without lowering an already higher opening: idle
        // gates with idle glow get at least 0.25, and ritual states at least 0.35. For example,
        // open 0.1 during a ritual gives a strength of 0.35.
        if (state == GateState.IDLE && type.visual().portal().idle()) portal = Math.max(portal, 0.25F);
        if (state.ritual()) portal = Math.max(portal, 0.35F);

        // The age adds partialTick to clientAge, so the animations and the portal scroll advance
        // between ticks.
        GateVisualRenderer.render(type, new GateVisualRenderer.Pose(
                        open, gate.bangAnimation, gate.clientAge + partialTick, portal, state == GateState.EXHAUSTED),
                gate.facing(), poseStack, buffers, aboveLight, overlay);
    }

    /**
     * Answers true for every gate, whatever its state.
     */
    @Override
    public boolean m_5932_(GateBlockEntity gate) { return true; }

    @Override
    public int m_142163_() { return 96; }
}
