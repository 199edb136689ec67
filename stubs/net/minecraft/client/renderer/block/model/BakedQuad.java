// Stand-in for Minecraft's net.minecraft.client.renderer.block.model.BakedQuad: one baked face of a model; it keeps no vertex data, VertexConsumer.m_85987_ draws it as four vertices.
package net.minecraft.client.renderer.block.model;

public class BakedQuad {
}
