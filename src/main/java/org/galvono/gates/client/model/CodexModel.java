/*
 * Builds the codex book mesh and poses it. The mesh has a spine, a fixed right cover, seven page
 * groups and an animated left cover. Each page group and the left cover hold a child box that
 * carries its fixed rotation. open() resets every part and then samples the OPENING keyframe
 * definition. That animation turns each group from its closed Z angle to zero, so the pages fold
 * out from their fanned rest positions. The entity-driven pose override is left empty, so open()
 * is the only way to pose the model.
 */
package org.galvono.gates.client.model;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import org.joml.Vector3f;

/**
 * Model of the architect's codex: a book whose pages (page_1..page_6, page_8) and left cover
 * rotate open from their closed angles.
 */
public class CodexModel extends HierarchicalModel<Entity> {
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(new ResourceLocation("gates", "gate_architect_codex"), "main");
    public static final ResourceLocation TEXTURE =
            new ResourceLocation("gates", "textures/item/gate_architect_codex.png");

    /**
     * One scratch vector shared by every instance and reused by each animation call.
     */
    private static final Vector3f ANIMATION_CACHE = new Vector3f();

    private final ModelPart root;

    public CodexModel(ModelPart root) {
        this.root = root;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshDefinition = new MeshDefinition();
        PartDefinition partDefinition = meshDefinition.m_171576_();
        // The book root sits 23 units down with a small spine box; every other part hangs beneath
        // it.
        PartDefinition book = partDefinition.m_171599_("book",
                CubeListBuilder.m_171558_()
                        .m_171514_(24, 33).m_171488_(-8.25F, -1.0F, -0.5F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.1F)),
                PartPose.m_171419_(0.0F, 23.0F, 0.0F));
        PartDefinition pages = book.m_171599_("pages", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // Pages fanned out in 22.5 degree steps (0.3927 rad); the last is page_8 (no page_7).
        float[] angles = { 0.3927F, 0.7854F, 1.1781F, 1.5708F, -1.1781F, -0.7854F, -0.3927F };
        String[] names = { "page_1", "page_2", "page_3", "page_4", "page_5", "page_6", "page_8" };
        for (int i = 0; i < names.length; i++) {
            PartDefinition page = pages.m_171599_(names[i], CubeListBuilder.m_171558_(),
                    PartPose.m_171419_(0.0F, 0.0F, 0.0F));
            CubeListBuilder sheet;
            // The first four sheets run from x -8 to 0 from the hinge; the rest run from 0 to 8
            // instead.
            if (i < 4) {
                sheet = CubeListBuilder.m_171558_()
                        .m_171514_(-8, 0).m_171488_(-8.0F, 0.0F, -6.0F, 8.0F, 0.0F, 13.0F, new CubeDeformation(0.0F));
            } else { // mirrored sheet for the pages past the 1.5708 rad mark
                sheet = CubeListBuilder.m_171558_().m_171514_(-8, 0).m_171480_()
                        .m_171488_(0.0F, 0.0F, -6.0F, 8.0F, 0.0F, 13.0F, new CubeDeformation(0.0F))
                        .m_171555_(false);
            }
            // The fan angle sits on the _r1 child, so the animation can rotate the named parent
            // group without overwriting it.
            page.m_171599_(names[i] + "_r1", sheet,
                    PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, angles[i]));
        }
        // The right cover is not among the animated parts, so it never moves.
        book.m_171599_("right_side",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171488_(-1.0F, -1.0F, -6.0F, 8.0F, 1.0F, 13.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(-7.0F, 1.0F, 0.0F));
        // Animated group; its left-side box is pre-rotated 180 degrees.
        PartDefinition left = book.m_171599_("left_side", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        left.m_171599_("left_side_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 14).m_171488_(-8.0F, -1.0F, -6.0F, 8.0F, 1.0F, 13.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -3.1416F));
        // The texture is 128 by 128, matching the UV offsets used above.
        return LayerDefinition.m_171565_(meshDefinition, 128, 128);
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }

    @Override
    public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                          float headPitch) {
        // Posing is done through open().
    }

    /** Resets every part and applies the opening animation at the given time. */
    public void open(float ageInTicks) {
        // Every part is reset first, so the sampled keyframe values replace the previous frame's
        // pose instead of stacking on it.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        // Multiplying ticks by 50 gives milliseconds at 20 ticks per second. For example, 10 ticks
        // gives 500 ms, halfway through the keyframes, which puts page_4 at -45 degrees.
        KeyframeAnimations.m_232319_(this, OPENING, (long) (ageInTicks * 50f), 1f, ANIMATION_CACHE);
    }

    /** Each page and the left side rotate linearly from their closed angle to flat within the first second. */
    public static final AnimationDefinition OPENING = build();

    private static AnimationDefinition build() {
        // The definition is 1.25 seconds long while its keyframes end at 1 second, so the last
        // quarter second holds the flat pose.
        AnimationDefinition.Builder builder = AnimationDefinition.Builder.m_232275_(1.25f);
        String[] parts = { "page_1", "page_2", "page_3", "page_4", "page_5", "page_6", "page_8", "left_side" };
        // Closed angles in degrees, 22.5 apart and index-aligned with parts; the left side starts
        // fully folded at -180.
        float[] closed = { -22.5f, -45f, -67.5f, -90f, -112.5f, -135f, -157.5f, -180f };
        for (int i = 0; i < parts.length; i++) {
            // Each part gets one rotation channel with a keyframe at 0 s holding its closed angle
            // and one at 1 s holding zero.
            builder.m_232279_(parts[i], new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, closed[i]),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1f, KeyframeAnimations.m_253186_(0f, 0f, 0f),
                            AnimationChannel.Interpolations.f_232229_)));
        }
        return builder.m_232282_();
    }
}
