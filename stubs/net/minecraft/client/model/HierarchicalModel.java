// Stand-in for Minecraft's net.minecraft.client.model.HierarchicalModel: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
    public HierarchicalModel() {}
    public ModelPart m_142109_() { throw new UnsupportedOperationException(); }
    public void m_233381_(AnimationState a0, AnimationDefinition a1, float a2) {}
    public void m_7695_(PoseStack a0, VertexConsumer a1, int a2, int a3, float a4, float a5, float a6, float a7) {}
}
