// Stand-in for Minecraft's net.minecraft.client.model.HierarchicalModel: a model with one root part; renders the tree and plays keyframe animations on its parts by name.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.Optional;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import org.joml.Vector3f;

public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
    private static final Vector3f ANIMATION_VECTOR_CACHE = new Vector3f();

    public HierarchicalModel() {}

    public abstract ModelPart m_142109_();

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        m_142109_().m_104306_(poseStack, consumer, light, overlay, r, g, b, a);
    }

    public Optional<ModelPart> m_233393_(String name) {
        return name.equals("root") ? Optional.of(m_142109_())
                : m_142109_().m_171331_().filter(part -> part.m_233562_(name)).findFirst().map(part -> part.m_171324_(name));
    }

    public void m_233381_(AnimationState state, AnimationDefinition animation, float ageInTicks) {
        m_233385_(state, animation, ageInTicks, 1.0F);
    }

    protected void m_233385_(AnimationState state, AnimationDefinition animation, float ageInTicks, float speed) {
        state.m_246774_(ageInTicks, speed);
        if (state.m_216984_()) KeyframeAnimations.m_232319_(this, animation, state.m_216981_(), 1.0F, ANIMATION_VECTOR_CACHE);
    }
}
