/*
 * Builds and animates a gate mesh made of a frame part with two door parts as its children.
 * createBodyLayer lays the cubes out on a 128 by 128 texture, and the constructor receives the
 * baked root of that layer. Parts keep their transforms between frames, so pose must run before
 * renderGate. pose resets every part, samples the opening clip at a time scaled from the progress,
 * then layers the banging clip on top; renderGate draws whatever pose left.
 */
package org.galvono.gates.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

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
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;

import org.joml.Vector3f;

/**
 * v1 gate model: a frame with two side doors that swing open.
 * Its animations are applied in {@link #pose}.
 */
@SuppressWarnings("removal")
public class GateV1Model extends HierarchicalModel<Entity> implements AnimatedGateModel
{
    /**
     * Key for this mesh: namespace "gates", path "gate_v1", layer "main"; the root handed to the
     * constructor is baked from the layer registered under it.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("gates", "gate_v1"), "main");
    /**
     * Scratch vector reused by every keyframe sample; it is static, so every instance of this
     * model shares it.
     */
    private static final Vector3f ANIMATION_CACHE = new Vector3f();
    private final ModelPart root;

    public GateV1Model(ModelPart root) { this.root = root; }

    /**
     * The doors are children of "gates", so they inherit its offset of (1, 24, 0). Their inner
     * edges meet on the centre line: right door origin 19.6364 plus its cube start -20.6364 gives
     * -1, and the frame's x offset of 1 brings that to 0.
     */
    public static LayerDefinition createBodyLayer()
    {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Two 3 by 48 by 5 posts, at x 21 and x -26, that cut the same texture region at (88, 17).
        PartDefinition gates = partdefinition.m_171599_("gates", CubeListBuilder.m_171558_()
                .m_171514_(88, 17).m_171488_(21.0F, -48.0F, -2.0F, 3.0F, 48.0F, 5.0F, new CubeDeformation(0.0F)).m_171514_(88, 17).m_171480_().m_171488_(-26.0F, -48.0F, -2.0F, 3.0F, 48.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false)
                ,
                PartPose.m_171419_(1.0F, 24.0F, 0.0F));

        // Each door's origin sits about 1.36 units inside the inner face of its post, so the door
        // turns near that post. The last cube, 2 wide, 8 tall and 5 deep, sticks out past both
        // faces of the 1-thick door.
        gates.m_171599_("right_door", CubeListBuilder.m_171558_()
                .m_171514_(31, 39).m_171488_(-20.6364F, -24.6364F, -1.5F, 22.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(11, 16).m_171488_(-20.6364F, 8.3636F, -1.5F, 1.0F, 13.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(11, 16).m_171488_(-20.6364F, -7.6364F, -1.5F, 1.0F, 16.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(11, 16).m_171488_(-20.6364F, -22.6364F, -1.5F, 1.0F, 15.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(33, 23).m_171488_(-20.6364F, 21.3636F, -1.5F, 22.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(12, 47).m_171488_(-19.6364F, 7.3636F, -1.5F, 21.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(41, 62).m_171488_(-19.6364F, -8.6364F, -1.5F, 21.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 0).m_171488_(-19.6364F, 8.3636F, -0.5F, 21.0F, 13.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 0).m_171488_(-19.6364F, -7.6364F, -0.5F, 21.0F, 16.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 0).m_171488_(-19.6364F, -22.6364F, -0.5F, 21.0F, 15.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(11, 67).m_171488_(-18.6364F, -3.6364F, -2.5F, 2.0F, 8.0F, 5.0F, new CubeDeformation(0.0F))
                ,
                PartPose.m_171419_(19.6364F, -23.3636F, 0.5F));

        // Uses the same sizes and texture regions as the right door with x reflected. Its z is 0.1
        // further forward in both the cubes (-1.4 against -1.5) and the pivot (0.4 against 0.5),
        // so the two shifts cancel and both doors end at the same depth.
        gates.m_171599_("left_door", CubeListBuilder.m_171558_()
                .m_171514_(11, 67).m_171480_().m_171488_(16.6364F, -3.6364F, -2.4F, 2.0F, 8.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(0, 0).m_171480_().m_171488_(-1.3636F, 8.3636F, -0.4F, 21.0F, 13.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(0, 0).m_171480_().m_171488_(-1.3636F, -7.6364F, -0.4F, 21.0F, 16.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(0, 0).m_171480_().m_171488_(-1.3636F, -22.6364F, -0.4F, 21.0F, 15.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(40, 62).m_171480_().m_171488_(-1.3636F, -8.6364F, -1.4F, 21.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(11, 47).m_171480_().m_171488_(-1.3636F, 7.3636F, -1.4F, 21.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(33, 23).m_171480_().m_171488_(-1.3636F, 21.3636F, -1.4F, 22.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(11, 16).m_171480_().m_171488_(19.6364F, 8.3636F, -1.4F, 1.0F, 13.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(11, 16).m_171480_().m_171488_(19.6364F, -7.6364F, -1.4F, 1.0F, 16.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(11, 16).m_171480_().m_171488_(19.6364F, -22.6364F, -1.4F, 1.0F, 15.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(31, 39).m_171480_().m_171488_(-1.3636F, -24.6364F, -1.4F, 22.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)
                ,
                PartPose.m_171419_(-21.6364F, -23.3636F, 0.4F));

        // UV offsets above must stay inside this 128 by 128 texture size.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    /**
     * Animations find the parts they move under this root, and drawing walks down from it.
     */
    @Override public ModelPart m_142109_() { return root; }
    /**
     * Left empty on purpose: the parts are posed only through pose, never from entity data.
     */
    @Override public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) { }

    // -- AnimatedGateModel ----------------------------------------------------
    @Override
    public void renderGate(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a)
    {
        // The caller has already applied the flip and lift for this model.
        m_7695_(poseStack, consumer, light, overlay, r, g, b, a);
    }

    /**
     * Because every part is reset first, no earlier frame's pose carries over. The banging clip
     * then adds to the opening pose rather than replacing it.
     */
    @Override
    public void pose(float openProgress, AnimationState bang, float ageInTicks)
    {
        // Reset every part, then apply the opening clip at the given progress
        // and the banging animation on top.
        root.m_171331_().forEach(ModelPart::m_233569_);
        // Maps progress 0 to 1 onto the clip's length in seconds, converted to milliseconds. For
        // example, progress 0.5 on a 2-second clip samples at 1000 ms.
        long openMillis = (long)(openProgress * GateV1Animations.OPENING.f_232255_() * 1000.0F);
        KeyframeAnimations.m_232319_(this, GateV1Animations.OPENING, openMillis, 1.0F, ANIMATION_CACHE);
        // What the banging clip adds depends on the state of bang, timed by ageInTicks.
        this.m_233381_(bang, GateV1Animations.BANGING, ageInTicks);
    }
}
