/*
 * Draws gates in item form by passing a still pose to the shared gate drawing path: doors closed,
 * age 0, no portal, facing south, at about a third of full size. The item's profile decides only
 * whether the gate is drawn dark. One renderer instance is created on first request and reused.
 */
package org.galvono.gates.client.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.galvono.gates.gate.GateProfile;
import org.galvono.gates.gate.GateTypes;
import org.galvono.gates.item.GateBlockItem;

/**
 * Item-form renderer: draws a scaled-down preview of a gate.
 * Exhausted items render dark to match the placed gate.
 */
@SuppressWarnings("removal")
public class GateItemRenderer extends BlockEntityWithoutLevelRenderer
{
    private static GateItemRenderer instance;

    /**
     * Builds the renderer on the first call; every later call returns that same object.
     */
    public static GateItemRenderer instance()
    {
        if (instance == null) instance = new GateItemRenderer();
        return instance;
    }

    private GateItemRenderer()
    {
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
    }

    /**
     * Fresh state shared by every item draw, so the banging clip is always driven by this one
     * state.
     */
    private static final AnimationState NO_BANG = new AnimationState();

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext context, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay)
    {
        GateProfile profile = GateBlockItem.profileOf(stack);
        // A missing or uninitialised profile counts as not exhausted. An initialised profile with
        // zero or fewer waves left draws dark.
        boolean exhausted = profile != null && profile.initialized() && profile.wavesRemaining <= 0;

        poseStack.m_85836_();
        // Scales by 0.31 about the block centre: translate to (0.5, 0.02, 0.5), scale, then
        // translate back by the same x and z. The 0.02 lift comes before the scale, so it stays
        // unscaled.
        poseStack.m_85837_(0.5, 0.02, 0.5);
        poseStack.m_85841_(0.31f, 0.31f, 0.31f);
        poseStack.m_85837_(-0.5, 0.0, -0.5);
        // A portal strength of 0 stays under the 0.01 cutoff in render, so items never draw a
        // portal.
        GateVisualRenderer.render(
                GateTypes.get(GateBlockItem.typeOf(stack)),
                new GateVisualRenderer.Pose(0, NO_BANG, 0, 0, exhausted),
                Direction.SOUTH, poseStack, buffers, light, overlay);
        poseStack.m_85849_();
    }
}
