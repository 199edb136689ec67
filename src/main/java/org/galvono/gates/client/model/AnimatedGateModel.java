package org.galvono.gates.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.entity.AnimationState;

/** Contract between the renderer and baked animated models such as {@link GateV1Model}. */
public interface AnimatedGateModel {

    /**
     * doorOpen is the 0..1 value stepped by GateClientEffects.
     */
    void pose(float ageInTicks, AnimationState animationState, float doorOpen);

    void renderGate(PoseStack matrices, VertexConsumer vertexConsumer, int light, int overlay,
                    float r, float g, float b, float alpha);
}
